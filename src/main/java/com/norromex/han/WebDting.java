/*
 * Main grid screen. After the signing-certificate check, it builds a 16-cell GridView with
 * SimpleAdapter from the tile drawables and labels returned by parse with decodeKey. Taps on cells
 * 0 to 14 call intentact, which starts Li_per_we with a URL and that cell's label as extras. Cell
 * 15 instead opens a dialog that cannot be cancelled, whose button opens a share chooser. The top
 * button opens Tie_Q. decodeKey must be set in onCreate before any label or dialog text goes
 * through parse.
 */
package com.norromex.han;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebDting extends Activity {

	private GridView gridview;

	private Button button;
	/**
	 * Assigned in onCreate before the labels are built. showDialog also reads it, so it relies on
	 * onCreate having run first.
	 */
	private String decodeKey;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "");
		
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mni_per_dting);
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

		// The key is built one character at a time into a StringBuffer and is the same key for
		// every parse call in this class.
		decodeKey = new StringBuffer().append("s").append("i").append("t")
		.append("e").append("s").append("k").append("e").append("y").toString();
				
		button = findView(R.id.mniperdtingButton1);
		button.setOnClickListener(new StartActivityClickListener());
		
		
		
		gridview = findView(R.id.mniperdtingGridView1);
		
		int[] image_id = new int[]{
			R.drawable.tile_0,R.drawable.tile_1,R.drawable.tile_2,R.drawable.tile_3,R.drawable.tile_4,R.drawable.tile_5,R.drawable.tile_6,R.drawable.tile_7,
			R.drawable.tile_8,R.drawable.tile_9,R.drawable.tile_10,R.drawable.tile_11,R.drawable.tile_12,R.drawable.tile_13,R.drawable.tile_14,R.drawable.tile_15
		};
		// Index-aligned with image_id: entry i is the caption of tile i and also the title passed
		// for position i. Both arrays must stay 16 long, or the loop below or the click listener
		// goes out of bounds.
		String[] image_name = new String[]{parse("", decodeKey),parse("", decodeKey),"","",parse("", decodeKey),parse("", decodeKey),
				parse("", decodeKey),parse("", decodeKey),parse("", decodeKey),parse("", decodeKey),new StringBuffer().append(parse("", decodeKey)).append("").toString(),parse("", decodeKey),"",parse("", decodeKey),parse("", decodeKey),parse("", decodeKey)};
		
		
		
		
		
		List<Map<String, Object>> data = new ArrayList<Map<String,Object>>();
		// Each row map has the keys "image" and "name". These match the from array, so
		// SimpleAdapter binds the drawable id to the ImageView and the label to the TextView of
		// each grid_ad_wedr cell.
		for (int i=0;i<image_id.length;i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("image",image_id[i]);
			item.put("name", image_name[i]);
			data.add(item);
		}
		
		String[] from = new String[]{"image","name"};
		int[] to = new int[]{R.id.gridadwedrImageView1,R.id.gridadwedrTextView1};
		
		SimpleAdapter simpleadapter = new SimpleAdapter(WebDting.this, data, R.layout.grid_ad_wedr, from, to);
		gridview.setAdapter(simpleadapter);
		
		// The listener keeps a reference to the same label array, so a cell's title always equals
		// its caption.
		gridview.setOnItemClickListener(new GridItemClickListener(image_name));
		
		
		
		
		
	}
	
	
	// RC4-style stream decode of text with key
	public static String parse(String text, String key) {  
	      // iS starts as the identity table 0 to 255, and iK repeats the key's characters to fill
	      // 256 slots. An empty key throws ArithmeticException, because i % key.length() divides
	      // by zero.
	      int[] iS = new int[256];  
	      byte[] iK = new byte[256];  
	       for(short i=0;i<256;i++)  
	         iS[i]=i;  
	       for(short i=0;i<256;i++)  
	         iK[i]=(byte)key.charAt((i % key.length()));  
	      int j=0;   
	       // Key scheduling: i runs from 0 to 254. Each step adds iS[i] and the key byte to j mod
	       // 256, then swaps iS[i] with iS[j], so the final order of the table depends only on the
	       // key.
	       for(int i=0;i<255;i++)   
	      {  
	         j = (j+iS[i]+iK[i])%256;   
	         int temp = iS[i];  
	         iS[i]=iS[j];  
	         iS[j] = temp;  
	      }  
	       char[] inputChars=text.toCharArray();  
	      char[] outputChars = new char[inputChars.length];  
	      int x=0;  
	     int y=0;        
	       // Each input char advances x by 1 and y by iS[x], swaps those two entries, and XORs the
	       // char with iS[(iS[x]+iS[y]) % 256]. The output has the same length as the input. The
	       // keystream is 0 to 255, so only the low 8 bits of a char change. Since the keystream
	       // depends only on key and position, applying parse twice with the same key gives back
	       // the original text.
	       for(short offset=0;offset<inputChars.length;offset++)  
	      {  
	         x = (x+1) % 256;  
	         y = (y+iS[x]) % 256;  
	         int temp = iS[x];  
	         iS[x] = iS[y];  
	         iS[y] = temp;      
	        char keystream=(char)iS[(iS[x]+(iS[y] % 256)) % 256]  ;         
	         outputChars[offset] = (char) (inputChars[offset] ^ keystream);  
	         }  
	        return new String(outputChars) ; 
	     
	  }  
	
	
	/**
	 * Starts Li_per_we with url and title stored under "uri" and "title", the exact keys Li_per_we
	 * reads from getExtras in onCreate.
	 */
	public void intentact(String url,String title) {
		Intent intent = new Intent();
		Class<?> target;
		try {
			target = Class.forName("com.norromex.han.Li_per_we");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		intent.setClass(WebDting.this, target);
		Bundle data = new Bundle();
		data.putString("uri", url);
		data.putString("title", title);
		intent.putExtras(data);
		startActivity(intent);
	}
	
	
	public void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The title, both message lines and the button label all go through parse with decodeKey.
		// Because setCancelable is false, Back and taps outside do not close the dialog; only the
		// positive button does.
		builder.setTitle(parse("", decodeKey))
				.setIcon(R.drawable.url_shortener)
				.setMessage(new StringBuffer().append("\n\t\t\t").append(parse("", decodeKey))
				.append("\n\n\t\t\t").append(parse("", decodeKey))
				.append("\n").toString())
				.setCancelable(false)
				.setPositiveButton(parse("", decodeKey), new ShareDialogListener());
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	class ShareDialogListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// A plain-text ACTION_SEND intent is wrapped by createChooser so the user picks the
			// target app. After the chooser starts, the dialog is cancelled.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "");
			intent.putExtra(Intent.EXTRA_TEXT, "");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, ""));
			dialog.cancel();
			
		}
		
	}
	
	class StartActivityClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent act = new Intent();
			Class<?> target;
			try {
				target = Class.forName("com.norromex.han.Tie_Q");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			act.setClass(WebDting.this, target);
			startActivity(act);
		}
		
	}
	
	class GridItemClickListener implements AdapterView.OnItemClickListener{

		private String[] strs_name;
		
		GridItemClickListener(String[] name){
			strs_name = name;
			
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			
		
			// Positions 0 to 14 each start Li_per_we with the label at that index, and position 15
			// shows the share dialog. Any other position matches no branch and does nothing.
			if(position==0){
				intentact("", strs_name[position]);
			}
			if(position==1){
				intentact("", strs_name[position]);
			}
			if(position==2){
				intentact("", strs_name[position]);
			}
			if(position==3){
				intentact("", strs_name[position]);
			}
			if(position==4){
				intentact("", strs_name[position]);
			}
			if(position==5){
				intentact("", strs_name[position]);
			}
			if(position==6){
				intentact("", strs_name[position]);
			}
			if(position==7){
				intentact("", strs_name[position]);
			}
			if(position==8){
				intentact("", strs_name[position]);
			}
			if(position==9){
				intentact("", strs_name[position]);
			}
			
			if(position==10){
				intentact("", strs_name[position]);
			}
			

			if(position==11){
				intentact("", strs_name[position]);
			}
			if(position==12){
				intentact("", strs_name[position]);
			}
			if(position==13){
				intentact("", strs_name[position]);
			}
			if(position==14){
				intentact("", strs_name[position]);
			}
			if(position==15){
				showDialog();
			}
		}
		
	}
	
	/**
	 * Same unchecked cast helper as in the other activities. The caller's variable type decides
	 * the cast, and a mismatch is reported only at that assignment.
	 */
	@SuppressWarnings("unchecked")
	public <T> T findView(int id){
		return (T) this.findViewById(id);
	}
	
}
