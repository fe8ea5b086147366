/*
 * Checks the Twitter account list, which needs no download, so the progress bar is gone as soon as
 * setup ends. Group names and accounts alternate in blocks of three rows. Clicking an account
 * opens a URLActivity whose page shows the account name and loads its url.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterListActivityTest {

	@Test
	public void listsEachGroupThenItsAccountsAndOpensTheChosenAccount() {
		TwitterListActivity twitter = Robolectric.buildActivity(TwitterListActivity.class).setup().get();
		assertEquals(View.GONE, twitter.findViewById(R.id.leadProgressBar).getVisibility());
		ListView listView = twitter.getListView();
		ListAdapter adapter = listView.getAdapter();
		String[] names = { "Team", "Saints", "Saints PR", "Media", "ESPN NFL", "NFL" };
		assertEquals(names.length, adapter.getCount());
		for (int i = 0; i < names.length; i++) {
			// Each row is itself a TextView holding the name.
			assertEquals(names[i], ((TextView) adapter.getView(i, null, listView)).getText().toString());
			// Rows 0 and 3 are group headers and are disabled; the others are accounts.
			assertEquals(i % 3 != 0, adapter.isEnabled(i));
		}

		listView.performItemClick(adapter.getView(2, null, listView), 2, 2);
		Intent account = shadowOf(twitter).getNextStartedActivity();
		assertEquals(URLActivity.class.getName(), account.getComponent().getClassName());
		assertEquals("http://twitter.com/SaintsPR", account.getStringExtra("url"));
		assertEquals("Saints PR", account.getStringExtra("header"));

		// Building the page from the same intent checks both ends of the handoff.
		URLActivity page = Robolectric.buildActivity(URLActivity.class, account).setup().get();
		assertEquals("Saints PR", ((TextView) page.findViewById(R.id.page_header)).getText().toString());
		assertEquals("http://twitter.com/SaintsPR", shadowOf((WebView) page.findViewById(R.id.bbwebView)).getLastLoadedUrl());
	}
}
