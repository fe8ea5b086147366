// Stand-in for the ad SDK's banner view, which no registry here serves: it shows a plain
// placeholder where the ad would be, and fetches nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
