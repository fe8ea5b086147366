/*
 * Checks the audio list against a local server that answers every feed request with one two-item
 * feed, so each show lists the same two episodes. The test idles until the background download
 * sets an adapter, then checks the row order, which rows can be opened and the extras of an opened
 * episode.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
	private FeedServer server;

	/** The shows' feed urls are fixed in res/xml/audio.xml, so they are fetched through a proxy. */
	@Before
	public void proxyEveryFeed() throws Exception {
		server = new FeedServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Java's default proxy handling reads these properties, so HTTP requests to any host reach
		// the local server's free port.
		System.setProperty("http.proxyPort", String.valueOf(server.server.getAddress().getPort()));
	}

	@After
	public void stopProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	@Test
	public void listsEachShowThenItsEpisodesAndOpensAnEpisodeForPlaying() throws Exception {
		AudioListActivity audio = Robolectric.buildActivity(AudioListActivity.class).setup().get();
		ListView listView = audio.getListView();
		FeedServer.waitFor(() -> listView.getAdapter() != null);
		ListAdapter adapter = listView.getAdapter();
		String[] titles = { "Saints Podcast", "Big win", "Episode one", "Who Dat Radio", "Big win", "Episode one" };
		assertEquals(titles.length, adapter.getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((RSSItem) adapter.getItem(i)).title);
			// Every third row from 0 is a show title: rows 0 and 3 are disabled and the rest are
			// enabled.
			assertEquals(i % 3 != 0, adapter.isEnabled(i));
		}

		// Row 5 is the second show's Episode one, and its url is the feed's enclosure rather than
		// its link.
		listView.performItemClick(adapter.getView(5, null, listView), 5, 5);
		Intent episode = shadowOf(audio).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), episode.getComponent().getClassName());
		assertTrue(episode.getBooleanExtra("isAudio", false));
		assertEquals("http://news.test/ep1.mp3", episode.getStringExtra("url"));
		assertEquals("Show notes", episode.getStringExtra("html"));
		assertEquals("Episode one", episode.getStringExtra("itemTitle"));
		assertEquals("Mon, 02 Dec 2026 08:30:00 +0000", episode.getStringExtra("pubDate"));
	}
}
