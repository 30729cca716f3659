/*
 * Shows the jokes of one category one at a time, with a "position/total" label, a seek bar, left
 * and right swipes, and buttons for next, previous, share, save and back. The category name is
 * read from lay.kat. Each navigation path first reloads the saved position with sciagnijpozycjeid.
 * It then moves id, wrapping past either end, writes the new position back through dodID under
 * that category's slot number, and fetches the text with getJoke. The listeners share the fields
 * id, lastId and joke, so share and save act on whatever the last handler set. Next and previous
 * play a short slide-out and slide-in, and the visible text changes only when the slide-out ends.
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

/**
 * The class-level OnClickListener and AnimationListener callbacks near the end are empty. Every
 * button and animation here gets its own anonymous listener instead.
 */
public class kawal extends Activity implements OnClickListener, AnimationListener {
	
	public static final String KEY_TITLE = "title";
	/**
	 * Passed to getLastId as the column name, together with the category, to get the highest
	 * position in the category.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_TIME = "time";
	
	/**
	 * Created in onCreate and closed in onDestroy. Every read and write of positions, jokes and
	 * saved jokes goes through it.
	 */
	private helper myDbHelper;
	
    /**
     * Set once in onCreate. Each chain of if-statements matches it against the same 25 names, and
     * each name maps to a fixed slot number from 1 to 25.
     */
    private String kategoria;
    private TextView jokeView;
    private Button minus;
    private Button plus;
    private Button Wroc;
    private Button Ulub;
    private Button share;
    /**
     * Counter label that shows "position/total", for example "7/50". Navigation handlers and the
     * seek bar both write to it.
     */
    private TextView ktory;
    /**
     * Text from the most recent getJoke call. The slide-out callbacks display it, and the save
     * button stores it.
     */
    private String joke;
    private Context context;
    private Toast toast;
    /**
     * lastId as text, built once after lastId is read, so each label update only has to convert
     * id.
     */
    private String lastIdText;
    private String positionText;
    /**
     * Current 1-based position in the category. Handlers reload it from storage before changing
     * it, so the stored value, not this field, decides where navigation starts.
     */
    private int id;
    /**
     * Highest position in the category from getLastId. It is the wrap target for previous, the
     * wrap trigger for next, and it sizes the seek bar.
     */
    private int lastId;
    /**
     * Copy of id made by sciagnijpozycjeid, used only to set the seek bar's first progress.
     */
    private int currentProgress;
    private SeekBar seekBar;
    private ScrollView scroll;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kawal);
        // Every later lookup in this activity uses this one category value, so the category is
        // fixed for the activity's lifetime.
        kategoria = lay.kat;
        // Initialises the AppBrain library with this activity before any of the layout is wired
        // up.
        AppBrain.init(this);
        //Schriftart festlegen
        TextView txt = (TextView) findViewById(R.id.ktory);
        // Loads the font from the app's assets and applies it only to the counter label.
        Typeface font = Typeface.createFromAsset(getAssets(), "pusab.otf");
        txt.setTypeface(font);
        
        //SWIPE
        gestureDetector = new GestureDetector(new MyGestureDetector());
        // Wraps the same gesture detector as a View.OnTouchListener. Swipes actually reach the
        // detector through dispatchTouchEvent and onTouchEvent further down.
        gestureListener = new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {return gestureDetector.onTouchEvent(event);}};
        // The same view is looked up again by R.id.kawall for every animation, and this reference
        // is used to change its text.
        jokeView = (TextView) findViewById(R.id.kawall); 
        //db
        myDbHelper = new helper(this);
        //Buttony
        Wroc = (Button) findViewById(R.id.wroc);
        share = (Button) findViewById(R.id.share);
		plus = (Button) findViewById(R.id.plus);
		// Each navigation path scrolls this to the top, so a long new joke starts at its first
		// line.
		scroll = (ScrollView) findViewById(R.id.ScrollView01);

		minus = (Button) findViewById(R.id.minus);
		Ulub = (Button) findViewById(R.id.ulu);
		// Next button. The swipe-left branch of onFling repeats these steps in the same order.
		plus.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Reload the position from storage first.
                sciagnijpozycjeid();
                // Scrolls to the top before the new text arrives, so the reader does not land
                // mid-joke.
                scroll.fullScroll(ScrollView.FOCUS_UP);
                
                // Wraps from the last joke back to the first. With lastId 50 and id 50, id becomes
                // 0 here and then 1 after the increment below.
                if (id == lastId) 
                {
                	id=0;
                	// The category name picks the slot number, and 1 is stored there straight
                	// away. The same slot then gets the incremented id again below.
                	if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, 1);}
                	if(kategoria == "chuck"){myDbHelper.dodID(2, 1);}
                	if(kategoria == "er"){myDbHelper.dodID(3, 1);}
                	if(kategoria == "komputerowe"){myDbHelper.dodID(4, 1);}
                	if(kategoria == "baba"){myDbHelper.dodID(5, 1);}
                	if(kategoria == "baca"){myDbHelper.dodID(6, 1);}
                	if(kategoria == "blond"){myDbHelper.dodID(7, 1);}
                	if(kategoria == "duch"){myDbHelper.dodID(8, 1);}
                	if(kategoria == "facetach"){myDbHelper.dodID(9, 1);}
                	if(kategoria == "jas"){myDbHelper.dodID(10, 1);}
                	if(kategoria == "kob"){myDbHelper.dodID(11, 1);}
                	if(kategoria == "lek"){myDbHelper.dodID(12, 1);}
                	if(kategoria == "pijak"){myDbHelper.dodID(13, 1);}
                	if(kategoria == "policja"){myDbHelper.dodID(14, 1);}
                	if(kategoria == "rosja"){myDbHelper.dodID(15, 1);}
                	if(kategoria == "stud"){myDbHelper.dodID(16, 1);}
                	if(kategoria == "tesc"){myDbHelper.dodID(17, 1);}
                	if(kategoria == "zwierz"){myDbHelper.dodID(18, 1);}
                	if(kategoria == "zyd"){myDbHelper.dodID(19, 1);}
                	if(kategoria == "war"){myDbHelper.dodID(20, 1);}
                	if(kategoria == "relig"){myDbHelper.dodID(21, 1);}
                	if(kategoria == "rozne"){myDbHelper.dodID(22, 1);}
                	if(kategoria == "gchuck"){myDbHelper.dodID(23, 1);}
                	if(kategoria == "ddr"){myDbHelper.dodID(24, 1);}
                	if(kategoria == "sms"){myDbHelper.dodID(25, 1);}
                }
                
                // Moves forward one position. From 7 this gives 8, and after the wrap above it
                // gives 1.
                id = id+1;
                positionText = Integer.toString(id);
                // ktory is only assigned later in onCreate. That is fine because clicks are
                // delivered after onCreate has returned.
                ktory.setText(positionText+"/"+lastIdText);
                
                // Saves the new position under the category's slot. sciagnijpozycjeid reads it
                // back with getId and the same slot number, so the next open or click resumes
                // here.
                if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, id);}
            	if(kategoria == "chuck"){myDbHelper.dodID(2, id);}
            	if(kategoria == "er"){myDbHelper.dodID(3, id);}
            	if(kategoria == "komputerowe"){myDbHelper.dodID(4, id);}
            	if(kategoria == "baba"){myDbHelper.dodID(5, id);}
            	if(kategoria == "baca"){myDbHelper.dodID(6, id);}
            	if(kategoria == "blond"){myDbHelper.dodID(7, id);}
            	if(kategoria == "duch"){myDbHelper.dodID(8, id);}
            	if(kategoria == "facetach"){myDbHelper.dodID(9, id);}
            	if(kategoria == "jas"){myDbHelper.dodID(10, id);}
            	if(kategoria == "kob"){myDbHelper.dodID(11, id);}
            	if(kategoria == "lek"){myDbHelper.dodID(12, id);}
            	if(kategoria == "pijak"){myDbHelper.dodID(13, id);}
            	if(kategoria == "policja"){myDbHelper.dodID(14, id);}
            	if(kategoria == "rosja"){myDbHelper.dodID(15, id);}
            	if(kategoria == "stud"){myDbHelper.dodID(16, id);}
            	if(kategoria == "tesc"){myDbHelper.dodID(17, id);}
            	if(kategoria == "zwierz"){myDbHelper.dodID(18, id);}
            	if(kategoria == "zyd"){myDbHelper.dodID(19, id);}
            	if(kategoria == "war"){myDbHelper.dodID(20, id);}
            	if(kategoria == "relig"){myDbHelper.dodID(21, id);}
            	if(kategoria == "rozne"){myDbHelper.dodID(22, id);}
            	if(kategoria == "gchuck"){myDbHelper.dodID(23, id);}
            	if(kategoria == "ddr"){myDbHelper.dodID(24, id);}
            	if(kategoria == "sms"){myDbHelper.dodID(25, id);}
                
                // Fetches column "tresc" for position id into joke. It is not shown yet; the
                // slide-out callback below displays it.
                joke = myDbHelper.getJoke(kategoria, "tresc", id);
                // Seek bar progress is 0-based, so position 8 becomes progress 7. This also fires
                // onProgressChanged, which rewrites the label with the same "8/total" text.
                seekBar.setProgress(id-1);
                
                
        	    // Slides the joke view left by its own width, moving it fully off screen.
        	    TranslateAnimation slide = new TranslateAnimation(0, -findViewById(R.id.kawall).getWidth(), 0, 0);
                slide.setAnimationListener(new AnimationListener(){
                	 
					public void onAnimationStart(Animation animation) {
					}

					public void onAnimationRepeat(Animation animation) {
					}

					// Runs after the 100 ms slide-out. It starts the view coming back in from the
					// right and swaps in the new text, so the old text leaves and the new text
					// arrives.
					public void onAnimationEnd(Animation animation) 
					{
						TranslateAnimation slideBack = new TranslateAnimation(findViewById(R.id.kawall).getWidth(), 0, 0, 0);
						slideBack.setDuration(100);
						slideBack.setFillAfter(false);
						findViewById(R.id.kawall).startAnimation(slideBack);
						// Setting the text here rather than before the slide keeps the old joke
						// visible while it slides out.
						jokeView.setText(joke);						
					}
 	                 
 	             });
				// With fillAfter false, the view returns to its normal place after each slide, and
				// the slide-back animation brings it in from the side.
				slide.setDuration(100); 
                slide.setFillAfter(false); 
                findViewById(R.id.kawall).startAnimation(slide);

            }
		});
		// Previous button. The swipe-right branch of onFling repeats these steps in the same
		// order.
		minus.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	sciagnijpozycjeid();
            	scroll.fullScroll(ScrollView.FOCUS_UP);
      	    	            	    	
            	// Steps back one position. From 8 this gives 7, and from 1 it gives 0, which the
            	// check below catches.
            	id = id-1;
                // Wraps from the first joke to the last. With lastId 50, id 1 becomes 0 and then
                // 50.
                if (id == 0) 
                {
                	id=lastId;
                	
                	// Stores lastId under the category's slot. The general write below then stores
                	// the same value again.
                	if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, lastId);}
                	if(kategoria == "chuck"){myDbHelper.dodID(2, lastId);}
                	if(kategoria == "er"){myDbHelper.dodID(3, lastId);}
                	if(kategoria == "komputerowe"){myDbHelper.dodID(4, lastId);}
                	if(kategoria == "baba"){myDbHelper.dodID(5, lastId);}
                	if(kategoria == "baca"){myDbHelper.dodID(6, lastId);}
                	if(kategoria == "blond"){myDbHelper.dodID(7, lastId);}
                	if(kategoria == "duch"){myDbHelper.dodID(8, lastId);}
                	if(kategoria == "facetach"){myDbHelper.dodID(9, lastId);}
                	if(kategoria == "jas"){myDbHelper.dodID(10, lastId);}
                	if(kategoria == "kob"){myDbHelper.dodID(11, lastId);}
                	if(kategoria == "lek"){myDbHelper.dodID(12, lastId);}
                	if(kategoria == "pijak"){myDbHelper.dodID(13, lastId);}
                	if(kategoria == "policja"){myDbHelper.dodID(14, lastId);}
                	if(kategoria == "rosja"){myDbHelper.dodID(15, lastId);}
                	if(kategoria == "stud"){myDbHelper.dodID(16, lastId);}
                	if(kategoria == "tesc"){myDbHelper.dodID(17, lastId);}
                	if(kategoria == "zwierz"){myDbHelper.dodID(18, lastId);}
                	if(kategoria == "zyd"){myDbHelper.dodID(19, lastId);}
                	if(kategoria == "war"){myDbHelper.dodID(20, lastId);}
                	if(kategoria == "relig"){myDbHelper.dodID(21, lastId);}
                	if(kategoria == "rozne"){myDbHelper.dodID(22, lastId);}
                	if(kategoria == "gchuck"){myDbHelper.dodID(23, lastId);}
                	if(kategoria == "ddr"){myDbHelper.dodID(24, lastId);}
                	if(kategoria == "sms"){myDbHelper.dodID(25, lastId);}
                }              

                
                // Updates the counter to the new position before the text has changed, since the
                // text waits for the slide-out to end.
                positionText = Integer.toString(id);
                ktory.setText(positionText+"/"+lastIdText);
                
                // Saves the new position under the category's slot so the next reload starts from
                // it.
                if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, id);}
            	if(kategoria == "chuck"){myDbHelper.dodID(2, id);}
            	if(kategoria == "er"){myDbHelper.dodID(3, id);}
            	if(kategoria == "komputerowe"){myDbHelper.dodID(4, id);}
            	if(kategoria == "baba"){myDbHelper.dodID(5, id);}
            	if(kategoria == "baca"){myDbHelper.dodID(6, id);}
            	if(kategoria == "blond"){myDbHelper.dodID(7, id);}
            	if(kategoria == "duch"){myDbHelper.dodID(8, id);}
            	if(kategoria == "facetach"){myDbHelper.dodID(9, id);}
            	if(kategoria == "jas"){myDbHelper.dodID(10, id);}
            	if(kategoria == "kob"){myDbHelper.dodID(11, id);}
            	if(kategoria == "lek"){myDbHelper.dodID(12, id);}
            	if(kategoria == "pijak"){myDbHelper.dodID(13, id);}
            	if(kategoria == "policja"){myDbHelper.dodID(14, id);}
            	if(kategoria == "rosja"){myDbHelper.dodID(15, id);}
            	if(kategoria == "stud"){myDbHelper.dodID(16, id);}
            	if(kategoria == "tesc"){myDbHelper.dodID(17, id);}
            	if(kategoria == "zwierz"){myDbHelper.dodID(18, id);}
            	if(kategoria == "zyd"){myDbHelper.dodID(19, id);}
            	if(kategoria == "war"){myDbHelper.dodID(20, id);}
            	if(kategoria == "relig"){myDbHelper.dodID(21, id);}
            	if(kategoria == "rozne"){myDbHelper.dodID(22, id);}
            	if(kategoria == "gchuck"){myDbHelper.dodID(23, id);}
            	if(kategoria == "ddr"){myDbHelper.dodID(24, id);}
            	if(kategoria == "sms"){myDbHelper.dodID(25, id);}
                
                // Fetches the previous joke into joke. The slide-out callback shows it.
                joke = myDbHelper.getJoke(kategoria, "tresc", id);
                seekBar.setProgress(id-1);
              
                // Slides right, the mirror of the next button, so the direction of motion matches
                // the direction of travel.
                TranslateAnimation slide = new TranslateAnimation(0, findViewById(R.id.kawall).getWidth(), 0, 0);
                slide.setAnimationListener(new AnimationListener(){
                	 
					public void onAnimationStart(Animation animation) {
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationEnd(Animation animation) 
					{
	                // Brings the view back in from the left edge, opposite to the slide-out, and
	                // then swaps the text.
	                TranslateAnimation slideBack = new TranslateAnimation(-findViewById(R.id.kawall).getWidth(), 0, 0, 0);
	                slideBack.setDuration(100);
	                slideBack.setFillAfter(false);
	                findViewById(R.id.kawall).startAnimation(slideBack);
	                // The new text appears only at this point, once the old joke has left the
	                // screen.
	                jokeView.setText(joke);											
					}
 	                 
 	            });
                slide.setDuration(100); 
                slide.setFillAfter(false); 
                findViewById(R.id.kawall).startAnimation(slide);
            }
		});

		//ktory
    	ktory = (TextView) findViewById(R.id.ktory);
		// Reads the highest position for the category. It becomes the total in the label and the
		// wrap bound for both directions.
		lastId = myDbHelper.getLastId(kategoria, KEY_ROWID);
		// Converted once here and reused by every label update.
		lastIdText = Integer.toString(lastId);
		
		
    	Wroc.setOnClickListener(new OnClickListener()
	      {
	        public void onClick(View v)
	        {
	        	// Closes the activity, and onDestroy then closes the database helper.
	        	finish();
	        }
	      });
	    
	    share.setOnClickListener(new OnClickListener()
	      {
	        public void onClick(View v)
	        {
	        	// Fetches the joke again by id, so the shared text matches the current position
	        	// even if joke was set elsewhere.
	        	joke = myDbHelper.getJoke(kategoria, "tresc", id);

		        // Plain-text ACTION_SEND with a subject and the joke as the body. The chooser lets
		        // the user pick any app that accepts it.
		        Intent sendIntent = new Intent(Intent.ACTION_SEND);
			    sendIntent.setType("text/plain"); 
			    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Witz:"); 
			    sendIntent.putExtra(Intent.EXTRA_TEXT, joke); 
			              
			    startActivity(Intent.createChooser(sendIntent, "Teil:"));
	         }
	      });
		
    	
	    Ulub.setOnClickListener(new OnClickListener()
	      {
	        public void onClick(View v)
	        {
        	    // Saves the text currently held in joke. Every navigation path updates joke before
        	    // its slide animation shows it.
        	    myDbHelper.dodUlub(joke);
        	    
        	    // Uses the application context for the toast, so the message does not hold this
        	    // activity.
        	    context = getApplicationContext();
        	    CharSequence text = "Witz gespeichert";
        	    int duration = 300;

        	    toast = Toast.makeText(context, text, duration);
        	    toast.show();
	         }
	      });
	          
        // First load. This sets id and currentProgress from the stored position, capped at the
        // category's highest position.
        sciagnijpozycjeid();
		positionText = Integer.toString(id);
		// Shows the starting position, for example "7/50", before any navigation.
		ktory.setText(positionText+"/"+lastIdText);
				
		// Writes the possibly capped position back under the category's slot, so storage agrees
		// with what is shown.
		if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, id);}
    	if(kategoria == "chuck"){myDbHelper.dodID(2, id);}
    	if(kategoria == "er"){myDbHelper.dodID(3, id);}
    	if(kategoria == "komputerowe"){myDbHelper.dodID(4, id);}
    	if(kategoria == "baba"){myDbHelper.dodID(5, id);}
    	if(kategoria == "baca"){myDbHelper.dodID(6, id);}
    	if(kategoria == "blond"){myDbHelper.dodID(7, id);}
    	if(kategoria == "duch"){myDbHelper.dodID(8, id);}
    	if(kategoria == "facetach"){myDbHelper.dodID(9, id);}
    	if(kategoria == "jas"){myDbHelper.dodID(10, id);}
    	if(kategoria == "kob"){myDbHelper.dodID(11, id);}
    	if(kategoria == "lek"){myDbHelper.dodID(12, id);}
    	if(kategoria == "pijak"){myDbHelper.dodID(13, id);}
    	if(kategoria == "policja"){myDbHelper.dodID(14, id);}
    	if(kategoria == "rosja"){myDbHelper.dodID(15, id);}
    	if(kategoria == "stud"){myDbHelper.dodID(16, id);}
    	if(kategoria == "tesc"){myDbHelper.dodID(17, id);}
    	if(kategoria == "zwierz"){myDbHelper.dodID(18, id);}
    	if(kategoria == "zyd"){myDbHelper.dodID(19, id);}
    	if(kategoria == "war"){myDbHelper.dodID(20, id);}
    	if(kategoria == "relig"){myDbHelper.dodID(21, id);}
    	if(kategoria == "rozne"){myDbHelper.dodID(22, id);}
    	if(kategoria == "gchuck"){myDbHelper.dodID(23, id);}
    	if(kategoria == "ddr"){myDbHelper.dodID(24, id);}
    	if(kategoria == "sms"){myDbHelper.dodID(25, id);}
        

        // Fetches the starting joke and shows it directly, with no animation, on first display.
        joke = myDbHelper.getJoke(kategoria, "tresc", id);
        
        // Read again here, just before it sizes the seek bar.
        lastId = myDbHelper.getLastId(kategoria, KEY_ROWID);
        
        jokeView.setText(joke);
        
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // Progress runs from 0 to lastId-1, one step per joke. With 50 jokes the maximum is 49.
        seekBar.setMax(lastId-1);
        // A stored position of 7 gives progress 6. The handlers here and below keep this progress
        // = id-1 mapping.
        seekBar.setProgress(currentProgress-1);
        // Dragging only updates the label. The joke and the stored position change when the finger
        // lifts.
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            
            // Runs once, when the user releases the thumb. It turns the 0-based progress back into
            // a position, so progress 49 gives id 50.
            public void onStopTrackingTouch(SeekBar seekBar) {
              int progress = seekBar.getProgress();
              // Kept in the id field, so share sends the joke shown.
              id = progress+1;
              // Shows the chosen joke at once, without the slide animation that buttons and swipes
              // use.
              joke = myDbHelper.getJoke(kategoria, "tresc", id);
              jokeView.setText(joke);
      		
              // Saves the chosen position under the category's slot so the next reload starts from
              // it.
              if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, id);}
	          	if(kategoria == "chuck"){myDbHelper.dodID(2, id);}
	          	if(kategoria == "er"){myDbHelper.dodID(3, id);}
	          	if(kategoria == "komputerowe"){myDbHelper.dodID(4, id);}
	          	if(kategoria == "baba"){myDbHelper.dodID(5, id);}
	          	if(kategoria == "baca"){myDbHelper.dodID(6, id);}
	          	if(kategoria == "blond"){myDbHelper.dodID(7, id);}
	          	if(kategoria == "duch"){myDbHelper.dodID(8, id);}
	          	if(kategoria == "facetach"){myDbHelper.dodID(9, id);}
	          	if(kategoria == "jas"){myDbHelper.dodID(10, id);}
	          	if(kategoria == "kob"){myDbHelper.dodID(11, id);}
	          	if(kategoria == "lek"){myDbHelper.dodID(12, id);}
	          	if(kategoria == "pijak"){myDbHelper.dodID(13, id);}
	          	if(kategoria == "policja"){myDbHelper.dodID(14, id);}
	          	if(kategoria == "rosja"){myDbHelper.dodID(15, id);}
	          	if(kategoria == "stud"){myDbHelper.dodID(16, id);}
	          	if(kategoria == "tesc"){myDbHelper.dodID(17, id);}
	          	if(kategoria == "zwierz"){myDbHelper.dodID(18, id);}
	          	if(kategoria == "zyd"){myDbHelper.dodID(19, id);}
	          	if(kategoria == "war"){myDbHelper.dodID(20, id);}
	          	if(kategoria == "relig"){myDbHelper.dodID(21, id);}
	          	if(kategoria == "rozne"){myDbHelper.dodID(22, id);}
	          	if(kategoria == "gchuck"){myDbHelper.dodID(23, id);}
	          	if(kategoria == "ddr"){myDbHelper.dodID(24, id);}
	          	if(kategoria == "sms"){myDbHelper.dodID(25, id);}
            }
              
            
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
              
            
            // Also fires when code calls setProgress, which is how button and swipe navigation
            // keep the label in step.
            public void onProgressChanged(SeekBar seekBar,
            		int progress, boolean fromUser) {
          	  // shows the position while the bar is being dragged
          	  ktory.setText(progress+1+"/"+lastIdText);
            }        
        });
	}

  /**
   * Loads the saved position for the current category into id and currentProgress. It reads the
   * slot for the category with getId and caps the value at getLastId, so with 50 jokes a stored 60
   * becomes 50. Every navigation path calls this first. If the category matches no branch, both
   * fields keep their previous values.
   */
  private void sciagnijpozycjeid(){
  	
    // Slot 1 here matches the slot the dodID calls use for this category. Each branch below pairs
    // its name with the same slot number used in those calls.
    if(kategoria == "abstrakcyjne"){
	    	id = myDbHelper.getId(1); 
	    	// Only an upper cap is applied. A stored 0 stays 0, so next then moves to 1 and
	    	// previous wraps to lastId.
	    	if(id>myDbHelper.getLastId("abstrakcyjne", KEY_ROWID)){id=myDbHelper.getLastId("abstrakcyjne", KEY_ROWID);}
	    	// Copied so that onCreate can set the seek bar's starting progress from it.
	    	currentProgress = id;
	    }
	    
	    if(kategoria == "chuck"){
	    	id = myDbHelper.getId(2); 
	    	if(id>myDbHelper.getLastId("chuck", KEY_ROWID)){id=myDbHelper.getLastId("chuck", KEY_ROWID);}
	    	currentProgress = id; 
	    }
	    
	    if(kategoria == "er"){
	    	id = myDbHelper.getId(3); 
	    	if(id>myDbHelper.getLastId("er", KEY_ROWID)){id=myDbHelper.getLastId("er", KEY_ROWID);}
	    	currentProgress = id; 
	    }
	    
	    if(kategoria == "komputerowe"){
	    	id = myDbHelper.getId(4); 
	    	if(id>myDbHelper.getLastId("komputerowe", KEY_ROWID)){id=myDbHelper.getLastId("komputerowe", KEY_ROWID);}
	    	currentProgress = id; 
	    }
	    
	    if(kategoria == "baba"){
	    	id = myDbHelper.getId(5); 
	    	if(id>myDbHelper.getLastId("baba", KEY_ROWID)){id=myDbHelper.getLastId("baba", KEY_ROWID);}
	    	currentProgress = id; 
	    }
	   
	    if(kategoria == "baca"){
	    	id = myDbHelper.getId(6); 
	    	if(id>myDbHelper.getLastId("baca", KEY_ROWID)){id=myDbHelper.getLastId("baca", KEY_ROWID);}
	    	currentProgress = id; 
	    }
	    
	    if(kategoria == "blond"){
	    	id = myDbHelper.getId(7);
	    	if(id>myDbHelper.getLastId("blond", KEY_ROWID)){id=myDbHelper.getLastId("blond", KEY_ROWID);}	    	
	    	currentProgress = id; 
	    }
	   
	    if(kategoria == "duch"){
	    	id = myDbHelper.getId(8);
	    	if(id>myDbHelper.getLastId("duch", KEY_ROWID)){id=myDbHelper.getLastId("duch", KEY_ROWID);}	    	
	    	currentProgress = id;
	    }
	    
	    if(kategoria == "facetach"){
	    	id = myDbHelper.getId(9); 
	    	if(id>myDbHelper.getLastId("facetach", KEY_ROWID)){id=myDbHelper.getLastId("facetach", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "jas"){
	    	id = myDbHelper.getId(10); 
	    	if(id>myDbHelper.getLastId("jas", KEY_ROWID)){id=myDbHelper.getLastId("jas", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "kob"){
	    	id = myDbHelper.getId(11); 
	    	if(id>myDbHelper.getLastId("kob", KEY_ROWID)){id=myDbHelper.getLastId("kob", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "lek"){
	    	id = myDbHelper.getId(12); 
	    	if(id>myDbHelper.getLastId("lek", KEY_ROWID)){id=myDbHelper.getLastId("lek", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "pijak"){
	    	id = myDbHelper.getId(13); 
	    	if(id>myDbHelper.getLastId("pijak", KEY_ROWID)){id=myDbHelper.getLastId("pijak", KEY_ROWID);}
	    	currentProgress = id;
	    }
	    
	    if(kategoria == "policja"){
	    	id = myDbHelper.getId(14); 
	    	if(id>myDbHelper.getLastId("policja", KEY_ROWID)){id=myDbHelper.getLastId("policja", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "rosja"){
	    	id = myDbHelper.getId(15); 
	    	if(id>myDbHelper.getLastId("rosja", KEY_ROWID)){id=myDbHelper.getLastId("rosja", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "stud"){
	    	id = myDbHelper.getId(16); 
	    	if(id>myDbHelper.getLastId("stud", KEY_ROWID)){id=myDbHelper.getLastId("stud", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "tesc"){
	    	id = myDbHelper.getId(17); 
	    	if(id>myDbHelper.getLastId("tesc", KEY_ROWID)){id=myDbHelper.getLastId("tesc", KEY_ROWID);}
	    	currentProgress = id;
	    }
	    
	    if(kategoria == "zwierz"){
	    	id = myDbHelper.getId(18); 
	    	if(id>myDbHelper.getLastId("zwierz", KEY_ROWID)){id=myDbHelper.getLastId("zwierz", KEY_ROWID);}	    	
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "zyd"){
	    	id = myDbHelper.getId(19); 
	    	if(id>myDbHelper.getLastId("zyd", KEY_ROWID)){id=myDbHelper.getLastId("zyd", KEY_ROWID);}
	    	currentProgress = id;
	    }
	    
	    if(kategoria == "war"){
	    	id = myDbHelper.getId(20); 
	    	if(id>myDbHelper.getLastId("war", KEY_ROWID)){id=myDbHelper.getLastId("war", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "relig"){
	    	id = myDbHelper.getId(21); 
	    	if(id>myDbHelper.getLastId("relig", KEY_ROWID)){id=myDbHelper.getLastId("relig", KEY_ROWID);}
	    	currentProgress = id;
	    }

	    if(kategoria == "rozne"){
	    	id = myDbHelper.getId(22); 
	    	if(id>myDbHelper.getLastId("rozne", KEY_ROWID)){id=myDbHelper.getLastId("rozne", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "gchuck"){
	    	id = myDbHelper.getId(23); 
	    	if(id>myDbHelper.getLastId("gchuck", KEY_ROWID)){id=myDbHelper.getLastId("gchuck", KEY_ROWID);}
	    	currentProgress = id;
	    }
	   
	    if(kategoria == "ddr"){
	    	id = myDbHelper.getId(24); 
	    	if(id>myDbHelper.getLastId("ddr", KEY_ROWID)){id=myDbHelper.getLastId("ddr", KEY_ROWID);}
	    	currentProgress = id;
	    }
	    
	    // Last branch, slot 25. The slot numbers run from 1 to 25 in the same order as in the
	    // dodID chains.
	    if(kategoria == "sms"){
	    	id = myDbHelper.getId(25); 
	    	if(id>myDbHelper.getLastId("sms", KEY_ROWID)){id=myDbHelper.getLastId("sms", KEY_ROWID);}
	    	currentProgress = id;
	    }
    }

	/**
	 * Required by the OnClickListener interface the class declares. Each button is given its own
	 * anonymous listener in onCreate instead.
	 */
	public void onClick(View v) {
	}

	/**
	 * Required by the AnimationListener interface the class declares. Each slide animation has its
	 * own anonymous listener instead.
	 */
	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
	
	   @Override
	    protected void onDestroy()
	    {       
	    	
	    	// Closes the helper before the superclass teardown. All database access in this
	    	// activity goes through it.
	    	myDbHelper.close();
	       
	        super.onDestroy();
	    }
 
	   
	  //SWIPE
	   @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        // Touches that no child view handles also go to the gesture detector.
	        return gestureDetector.onTouchEvent(event);
	    }
	    
	    @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	        // Calls super first so buttons, the scroll view and the seek bar still get every
	        // event. The detector then sees the same stream, so a swipe over the joke text is
	        // still detected.
	        super.dispatchTouchEvent(ev);
	        // Returns the detector's result instead of super's. onFling always returns false.
	        return gestureDetector.onTouchEvent(ev);
	    }
		
	    /**
	     * Created in onCreate with a MyGestureDetector, which does the swipe handling.
	     */
	    private GestureDetector gestureDetector;
	    private View.OnTouchListener gestureListener;
	    /**
	     * Maximum vertical travel, in pixels, for a fling to count as a horizontal swipe. More
	     * than this and the fling is ignored.
	     */
	    private static final int SWIPE_MAX_OFF_PATH = 250;
	    /**
	     * Minimum horizontal travel, in pixels, for a swipe. A move from x 400 to x 250 covers 150
	     * and counts.
	     */
	    private static final int SWIPE_MIN_DISTANCE = 120;
	    /**
	     * Minimum horizontal fling speed, in pixels per second, as reported by GestureDetector.
	     */
	    private static final int SWIPE_THRESHOLD_VELOCITY = 200;	
	    
	    /**
	     * Turns horizontal flings into next or previous, using the same steps as the buttons. It
	     * reports every fling as unhandled.
	     */
	    class MyGestureDetector extends SimpleOnGestureListener {

	        @Override
	        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	        	// Rejects mostly vertical flings so scrolling a long joke does not change it. A
	        	// fling that drops by 300 pixels returns here.
	        	try { if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) return false;
	              // right to left swipe
	        		if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        			
	        			
	                	
	                    // Finger moved right to left, so this mirrors the next button: reload,
	                    // wrap at lastId, store, fetch, slide left.
	                    sciagnijpozycjeid();
	                    scroll.fullScroll(ScrollView.FOCUS_UP);
	                    
	                    // Wraps from the last joke to the first, as in the next button. With
	                    // lastId 50 and id 50, id becomes 1.
	                    if (id == lastId) 
	                    {
	                    	id=0;
	                    	if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, 1);}
	                    	if(kategoria == "chuck"){myDbHelper.dodID(2, 1);}
	                    	if(kategoria == "er"){myDbHelper.dodID(3, 1);}
	                    	if(kategoria == "komputerowe"){myDbHelper.dodID(4, 1);}
	                    	if(kategoria == "baba"){myDbHelper.dodID(5, 1);}
	                    	if(kategoria == "baca"){myDbHelper.dodID(6, 1);}
	                    	if(kategoria == "blond"){myDbHelper.dodID(7, 1);}
	                    	if(kategoria == "duch"){myDbHelper.dodID(8, 1);}
	                    	if(kategoria == "facetach"){myDbHelper.dodID(9, 1);}
	                    	if(kategoria == "jas"){myDbHelper.dodID(10, 1);}
	                    	if(kategoria == "kob"){myDbHelper.dodID(11, 1);}
	                    	if(kategoria == "lek"){myDbHelper.dodID(12, 1);}
	                    	if(kategoria == "pijak"){myDbHelper.dodID(13, 1);}
	                    	if(kategoria == "policja"){myDbHelper.dodID(14, 1);}
	                    	if(kategoria == "rosja"){myDbHelper.dodID(15, 1);}
	                    	if(kategoria == "stud"){myDbHelper.dodID(16, 1);}
	                    	if(kategoria == "tesc"){myDbHelper.dodID(17, 1);}
	                    	if(kategoria == "zwierz"){myDbHelper.dodID(18, 1);}
	                    	if(kategoria == "zyd"){myDbHelper.dodID(19, 1);}
	                    	if(kategoria == "war"){myDbHelper.dodID(20, 1);}
	                    	if(kategoria == "relig"){myDbHelper.dodID(21, 1);}
	                    	if(kategoria == "rozne"){myDbHelper.dodID(22, 1);}
	                    	if(kategoria == "gchuck"){myDbHelper.dodID(23, 1);}
	                    	if(kategoria == "ddr"){myDbHelper.dodID(24, 1);}
	                    	if(kategoria == "sms"){myDbHelper.dodID(25, 1);}
	                    }
	                    
	                    // Advances one position after the possible reset, so the result is always
	                    // one past the stored position or 1.
	                    id = id+1;
	                    positionText = Integer.toString(id);
	                    ktory.setText(positionText+"/"+lastIdText);
	                    
	                    if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, id);}
	                	if(kategoria == "chuck"){myDbHelper.dodID(2, id);}
	                	if(kategoria == "er"){myDbHelper.dodID(3, id);}
	                	if(kategoria == "komputerowe"){myDbHelper.dodID(4, id);}
	                	if(kategoria == "baba"){myDbHelper.dodID(5, id);}
	                	if(kategoria == "baca"){myDbHelper.dodID(6, id);}
	                	if(kategoria == "blond"){myDbHelper.dodID(7, id);}
	                	if(kategoria == "duch"){myDbHelper.dodID(8, id);}
	                	if(kategoria == "facetach"){myDbHelper.dodID(9, id);}
	                	if(kategoria == "jas"){myDbHelper.dodID(10, id);}
	                	if(kategoria == "kob"){myDbHelper.dodID(11, id);}
	                	if(kategoria == "lek"){myDbHelper.dodID(12, id);}
	                	if(kategoria == "pijak"){myDbHelper.dodID(13, id);}
	                	if(kategoria == "policja"){myDbHelper.dodID(14, id);}
	                	if(kategoria == "rosja"){myDbHelper.dodID(15, id);}
	                	if(kategoria == "stud"){myDbHelper.dodID(16, id);}
	                	if(kategoria == "tesc"){myDbHelper.dodID(17, id);}
	                	if(kategoria == "zwierz"){myDbHelper.dodID(18, id);}
	                	if(kategoria == "zyd"){myDbHelper.dodID(19, id);}
	                	if(kategoria == "war"){myDbHelper.dodID(20, id);}
	                	if(kategoria == "relig"){myDbHelper.dodID(21, id);}
	                	if(kategoria == "rozne"){myDbHelper.dodID(22, id);}
	                	if(kategoria == "gchuck"){myDbHelper.dodID(23, id);}
	                	if(kategoria == "ddr"){myDbHelper.dodID(24, id);}
	                	if(kategoria == "sms"){myDbHelper.dodID(25, id);}
	                    
	                    // Fetches the next joke into joke. The slide-out callback below displays
	                    // it.
	                    joke = myDbHelper.getJoke(kategoria, "tresc", id);
	                    seekBar.setProgress(id-1);
	                    
	                    
	            	    // Same left slide as the next button, so swiping and tapping look the
	            	    // same.
	            	    TranslateAnimation slide = new TranslateAnimation(0, -findViewById(R.id.kawall).getWidth(), 0, 0);
	                    slide.setAnimationListener(new AnimationListener(){
	                    	 
	    					public void onAnimationStart(Animation animation) {
	    					}

	    					public void onAnimationRepeat(Animation animation) {
	    					}

	    					public void onAnimationEnd(Animation animation) 
	    					{
	    						TranslateAnimation slideBack = new TranslateAnimation(findViewById(R.id.kawall).getWidth(), 0, 0, 0);
	    						slideBack.setDuration(100);
	    						slideBack.setFillAfter(false);
	    						findViewById(R.id.kawall).startAnimation(slideBack);
	    						jokeView.setText(joke);						
	    					}
	     	                 
	     	             });
	    				slide.setDuration(100); 
	                    slide.setFillAfter(false); 
	                    findViewById(R.id.kawall).startAnimation(slide);
	                    
	            }  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                
	            	// Finger moved left to right, so this mirrors the previous button: reload,
	            	// step back, wrap to lastId at 0, store, fetch, slide right.
	            	sciagnijpozycjeid();
	            	scroll.fullScroll(ScrollView.FOCUS_UP);
	      	    	            	    	
	            	// Steps back one position. From 1 this reaches 0, which the check below turns
	            	// into lastId.
	            	id = id-1;
	                if (id == 0) 
	                {
	                	id=lastId;
	                	
	                	if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, lastId);}
	                	if(kategoria == "chuck"){myDbHelper.dodID(2, lastId);}
	                	if(kategoria == "er"){myDbHelper.dodID(3, lastId);}
	                	if(kategoria == "komputerowe"){myDbHelper.dodID(4, lastId);}
	                	if(kategoria == "baba"){myDbHelper.dodID(5, lastId);}
	                	if(kategoria == "baca"){myDbHelper.dodID(6, lastId);}
	                	if(kategoria == "blond"){myDbHelper.dodID(7, lastId);}
	                	if(kategoria == "duch"){myDbHelper.dodID(8, lastId);}
	                	if(kategoria == "facetach"){myDbHelper.dodID(9, lastId);}
	                	if(kategoria == "jas"){myDbHelper.dodID(10, lastId);}
	                	if(kategoria == "kob"){myDbHelper.dodID(11, lastId);}
	                	if(kategoria == "lek"){myDbHelper.dodID(12, lastId);}
	                	if(kategoria == "pijak"){myDbHelper.dodID(13, lastId);}
	                	if(kategoria == "policja"){myDbHelper.dodID(14, lastId);}
	                	if(kategoria == "rosja"){myDbHelper.dodID(15, lastId);}
	                	if(kategoria == "stud"){myDbHelper.dodID(16, lastId);}
	                	if(kategoria == "tesc"){myDbHelper.dodID(17, lastId);}
	                	if(kategoria == "zwierz"){myDbHelper.dodID(18, lastId);}
	                	if(kategoria == "zyd"){myDbHelper.dodID(19, lastId);}
	                	if(kategoria == "war"){myDbHelper.dodID(20, lastId);}
	                	if(kategoria == "relig"){myDbHelper.dodID(21, lastId);}
	                	if(kategoria == "rozne"){myDbHelper.dodID(22, lastId);}
	                	if(kategoria == "gchuck"){myDbHelper.dodID(23, lastId);}
	                	if(kategoria == "ddr"){myDbHelper.dodID(24, lastId);}
	                	if(kategoria == "sms"){myDbHelper.dodID(25, lastId);}
	                }              

	                
	                positionText = Integer.toString(id);
	                ktory.setText(positionText+"/"+lastIdText);
	                
	                if(kategoria == "abstrakcyjne"){myDbHelper.dodID(1, id);}
	            	if(kategoria == "chuck"){myDbHelper.dodID(2, id);}
	            	if(kategoria == "er"){myDbHelper.dodID(3, id);}
	            	if(kategoria == "komputerowe"){myDbHelper.dodID(4, id);}
	            	if(kategoria == "baba"){myDbHelper.dodID(5, id);}
	            	if(kategoria == "baca"){myDbHelper.dodID(6, id);}
	            	if(kategoria == "blond"){myDbHelper.dodID(7, id);}
	            	if(kategoria == "duch"){myDbHelper.dodID(8, id);}
	            	if(kategoria == "facetach"){myDbHelper.dodID(9, id);}
	            	if(kategoria == "jas"){myDbHelper.dodID(10, id);}
	            	if(kategoria == "kob"){myDbHelper.dodID(11, id);}
	            	if(kategoria == "lek"){myDbHelper.dodID(12, id);}
	            	if(kategoria == "pijak"){myDbHelper.dodID(13, id);}
	            	if(kategoria == "policja"){myDbHelper.dodID(14, id);}
	            	if(kategoria == "rosja"){myDbHelper.dodID(15, id);}
	            	if(kategoria == "stud"){myDbHelper.dodID(16, id);}
	            	if(kategoria == "tesc"){myDbHelper.dodID(17, id);}
	            	if(kategoria == "zwierz"){myDbHelper.dodID(18, id);}
	            	if(kategoria == "zyd"){myDbHelper.dodID(19, id);}
	            	if(kategoria == "war"){myDbHelper.dodID(20, id);}
	            	if(kategoria == "relig"){myDbHelper.dodID(21, id);}
	            	if(kategoria == "rozne"){myDbHelper.dodID(22, id);}
	            	if(kategoria == "gchuck"){myDbHelper.dodID(23, id);}
	            	if(kategoria == "ddr"){myDbHelper.dodID(24, id);}
	            	if(kategoria == "sms"){myDbHelper.dodID(25, id);}
	                
	                joke = myDbHelper.getJoke(kategoria, "tresc", id);
	                seekBar.setProgress(id-1);
	                
	                // Same right slide as the previous button, and the text again changes when the
	                // slide-out ends.
	                TranslateAnimation slide = new TranslateAnimation(0, findViewById(R.id.kawall).getWidth(), 0, 0);
	                slide.setAnimationListener(new AnimationListener(){
	                	 
						public void onAnimationStart(Animation animation) {
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationEnd(Animation animation) 
						{
		                TranslateAnimation slideBack = new TranslateAnimation(-findViewById(R.id.kawall).getWidth(), 0, 0, 0);
		                slideBack.setDuration(100);
		                slideBack.setFillAfter(false);
		                findViewById(R.id.kawall).startAnimation(slideBack);
		                jokeView.setText(joke);											
						}
	 	                 
	 	            });
	                slide.setDuration(100); 
	                slide.setFillAfter(false); 
	                findViewById(R.id.kawall).startAnimation(slide);
	                
	            } 
	        } catch (Exception e) {
	            // Any exception while handling the fling is reported as unhandled rather than
	            // passed on.
	            return false;
	        }
	        // Reached on both swipe directions too, so the detector never reports a fling as
	        // consumed.
	        return false;
	    }
	}

}
