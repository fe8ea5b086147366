/*
 * Starts the home screen and checks that its banner view has been loaded. It then checks that each
 * button starts the screen or external view it belongs to, with the extras those screens read. A
 * second test checks that the about screen shows its heading.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Clicks the button and takes the intent that the click started from Robolectric's queue of
	 * started activities, so each call sees only its own click.
	 */
	private Intent click(HomeActivity home, int button) {
		home.findViewById(button).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeStartsWithItsAdAndEachButtonOpensItsScreen() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The banner view's text reads Ad only after loadAd has run.
		assertEquals("Ad", ((AdView) home.findViewById(R.id.adView)).getText().toString());

		assertEquals(AboutActivity.class.getName(), click(home, R.id.about_button).getComponent().getClassName());
		assertEquals(TwitterListActivity.class.getName(), click(home, R.id.twitter_button).getComponent().getClassName());

		// Both feed buttons open the same list screen and differ only in the url and header taken
		// from string resources.
		Intent bandg = click(home, R.id.bandg_button);
		assertEquals(RSSListActivity.class.getName(), bandg.getComponent().getClassName());
		assertEquals(home.getString(R.string.bandg_url), bandg.getStringExtra("url"));
		assertEquals("description", bandg.getStringExtra("contentTag"));
		assertEquals(home.getString(R.string.bandg_heading), bandg.getStringExtra("header"));

		Intent whodatzone = click(home, R.id.whodatzone_button);
		assertEquals(RSSListActivity.class.getName(), whodatzone.getComponent().getClassName());
		assertEquals(home.getString(R.string.whodatzone_url), whodatzone.getStringExtra("url"));
		assertEquals("description", whodatzone.getStringExtra("contentTag"));
		assertEquals(home.getString(R.string.whodatzone_heading), whodatzone.getStringExtra("header"));

		Intent espn = click(home, R.id.espn_button);
		// ESPN goes to a view intent for its url rather than to a screen of this app.
		assertEquals(Intent.ACTION_VIEW, espn.getAction());
		assertEquals(Uri.parse(home.getString(R.string.espn_url)), espn.getData());
	}

	@Test
	public void aboutShowsItsHeading() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals(about.getString(R.string.about_heading),
				((TextView) about.findViewById(R.id.title)).getText().toString());
	}
}
