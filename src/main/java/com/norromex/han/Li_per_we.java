/*
 * Shows a web page under a title, both taken from the "uri" and "title" extras of the starting
 * intent, once the signing-certificate check that opens every activity here has passed.
 * UrlLoadingClient keeps http and https links inside the WebView and passes other schemes to an
 * ACTION_VIEW intent. DownloadIntentListener passes every download to an ACTION_VIEW intent. The
 * button opens the WebDting grid.
 */
package com.norromex.han;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Li_per_we extends Activity {

	
	private Button button;
	private WebView webview;
	private TextView textview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "");
		
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lis_per_fzh);
		getWindow().setFlags(
			        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,  
			        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
			);
		
		// Quit if the signing certificate's hash is not the expected one
			String packageName = getPackageName();  
		try {  
		PackageManager packageManager = getPackageManager();  
		PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);  
		// The hash code of the first signature is compared, as decimal text, with the string built
		// on the next line. On a mismatch the activity finishes and System.exit ends the whole
		// process, so none of the setup below runs.
		int sign=packageInfo.signatures[0].hashCode(); 
		String l = "";String g = l.concat("-9").concat("3").concat("00").concat("6").concat("9").concat("459");
		if(!(sign+"").equals(g)) { 
		this.finish();
		System.exit(0);
		}  } catch (PackageManager.NameNotFoundException e) {  
		// When the package lookup fails, the activity is only finished. finish() does not return
		// early, so onCreate still runs the rest of the setup.
		this.finish();	
		}
		
			Intent intent = getIntent();
			// getExtras returns null for an intent with no extras, so this activity must be
			// started with a bundle holding "uri" and "title", as WebDting.intentact does.
			Bundle data = intent.getExtras();
			String uri = data.getString("uri");
			String title = data.getString("title");
		
		button = findView(R.id.lisperfzhButton1);
		button.setOnClickListener(new ButtonClickListener());
		
		textview = findView(R.id.lisperfzhTextView1);
		textview.setText(title);
		
			checkNetwork();
		
		webview = this.findView(R.id.lisperfzhWebView1);
		
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(uri);
		webview.setWebViewClient(new UrlLoadingClient());
		webview.setDownloadListener(new DownloadIntentListener());
		
		
		
		if (webview.canGoBack()) {
			webview.goBack();
		}
		
		
	}
	
	
	
	/**
	 * Asks ConnectivityManager for the active network on each call. With one present it shows a
	 * toast and returns false. With none it shows the toast built from the escaped text and
	 * returns true.
	 */
	private boolean checkNetwork() {	
		 
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		cm.getActiveNetworkInfo();
		 
			
		if (cm.getActiveNetworkInfo() != null) {
			Toast.makeText(this, "",
					Toast.LENGTH_LONG).show();
			cm.getActiveNetworkInfo().isAvailable();
			return false;
		} else {
			Toast.makeText(this, "\u5f53\u524d\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u2026\u2026",
					Toast.LENGTH_LONG).show();
			return true;
		}	
	}			
	


	class UrlLoadingClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// URLUtil.isNetworkUrl is true only for http and https, so those load in this same
			// WebView. Other schemes go to whatever app handles ACTION_VIEW, and the WebView tries
			// them itself when no app does. Returning true stops the WebView from also loading the
			// URL on its own.
			if (URLUtil.isNetworkUrl(url)) {
				view.loadUrl(url);
			} else {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					view.loadUrl(url);
				}
			}
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			
		}
	}
	
	class DownloadIntentListener implements DownloadListener{

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			
			// Each download is passed out as an ACTION_VIEW intent for its URL. The user agent,
			// content disposition, MIME type and length are not used.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(intent);
		}
		
	}
	
	
	
	class ButtonClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
				Intent act = new Intent();
				Class<?> target;
				try {
					// The target class is looked up by its full name. A ClassNotFoundException is
					// rethrown as an unchecked NoClassDefFoundError, so a missing class crashes
					// the click instead of being ignored.
					target = Class.forName("com.norromex.han.WebDting");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
					act.setClass(Li_per_we.this, target);
			startActivity(act);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public <T> T findView(int id){
		return (T) this.findViewById(id);
	}
	
}
