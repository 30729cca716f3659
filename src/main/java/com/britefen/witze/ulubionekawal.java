/*
 * Shows the saved favourite jokes one at a time. Each text is read from the "ulubione" table
 * through the helper. The user steps through the jokes with buttons, horizontal swipes or a seek
 * bar, and can share or delete the current one. The current 1-based position lives in the static
 * lay.idpom and the count in lay.dl, so all handlers share that state. Each step moves the
 * position, fetches the text into the joke field and syncs the counter and seek bar. It then plays
 * a slide-out animation whose end callback slides the view back in and shows the new text.
 */
package com.britefen.witze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;

import java.util.ArrayList;

public class ulubionekawal extends Activity implements OnClickListener,AnimationListener{
	private Button Ulub;
	private Button share;
	private Context context;
	private Button plus,minus,wroc;
	/**
	 * Text fetched by the last button or swipe step. The slide-out callbacks read it only after
	 * the animation ends, so it must be assigned before that animation starts.
	 */
	private String joke;
	private TextView ktory;
	private helper myDbHelper;
	/**
	 * Only its size is used, as the wrap bound for stepping and for the seek bar range. It is
	 * reloaded after each delete.
	 */
	private ArrayList<String> lista;  
	private TextView jokeView;
    public static final String KEY_TITLE = "title";
    public static final String KEY_TIME = "time";
    public static final String KEY_ROWID = "_id";
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
    private SeekBar seekBar;
private int currentProgress;
private  Toast toast;
private ScrollView scroll;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 setContentView(R.layout.ulubionekawal);
		
		   Ulub = (Button) findViewById(R.id.ulu);
		    plus = (Button) findViewById(R.id.plus);
		    minus = (Button) findViewById(R.id.minus);
		    wroc = (Button) findViewById(R.id.wroc);
     
		    scroll = ( ScrollView) findViewById(R.id.ScrollView02);
			TextView txt = (TextView) findViewById(R.id.ktory2);
	    	Typeface font = Typeface.createFromAsset(getAssets(), "pusab.otf");
	    	txt.setTypeface(font);
			jokeView = (TextView) findViewById(R.id.kawal);
			share = (Button) findViewById(R.id.share2);
		    myDbHelper = new helper(this); 
		    AppBrain.init(this);
		    gestureDetector = new GestureDetector(new MyGestureDetector());
	    	
		    gestureListener = new View.OnTouchListener() {
		            public boolean onTouch(View v, MotionEvent event) {
		                return gestureDetector.onTouchEvent(event);
		            }
		        };
		        ktory = (TextView) findViewById(R.id.ktory2);
		   // Loaded once here; only the delete handler reloads it.
		   lista = myDbHelper.getAllulub();
		   
		   // The counter uses lay.dl as it stands on entry; this screen changes lay.dl only after
		   // a delete.
		   ktory.setText(lay.idpom + "/" + lay.dl);
		
		    wroc.setOnClickListener(new OnClickListener() { 
				public void onClick(View arg0)
				{
					finish();
				}
				});
		    share.setOnClickListener(new OnClickListener() { 
				public void onClick(View arg0)
				{
					// Reads the text again for the current position instead of using the joke
					// field. That field stays null until the first step, and the seek bar never
					// updates it.
					joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom+1);
					  Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					  shareIntent.setType("text/plain");
					  shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Witz:");
					  shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, joke);
					  startActivity(Intent.createChooser(shareIntent, "Teil:"));
				}
				});
		    plus.setOnClickListener(new OnClickListener() { 
		    	public void onClick(View arg0)
				{
		    		// Jumps back to the top so the next joke starts visible.
		    		scroll.fullScroll(ScrollView.FOCUS_UP);
					 int dlisty = lista.size(); 
					 // Wraps forward. With 5 favourites at position 5, idpom becomes 0 and then 1,
					 // the counter shows "1/5" and the key passed to getJoke is 2.
					 if(lay.idpom ==dlisty) {
				    	    lay.idpom = 0;
				    	}
					lay.idpom = lay.idpom +1;
			    	ktory.setText(lay.idpom + "/" + lay.dl);
					 // Fetched before the animation starts because the end callback shows whatever
					 // the field holds at that moment.
					 joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom+1);
					 
					 // setProgress also fires onProgressChanged, which writes the same position
					 // back (progress + 1) and the same counter text.
					 seekBar.setProgress(lay.idpom-1);
					 // Slides the text out to the left by the view's width in 100 ms. With
					 // fillAfter off the view snaps back at the end, so the callback starts a
					 // slide in from the right edge and swaps the text at that moment.
					 TranslateAnimation slide = new TranslateAnimation(0, 
								-findViewById(R.id.kawal).getWidth(), 0, 0);

								slide.setAnimationListener(new AnimationListener()
								{
								    public void onAnimationEnd(Animation animation)
								    {
								    	
										TranslateAnimation slide = new TranslateAnimation(findViewById(R.id.kawal).getWidth(), 
												0, 0, 0);
									    slide.setDuration(100);
									    slide.setFillAfter(false);
									    findViewById(R.id.kawal).startAnimation(slide);
								
									    	jokeView.setText(joke);
										
								    }

									@Override
									public void onAnimationRepeat(Animation animation) {
										
									}

									@Override
								    public void onAnimationStart(Animation animation) {}

								});

								slide.setDuration(100);
								slide.setFillAfter(false);
								findViewById(R.id.kawal).startAnimation(slide);
						    	    
						    
				}
				});
		    
		    minus.setOnClickListener(new OnClickListener() { 
		    	public void onClick(View arg0)
				{
		    		scroll.fullScroll(ScrollView.FOCUS_UP);
		    		int dlisty = lista.size(); 
		    	    // Wraps backward. At position 1 with 5 favourites, idpom becomes 6 and then 5.
		    	    if(lay.idpom ==1) {
		    	    	lay.idpom = dlisty+1 ;
		    	    }
		    	    lay.idpom = lay.idpom - 1;
		    		ktory.setText(lay.idpom + "/" + lay.dl);
					 joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom+1);
					
					 seekBar.setProgress(lay.idpom-1);
					 // Mirror of the forward step: the text leaves to the right and the new one
					 // enters from the left.
					 TranslateAnimation slide = new TranslateAnimation(0, 
								findViewById(R.id.kawal).getWidth(), 0, 0);

								slide.setAnimationListener(new AnimationListener()
								{
								    public void onAnimationEnd(Animation animation)
								    {
								    	
										TranslateAnimation slide = new TranslateAnimation(-findViewById(R.id.kawal).getWidth(), 
												0, 0, 0);
									    slide.setDuration(100);
									    slide.setFillAfter(false);
									    findViewById(R.id.kawal).startAnimation(slide);
								
									    	jokeView.setText(joke);
										
								    }

									@Override
									public void onAnimationRepeat(Animation animation) {
										
									}

									@Override
								    public void onAnimationStart(Animation animation) {}

								});

								slide.setDuration(100);
								slide.setFillAfter(false);
								findViewById(R.id.kawal).startAnimation(slide);
						    	    
						    
		    	    
		    	    
		    	    
				}
				});
		    // This local shadows the field joke. The field is written only by the navigation
		    // handlers, and their animation callbacks read it.
		    String joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom + 1);
		    jokeView.setText(joke);
		    Ulub.setOnClickListener(new OnClickListener() { 
				public void onClick(View arg0)
				{
					
					// Uses the same position + 1 key that getJoke uses, so the row removed is the
					// one on screen.
					myDbHelper.delUlub(lay.idpom + 1);
					context = getApplicationContext();
					CharSequence text = "Witz gel\u00f6scht";
					
					// Reloads the list so lay.dl and the wrap bound reflect the removal before
					// anything is redrawn.
					lista = myDbHelper.getAllulub();
				    lay.dl = lista.size(); 
					int dlisty = lista.size();
					// When nothing is left the screen closes. finish only schedules the close, so
					// the toast below still shows.
					if(dlisty == 0) {
						
						finish();
						CharSequence text2 = "Alle Witze gestrichen";
					 toast = Toast.makeText(context, text2, 200);
						toast.show();
					} else {
						
						
					 toast = Toast.makeText(context, text, 200);
						toast.show();
					// Handles deleting the last item. With 3 favourites at position 3, 2 remain, 3
					// equals 2 + 1, and the view wraps to position 1.
					if(lay.idpom ==dlisty+1) {
				    	    lay.idpom = 1;
				    	}
					
					String joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom + 1);
					jokeView.setText(joke);
					ktory.setText(lay.idpom + "/" + lay.dl);
					 // The seek bar range is kept at 0..count-1 to match the 0-based progress. The
					 // progress moves first, so the smaller range cannot clamp it onto another one.
					 seekBar.setProgress(lay.idpom-1);
					 seekBar.setMax(lay.dl-1);
					}
				}
				});
		    
		    // The seek bar is zero-based: position 1 maps to progress 0. The listener is attached
		    // after the initial setProgress, so setup does not run it.
		    currentProgress = lay.idpom -1;
			seekBar = (SeekBar) findViewById(R.id.seekbar);
			seekBar.setMax(lista.size()-1);
			seekBar.setProgress(currentProgress);
			seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					
				
					
					 
					// Runs for user drags and for setProgress calls alike, since fromUser is not
					// checked. It updates only the counter and position; the text loads when the
					// drag is released.
					ktory.setText(progress+1 + "/" + lay.dl);
					
					lay.idpom=progress+1;
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
					
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
					int progress = seekBar.getProgress();
					
					// progress + 2 equals the new position + 1, the same key as the other
					// handlers. Progress 2 means position 3 and key 4.
					String joke = myDbHelper.getJoke("ulubione", "tresc", progress +1 +1);
					jokeView.setText(joke);
				}
			});
    }

	@Override
	public void onClick(View arg0) {
		
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
	@Override
	protected void onDestroy() {
		
		// Closes the helper when the activity goes away; no handler may use it after this.
		myDbHelper.close();
		super.onDestroy();
	}
	 /**
	  * Turns horizontal flings into the same next and previous steps as the plus and minus
	  * buttons.
	  */
	 class MyGestureDetector extends SimpleOnGestureListener {
	        @Override
	        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	            try {
	                // Rejects flings that drift more than 250 pixels vertically, so vertical
	                // scrolling in the scroll view does not change jokes.
	                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
	                    return false;            
	                // right to left swipe
	                if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {  
	                    // A finger moving right to left steps forward, with the same wrap and
	                    // animation as the plus button.
	                    scroll.fullScroll(ScrollView.FOCUS_UP);
	                    int dlisty = lista.size(); 
               	    if(lay.idpom ==dlisty) {
  			    	    lay.idpom = 0;
  			    	}
               	    lay.idpom = lay.idpom +1;
  		    	ktory.setText(lay.idpom + "/" + lay.dl);
  				 joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom+1);
				
				 seekBar.setProgress(lay.idpom-1);
				 TranslateAnimation slide = new TranslateAnimation(0, 
							-findViewById(R.id.kawal).getWidth(), 0, 0);

							slide.setAnimationListener(new AnimationListener()
							{
							    public void onAnimationEnd(Animation animation)
							    {
							    	
									TranslateAnimation slide = new TranslateAnimation(findViewById(R.id.kawal).getWidth(), 
											0, 0, 0);
								    slide.setDuration(100);
								    slide.setFillAfter(false);
								    findViewById(R.id.kawal).startAnimation(slide);
								    
									    	jokeView.setText(joke);
										
								    
								    
							    
							    	
							    }

								@Override
								public void onAnimationRepeat(Animation animation) {
									
								}

								@Override
							    public void onAnimationStart(Animation animation) {
							    	
							    }

							});

							slide.setDuration(100);
							slide.setFillAfter(false);
							findViewById(R.id.kawal).startAnimation(slide);
					    	    
  		    
	                    
	                }  
	                // left to right swipe
	                else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                    // A finger moving left to right steps backward, with the same wrap and
	                    // animation as the minus button.
	                    scroll.fullScroll(ScrollView.FOCUS_UP);
	                    int dlisty = lista.size(); 
               	    if(lay.idpom ==1) {
  			    	    lay.idpom = dlisty+1;
  			    	}
               	    lay.idpom = lay.idpom -1 ;
  			    	
  		    	ktory.setText(lay.idpom + "/" + lay.dl);
  				 joke = myDbHelper.getJoke("ulubione", "tresc", lay.idpom+1);
				
				 seekBar.setProgress(lay.idpom-1);
				 TranslateAnimation slide = new TranslateAnimation(0, 
							findViewById(R.id.kawal).getWidth(), 0, 0);

							slide.setAnimationListener(new AnimationListener()
							{
							    public void onAnimationEnd(Animation animation)
							    {
							    	
									TranslateAnimation slide = new TranslateAnimation(-findViewById(R.id.kawal).getWidth(), 
											0, 0, 0);
								    slide.setDuration(100);
								    slide.setFillAfter(false);
								    findViewById(R.id.kawal).startAnimation(slide);
								
									    	jokeView.setText(joke);
										
								    
								    
							    
							    	
							    }

								@Override
								public void onAnimationRepeat(Animation animation) {
									
								}

								@Override
							    public void onAnimationStart(Animation animation) {
							    	
							    }

							});

							slide.setDuration(100);
							slide.setFillAfter(false);
							findViewById(R.id.kawal).startAnimation(slide);
					    	    
  		    
	                }  
	            } catch (Exception e) {
	                // nothing
	            }
	            // Reached after either step and after a caught exception, so the method returns
	            // false in every case.
	            return false;
	        }

	    }
	 @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	        // The super call runs first so the scroll view and buttons still get the event. The
	        // detector then sees every event, including ones a child consumed, which lets swipes
	        // work over the text.
	        super.dispatchTouchEvent(ev);
	        return gestureDetector.onTouchEvent(ev);
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        if (gestureDetector.onTouchEvent(event))
	            return true;
	        else
	            return false;
	    }

	    /**
	     * Distances are in pixels and the velocity in pixels per second, as MotionEvent and
	     * GestureDetector report them. These values are not scaled to screen density.
	     */
	    private static final int SWIPE_MIN_DISTANCE = 120;
	    private static final int SWIPE_MAX_OFF_PATH = 250;
	    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	}
