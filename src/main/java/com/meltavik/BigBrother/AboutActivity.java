/*
 * Shows the about screen, with the about heading set in the layout's own title view.
 */
package com.meltavik.BigBrother;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// True only when the window refused to drop its title bar; in that case the layout's own
		// title view is hidden.
		boolean titleVisible = !requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		if (titleVisible) {
			findViewById(R.id.title).setVisibility(View.GONE);	
		}
		((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.about_heading));
	}
}
