/*
 * Sets up the home screen: it loads a banner ad and wires each image button to a destination. Two
 * buttons reuse RSSListActivity and pass the feed url, the contentTag to read as item content, and
 * the page header as Intent extras, which that activity reads in onCreate. The about and Twitter
 * buttons open their own screens. The ESPN button hands a URL to whatever app handles ACTION_VIEW.
 */
package com.meltavik.BigBrother;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Main landing page with menu items.
 */

public class HomeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The return value is ignored here, so no layout title is hidden when the request is
		// refused.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		
		AdView adView = (AdView) findViewById(R.id.adView);
        // A default request with no extra options set.
        AdRequest request = new AdRequest();
        adView.loadAd(request);
		
		ImageButton about_button = (ImageButton) findViewById(R.id.about_button);
		about_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), AboutActivity.class));
			}
		});

		ImageButton twitter_button = (ImageButton) findViewById(R.id.twitter_button);
		twitter_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), TwitterListActivity.class));
			}
		});

		ImageButton bandg_button = (ImageButton) findViewById(R.id.bandg_button);
		bandg_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), RSSListActivity.class);
				i.putExtra("url", getResources().getString(R.string.bandg_url));
				// Tells RSSParser to take each item's description element as its content.
				i.putExtra("contentTag", "description");
				i.putExtra("header", getResources().getString(R.string.bandg_heading));
				startActivity(i);
			}
		});

		ImageButton whodatzone_button = (ImageButton) findViewById(R.id.whodatzone_button);
		whodatzone_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), RSSListActivity.class);
				i.putExtra("url", getResources().getString(R.string.whodatzone_url));
				i.putExtra("contentTag", "description");
				i.putExtra("header", getResources().getString(R.string.whodatzone_heading));
				startActivity(i);
			}
		});

		ImageButton espn_button = (ImageButton) findViewById(R.id.espn_button);
		espn_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(getResources().getString(R.string.espn_url));
				// The URL is opened by an external handler rather than by the in-app web view.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}
}
