/*
 * Shows one joke string from the helper database and swaps it for another, either by button press
 * or by a horizontal fling, using a two-part slide animation; the current joke can also be shared
 * or stored. The plus button and a leftward fling run the same sequence, and the minus button and
 * a rightward fling run its mirror. Each sequence fetches the next joke into the shared joke field
 * at once, slides the text view out over 100 ms, then sets the new text and slides the view back
 * in from the other side. Touches reach the GestureDetector through dispatchTouchEvent and
 * onTouchEvent, and the helper is closed in onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AppBrain;

public class losowy extends Activity implements OnClickListener, AnimationListener{
    private Button plus;
    private Button minus;
    private Button Wroc;
    private Button Ulub;
    private Button share;
    Toast   toast;
    Context context;
    /**
     * Shared by the slide sequences and by the share and favourite handlers; it holds the joke
     * most recently fetched, which can run ahead of jokeView's text.
     */
    private String joke;
	private helper myDbHelper;
	private TextView jokeView;
	ScrollView scroll;
	private GestureDetector gestureDetector;
	
	public static final String KEY_TITLE="title";
	public static final String KEY_ROWID="_id";
	public static final String KEY_TIME="time";
	
	/**
	 * The distances are compared with MotionEvent coordinates, which are in pixels, and the
	 * velocity with onFling's velocityX, in pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	View.OnTouchListener gestureListener;    
	
	@Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.losowy);
        AppBrain.init(this);
        
        TextView ktory=(TextView)findViewById(R.id.ktory);
		Typeface font=Typeface.createFromAsset(getAssets(), "pusab.otf"); 
		ktory.setTypeface(font);
        
        
        gestureDetector = new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }};

           
		jokeView=(TextView)findViewById(R.id.kawall);	
		
		myDbHelper=new helper(this);
         
		Wroc=(Button)findViewById (R.id.wroc);
		share=(Button)findViewById (R.id.share);		
		plus=(Button)findViewById (R.id.plus);
		scroll=(ScrollView)findViewById(R.id.ScrollView01);
		minus=(Button)findViewById (R.id.minus);		
    	// The first joke is shown straight away, with no animation.
    	joke=myDbHelper.getRandomJoke();		   	
    	jokeView.setText(joke);
    	Ulub=(Button)findViewById (R.id.ulu);
    			
    	plus.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
            	// Scrolls back to the top so that the next joke is read from its first line.
            	scroll.fullScroll(ScrollView.FOCUS_UP);
            	// The joke field is updated before the slide starts, but the text changes only when
            	// the slide ends. For those 100 ms, share and favourite already use the joke not yet
            	// shown.
            	joke=myDbHelper.getRandomJoke();
        	    // The offset is the view's current width, so a view 480 px wide moves from 0 to
        	    // -480, fully past the left edge.
        	    TranslateAnimation slide = 
        	            new TranslateAnimation(0, -findViewById(R.id.kawall).getWidth(), 0, 0);
        	        slide.setAnimationListener(new AnimationListener() {
        	            public void onAnimationStart(Animation animation) {}
        	            public void onAnimationRepeat(Animation animation) {}
        	            public void onAnimationEnd(Animation animation) {
        	                // The second slide starts a full width to the right and ends at 0, so
        	                // the new text comes in from the side opposite to where the old text
        	                // left; with setFillAfter(false) the view rests at its layout position
        	                // afterwards.
        	                TranslateAnimation slide2 = 
        	                        new TranslateAnimation(findViewById(R.id.kawall).getWidth(), 0, 0, 0);
        	                    slide2.setDuration(100);
        	                    slide2.setFillAfter(false);
        	                    findViewById(R.id.kawall).startAnimation(slide2);
        	                    
        	                    // This is set in the same callback that starts slide2, so the new
        	                    // text is first drawn at slide2's off-screen start.
        	                    jokeView.setText(joke);
        	            }
        	        });
        	        slide.setDuration(100);
        	        slide.setFillAfter(false);
        	        findViewById(R.id.kawall).startAnimation(slide);
            }}); 
    	
    
    	minus.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
            	scroll.fullScroll(ScrollView.FOCUS_UP);
            	joke=myDbHelper.getRandomJoke();
            	
           	 // This is the mirror of the plus sequence: the view goes out to the right, by +width,
           	 // and comes back in from the left, by -width.
           	 TranslateAnimation slide = 
    	            new TranslateAnimation(0, findViewById(R.id.kawall).getWidth(), 0, 0);
    	        slide.setAnimationListener(new AnimationListener() {
    	            public void onAnimationStart(Animation animation) {}
    	            public void onAnimationRepeat(Animation animation) {}
    	            public void onAnimationEnd(Animation animation) {
    	                TranslateAnimation slide2 = 
    	                        new TranslateAnimation(-findViewById(R.id.kawall).getWidth(), 0, 0, 0);
    	                    slide2.setDuration(100);
    	                    slide2.setFillAfter(false);
    	                    findViewById(R.id.kawall).startAnimation(slide2);
    	                    jokeView.setText(joke);
    	            }
    	        });
    	        slide.setDuration(100);
    	        slide.setFillAfter(false);
    	        findViewById(R.id.kawall).startAnimation(slide);
            }
            		
            });	
    	Wroc.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){            	
            	// Ends this screen and returns to the activity below it on the back stack.
            	finish();
            	
            }}); 
    	
    	
    	
    	share.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){            	
            	// A plain-text ACTION_SEND sent through a chooser, so the user picks the target
            	// app.
            	Intent myIntent = new Intent(Intent.ACTION_SEND);
            	myIntent.setType("text/plain");
            	// Shares whatever the joke field holds at the moment of the click.
            	myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Witz:");
            	myIntent.putExtra(android.content.Intent.EXTRA_TEXT, joke);
            	startActivity(Intent.createChooser(myIntent, "Teil:"));
            	
            }
            		
            });
    	
    	Ulub.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){            	
            	// Stores the joke field, which may differ from the text on screen during a
            	// slide.
            	myDbHelper.dodUlub(joke);
            	
            	context = getApplicationContext();            
            	String toastMessage = "Witz gespeichert";
            	toast=Toast.makeText(context, toastMessage, 300);
            	toast.show();
            	
            }
            		
            });
    	
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
    }
     
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
     
    @Override
    public void onAnimationStart(Animation animation) {
    }
     
    @Override
    public void onClick(View v) {
    }
 
    @Override
	protected void onDestroy() {
		// The helper is closed before the superclass teardown runs.
		myDbHelper.close();

		super.onDestroy();

	}
    /**
     * Receives only the touches that no child view consumed; these also go to the swipe detector.
     */
    public boolean onTouchEvent(MotionEvent me) {
        return gestureDetector.onTouchEvent(me);
    }
    // every touch also goes to the swipe detector, even when a child view handles it
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);

    }
    
    /**
     * Only onFling is overridden, and it returns false on every path, so a fling is never reported
     * as consumed even when it triggers a slide.
     */
    class MyGestureDetector extends SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling that drifts more than 250 px vertically is ignored. For example, e1.y
                // 300 and e2.y 600 give 300, which is over the limit.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;

                
                // Example: e1.x 400, e2.x 250, velocityX -500. The leftward travel is 150 > 120
                // and |velocityX| is 500 > 200, so the left slide runs, the same as for plus.
                if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            	scroll.fullScroll(ScrollView.FOCUS_UP);
            	joke=myDbHelper.getRandomJoke();
        	    TranslateAnimation slide = 
        	            new TranslateAnimation(0, -findViewById(R.id.kawall).getWidth(), 0, 0);
        	        slide.setAnimationListener(new AnimationListener() {
        	            public void onAnimationStart(Animation animation) {}
        	            public void onAnimationRepeat(Animation animation) {}
        	            public void onAnimationEnd(Animation animation) {
        	                TranslateAnimation slide2 = 
        	                        new TranslateAnimation(findViewById(R.id.kawall).getWidth(), 0, 0, 0);
        	                    slide2.setDuration(100);
        	                    slide2.setFillAfter(false);
        	                    findViewById(R.id.kawall).startAnimation(slide2);
        	                    
        	                    jokeView.setText(joke);
        	            }
        	        
        	        });
        	        slide.setDuration(100);
        	        slide.setFillAfter(false);
        	        findViewById(R.id.kawall).startAnimation(slide);
                }  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    	scroll.fullScroll(ScrollView.FOCUS_UP);
                    	joke=myDbHelper.getRandomJoke();
                	 TranslateAnimation slide = 
            	            new TranslateAnimation(0, findViewById(R.id.kawall).getWidth(), 0, 0);
            	        slide.setAnimationListener(new AnimationListener() {
            	            public void onAnimationStart(Animation animation) {}
            	            public void onAnimationRepeat(Animation animation) {}
            	            public void onAnimationEnd(Animation animation) {
            	                TranslateAnimation slide2 = 
            	                        new TranslateAnimation(-findViewById(R.id.kawall).getWidth(), 0, 0, 0);
            	                    slide2.setDuration(100);
            	                    slide2.setFillAfter(false);
            	                    findViewById(R.id.kawall).startAnimation(slide2);
            	                    jokeView.setText(joke);
            	            }
            	        });
            	        slide.setDuration(100);
            	        slide.setFillAfter(false);
            	        findViewById(R.id.kawall).startAnimation(slide);
                }
            } catch (Exception e) {

            }
            return false;
        }
    }

    
}
