/*
 * Screen from the ma_tie_q layout with a single button. It runs the same signing-certificate hash
 * check as the other activities: a mismatch ends the process, and a failed package lookup only
 * finishes the activity. The button then sends an ACTION_VIEW intent whose data comes from a URI
 * literal, so whichever installed app claims that URI opens it.
 */
package com.norromex.han;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Tie_Q extends Activity {

	private Button button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "");
		
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ma_tie_q);
		getWindow().setFlags(
			        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,  
			        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
			);
		
		// Quit if the signing certificate's hash is not the expected one
			String packageName = getPackageName();  
		try {  
		PackageManager packageManager = getPackageManager();  
		PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);  
		int sign=packageInfo.signatures[0].hashCode(); 
		String l = "";String g = l.concat("-9").concat("3").concat("00").concat("6").concat("9").concat("459");
		if(!(sign+"").equals(g)) { 
		this.finish();
		System.exit(0);
		}  } catch (PackageManager.NameNotFoundException e) {  
		this.finish();	
		}
		

		// findView's unchecked cast means this id must refer to a Button in ma_tie_q, or a
		// ClassCastException is thrown here.
		button = this.findView(R.id.matieqButton1);
		button.setOnClickListener(new ViewClickListener());
		
		
		
	}
	
	class ViewClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// Uri.parse only wraps the text; it does not check it. If no activity accepts the
			// intent, startActivity throws ActivityNotFoundException, which is not caught in this
			// listener.
			intent.setData(Uri.parse(""));
			startActivity(intent);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public <T> T findView(int id){
		return (T) this.findViewById(id);
	}
	
}
