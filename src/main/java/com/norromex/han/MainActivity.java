/*
 * Acts as a timed entry screen. After the signing-certificate check, it posts LaunchDelayRunnable
 * to run 3000 ms later; the runnable opens WebDting and finishes this activity. onStop drops every
 * pending post so the jump cannot fire while the screen is hidden, and onRestart posts a fresh
 * 3000 ms delay when the user returns.
 */
package com.norromex.han;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity {

	/**
	 * Created during activity construction on the main thread, so it is bound to the main looper
	 * and the delayed runnable runs on the UI thread.
	 */
	private final Handler handler = new Handler();
	
	@Override   
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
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
		

		// 3000 is in milliseconds. The runnable is the only thing that leaves this screen
		// automatically.
		handler.postDelayed(new LaunchDelayRunnable(), 3000);
	
	}
	
	@Override
	protected void onStop() {
		// A null token removes all callbacks and messages posted to this handler, including any
		// LaunchDelayRunnable still waiting.
		handler.removeCallbacksAndMessages(null);
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		handler.postDelayed(new LaunchDelayRunnable(), 3000);
	}
	
	class LaunchDelayRunnable implements Runnable { 
	    public void run() { 
	    	Intent startIntent = new Intent();
	    	Class<?> target;
	    	try {
	    		target = Class.forName("com.norromex.han.WebDting");
	    	} catch (ClassNotFoundException e) {
	    		throw new NoClassDefFoundError(e.getMessage());
	    	}
			startIntent.setClass(MainActivity.this, target);
			startActivity(startIntent);
			
			// Finishing removes this screen from the back stack, so pressing Back in WebDting does
			// not return here.
			finish();
	    } 
	}	
}
