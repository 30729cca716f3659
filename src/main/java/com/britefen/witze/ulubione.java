/*
 * Lists the favourite jokes returned by helper.getAllulub() in a ListView, with buttons to go back
 * and to open dod. Tapping a row opens ulubionekawal and stores position + 1 in lay.idpom.
 * onResume repeats onCreate's setup: it re-inflates the layout, creates a new helper, reloads the
 * list and rewires every handler. Since onResume also runs right after onCreate, the setup happens
 * twice on launch, and it happens again each time an activity started from here returns.
 */
package com.britefen.witze;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class ulubione extends Activity implements OnClickListener { 
	  private ListView lv1;
	  private ArrayList<String> lista;
	  private Button wroc;
	  private Button dodkaw;
	  private Dialog dialog;
	  private Cursor curs;
	  private helper myDbHelper;
	  
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.ulubione);
	    wroc=(Button)findViewById(R.id.wroccc);
	    dodkaw=(Button)findViewById(R.id.dodkaw);

		myDbHelper=new helper(this);
		
		lista=myDbHelper.getAllulub();
		// lay.dl is given the number of favourites loaded.
		lay.dl=lista.size();
		lv1 = (ListView)findViewById(R.id.myListView1);
		lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.ulistview,lista));
		wroc.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){            	
            	finish();            	
            }            		
            });
		dodkaw.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){        
            	Intent myIntent = new Intent(v.getContext(), dod.class);
            	// Started with request code 0; on return, onResume reloads the list.
            	startActivityForResult(myIntent, 0);        	
            }            		
            });
	    lv1.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,
	    			long id) {
	    		
	    		
	    		// Reloads the list on every tap before the position is matched.
	    		lista=myDbHelper.getAllulub();
	    		int dlisty = lista.size();	
	    		// The loop can match only when position is less than the list size. For example,
	    		// tapping position 2 gives i = 2 and sets lay.idpom to 3, a 1-based index, after
	    		// the activity start is queued.
	    		for(int i = 0; i < dlisty; i++){ 				
					if (position==i) {
						Intent myIntent = new Intent(view.getContext(), ulubionekawal.class);
		            	startActivityForResult(myIntent, 0);
		            	lay.idpom=i+1;
					}  
				}	    		
	    	} 
	    });
	  }
	 @Override
		protected void onDestroy() {
			// By this point the field refers to the helper created in the latest onResume.
			myDbHelper.close();
		
			super.onDestroy();
	
		}
	  @Override
	  protected void onResume() {	    
	    super.onResume();
	    // Re-inflating replaces every view, so the buttons and the list must be found and wired
	    // again below.
	    setContentView(R.layout.ulubione);
	    // This uses the list loaded before the reload below; lay.dl is set again once the new list
	    // is fetched.
	    lay.dl=lista.size();
	    wroc=(Button)findViewById(R.id.wroccc);
	    dodkaw=(Button)findViewById(R.id.dodkaw);

		myDbHelper=new helper(this);
		
		lista=myDbHelper.getAllulub();
		lay.dl=lista.size();
		dodkaw.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){            	
                        	
            	Intent myIntent = new Intent(v.getContext(), dod.class);
            	startActivityForResult(myIntent, 0);
            	
            	
            }
            		
            });
		
		wroc.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){            	
            	finish();
            	
            }
            		
            });
		lv1 = (ListView)findViewById(R.id.myListView1);
		lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.ulistview,lista));
		
	    lv1.setOnItemClickListener(new OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position,
	    			long id) {
	    		
	    		// Unlike onCreate's listener, this one does not reload; it uses the list loaded in
	    		// this onResume.
	    		int dlisty = lista.size();	
	    		for(int i = 0; i < dlisty; i++){ 				
					if (position==i) {
						Intent myIntent = new Intent(view.getContext(), ulubionekawal.class);
		            	startActivityForResult(myIntent, 0);
		            	lay.idpom=i+1;
					}  
				}	    		
	    	} 
	    });
	    
	  }
	  @Override
		public void onClick(View v) {
		}
	}
