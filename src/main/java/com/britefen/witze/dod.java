/*
 * Shows a text field with an add button and a back button. Add reads the field, inserts its text
 * as a new row of the ulubione table through helper.dodUlub, and finishes the activity. Back
 * finishes without writing anything. The helper is created in onCreate and closed in onDestroy.
 */
package com.britefen.witze;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class dod extends Activity implements OnClickListener  {
    
    private Button wroc;
    private Button dodaj;
    private EditText edittext;
    private helper myDbHelper;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dod_dialog);
		wroc = (Button) findViewById(R.id.wroc1);
		dodaj = (Button) findViewById(R.id.dodaj1);
		edittext = (EditText) findViewById(R.id.TextView01);
		TextView txt = (TextView) findViewById(R.id.dodtv);
		// The font file must exist under assets, or createFromAsset fails and onCreate does not
		// complete; the font is applied only to the heading view.
		Typeface font = Typeface.createFromAsset(getAssets(), "pusab.otf");
		 txt.setTypeface(font);
    		
		myDbHelper = new helper(this);
			
		edittext.setText("");
		
		
		wroc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{	
                
				finish();
			
			}
	});
		
		
		
		
		dodaj.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v){
		
			
				String text = edittext.getText().toString();
				// An empty field still inserts a row, with an empty string as its text.
				myDbHelper.dodUlub(text);
				finish();
				
			}});
		
}

	@Override
	public void onClick(View v) {
	
	}
	@Override
	
	protected void onDestroy()
	{
		myDbHelper.close();
		super.onDestroy();
	}
	
	

}
