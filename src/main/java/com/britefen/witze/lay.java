/*
 * Main menu screen. Before building its layout it makes sure the database file is copied and
 * opened, restoring saved data after a version change. It then starts the ad libraries and shows
 * the category list. Picking a row starts kawal and stores the matching table name in the static
 * kat. The heart and dice buttons open ulubione and losowy, and quit shows another logo and then
 * finishes after a short timer. Public static fields carry values to other classes; helper reads
 * dl as the bound when it renumbers ids.
 */
package com.britefen.witze;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.appbrain.AppBrain;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;

public class lay extends Activity implements OnClickListener {
	private helper myDbHelper;
	private String lv_arr[];
	private Button quit;
	/**
	 * Read by helper.delUlub and delpoz as the upper bound of the id shift; nothing in this class
	 * assigns it, so here it keeps the default 0.
	 */
	public static int dl;
	public static ArrayList<String>lista;
	private Button random;
	private ImageView logo;
	private Button heart;
	private static String APPLICATION_ID = "YOUR_APPLICATION_ID"; 
	private CountDownTimer timer;
	@Override
	 public void onCreate(Bundle savedInstanceState) {     
		 // The helper is built before super.onCreate, so the copy, version check and restore all
		 // finish before any view exists.
		 myDbHelper = new helper(this);
		 
	        try {         	
	        	// Must come before openDataBase, because it sets the flag that openDataBase checks
	        	// before restoring saved rows.
	        	myDbHelper.createDataBase();
	 	} catch (IOException ioe) {
	 		// A failed copy stops the activity with an unchecked Error instead of letting it run
	 		// without data.
	 		throw new Error("Unable to create database", ioe);
	 	}
	 
	 	try {
	 		myDbHelper.openDataBase();
	 	}catch(SQLException sqle){
	 		// The SQLException is rethrown unchanged, so a database that cannot be opened ends
	 		// onCreate here.
	 		throw sqle;
	 	}
		  
	   super .onCreate(savedInstanceState);
		   StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true); //wlacz reklamy
		  StartAppAd.showSplash(this, savedInstanceState);
		 	   // View lookups must follow setContentView, because findViewById searches only the
		 	   // layout set here.
		 	   setContentView(R.layout.main);
		   
		   AppBrain.init(this); //wlacz sdk
	 
		  
	
	    
	 
	
     // Menu labels come from R.array.kat, and their order must match the position-to-table mapping
     // in the click listener below.
     lv_arr = getResources().getStringArray(R.array.kat); //meu dla glownego menu
      
	    	ListView lv1 = (ListView) findViewById(R.id.myListView);
	    	
	    	lv1.setVerticalScrollBarEnabled(false);
	    	
	    	ArrayAdapter<String> a = new ArrayAdapter<String>(this,
	    	  R.layout.listview,lv_arr);
	    	
	    	
	    	lv1.setAdapter(a);
	    	
	    	

	    	// Kept as a field because the quit listener changes its image later.
	    	logo = (ImageView)
	    	findViewById(R.id.logo);

			heart = (Button) findViewById(R.id.heart);
			random = (Button)findViewById(R.id.dice);
			quit = (Button)findViewById(R.id.quit);
			 quit.setOnClickListener(new OnClickListener()
			 {
					@Override
					public void onClick(View v) 
					{
						logo.setImageResource(R.drawable.koniec);
						// The koniec image stays visible for about 1.2 s before MyCount finishes
						// the activity; the 1 s tick does nothing.
						timer = new MyCount(1200,1000);
					    timer.start();

						
					
					}
			});
		heart.setOnClickListener(new OnClickListener() {

			 public void onClick(View v){
				 
				Intent myIntent = new Intent(v.getContext(), ulubione.class);
				startActivityForResult(myIntent, 0); //przejdz do intent
			}});;
			
			random.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v){
				
					// losowy is started with request code 0, the same code used by every launch in
					// this class.
					Intent myIntent = new Intent(v.getContext(), losowy.class);
					startActivityForResult(myIntent, 0);
							
							
				}});;
			// Each branch starts kawal and stores one table name in kat; positions above 24 start
			// nothing and leave kat unchanged. The order differs from helper.getRandomJoke: here
			// position 6 is gchuck and 17 is sms, and the random picker never chooses sms.
			lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        
		        public void onItemClick(AdapterView<?> parent, View v, int position,
		            long id) {
		         
		           
		        	if(position == 0) 
		        	{
					Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "abstrakcyjne";
		        	}
					
		        	if(position == 1) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "chuck";
					
		        	}
					
		        	if(position == 2) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "er";
					
		        	}
					
		        	if(position == 3) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "komputerowe";
					
		        	}
					
		        	if(position == 4) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "baba";
					
		        	}
					
		        	if(position == 5) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "baca";
					
		        	}
					
		        	if(position == 6) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "gchuck";
					
		        	}
					
					if(position == 7) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "blond";
					
		        	}
					
					if(position == 8) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "ddr";
					
		        	}
					
					if(position == 9) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "duch";
					
		        	}
					
					if(position == 10) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "facetach";
					
		        	}
					
		        	if(position == 11) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "jas";
					
		        	}
					
		        	if(position == 12) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "kob";
					
		        	}
					
		        	if(position == 13) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "lek";
					
		        	}
					
					if(position == 14) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "pijak";
					
		        	}
					
					if(position == 15) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "policja";
					
		        	}
						
					if(position == 16) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "rosja";
					
		        	}
					
					if(position == 17) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "sms";
					
		        	}
					
					if(position == 18) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "stud";
					
		        	}
					
					if(position == 19) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "tesc";
					
		        	}
					
					if(position == 20) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "zwierz";
					
		        	}
							if(position == 21) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "zyd";
					
		        	}
							
							if(position == 22) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "war";
					
		        	}
							
							if(position == 23) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "relig";
					
		        	}
							
							if(position == 24) 
		        	{
		        	
		        	
		        	Intent myIntent = new Intent(v.getContext(), kawal.class);
					startActivityForResult(myIntent, 0);
					kat = "rozne";
					
		        	}
							
		        	
		        	

		          }
		});
	 }


	
		/**
		 * Required by the OnClickListener interface declared on the activity; each button has its
		 * own anonymous listener, so this one stays empty.
		 */
		public void onClick(View v) {
			
		
		}
	/**
	 * Set on every menu pick and static, so its value stays readable after this activity starts
	 * another.
	 */
	public static String kat = "";
	public static int idpom = 1;
	 public static int idpom2 = 1;
	 
	
	
	/**
	 * Calls finish() when the countdown ends; onTick is empty, so only the end of the countdown
	 * has an effect.
	 */
	public class MyCount extends CountDownTimer{
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
		
			finish();
			
		}
		@Override
		public void onTick(long millisUntilFinished)
		{
			
		
		}
	}
	

	
protected void onDestroy() 
{
	// Closes both database handles the helper holds before the framework's onDestroy, then
	// requests an interstitial ad.
	myDbHelper.close();
	super.onDestroy();
	AppBrain.getAds().showInterstitial(this);}}
