/*
 * Opens the headline list on the local feed server and checks the header, each item's row, that a
 * row is bold until clicked, and the extras of the article it opens. A second test feeds an
 * unusable url and checks the failure view. The lead progress bar going away, or the failure view
 * appearing, is the sign that the background download has finished.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RSSListActivityTest {
	private FeedServer server;

	@Before
	public void startServer() throws Exception {
		server = new FeedServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Sets the three extras the list screen reads; setup takes the activity through create, start
	 * and resume.
	 */
	private RSSListActivity open(String url) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RSSListActivity.class);
		i.putExtra("url", url);
		i.putExtra("contentTag", "description");
		i.putExtra("header", "News");
		return Robolectric.buildActivity(RSSListActivity.class, i).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int titleStyle(View row) {
		Typeface typeface = ((TextView) row.findViewById(R.id.titleView)).getTypeface();
		// A view with no typeface set is drawn normal, so null counts as NORMAL.
		return typeface == null ? Typeface.NORMAL : typeface.getStyle();
	}

	@Test
	public void headlinesListEveryItemAndOpenTheClickedArticle() throws Exception {
		RSSListActivity list = open(server.url());
		FeedServer.waitFor(() -> list.findViewById(R.id.leadProgressBar).getVisibility() == View.GONE);
		assertEquals("News", text(list.getWindow().getDecorView(), R.id.page_header));
		ListView listView = list.getListView();
		assertEquals(2, listView.getAdapter().getCount());
		// Row 1 is the feed's second item, Episode one; rows are built fresh, so its title starts
		// bold.
		View row = listView.getAdapter().getView(1, null, listView);
		assertEquals("Episode one", text(row, R.id.titleView));
		assertEquals("Mon, 02 Dec 2026 08:30:00 +0000", text(row, R.id.pubDateView));
		assertEquals(Typeface.BOLD, titleStyle(row));

		listView.performItemClick(row, 1, 1);
		Intent article = shadowOf(list).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), article.getComponent().getClassName());
		// Articles open on the item's link, not on the enclosure an audio list would use.
		assertEquals("http://news.test/ep1", article.getStringExtra("url"));
		assertEquals("Show notes", article.getStringExtra("html"));
		assertEquals("Episode one", article.getStringExtra("itemTitle"));
		assertEquals("Mon, 02 Dec 2026 08:30:00 +0000", article.getStringExtra("pubDate"));
		// With a default of true, this passes only if the extra is present and false.
		assertFalse(article.getBooleanExtra("suppressTitleInWebview", true));
		assertEquals(Typeface.NORMAL, titleStyle(row));
	}

	@Test
	public void anUnreadableFeedShowsTheFailureView() throws Exception {
		RSSListActivity list = open("not a url");
		FeedServer.waitFor(() -> list.findViewById(R.id.failView).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getListView().getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
	}
}
