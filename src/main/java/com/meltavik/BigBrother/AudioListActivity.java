/*
 * Builds an audio list from a bundled XML resource. Each key element adds a title-only entry, and
 * each string element names a feed URL whose items are downloaded and appended after that entry.
 * AudioLoader does this off the UI thread and fills the shared items list, then onPostExecute
 * shows either the list or the failure view. Tapping an entry opens WebviewActivity with the
 * item's enclosure URL and flags it as audio.
 */
package com.meltavik.BigBrother;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Displays a list of audio items gathered from RSS feeds.
 */
public class AudioListActivity extends ListActivity {	
	public static final Integer SUCCESS = 0;
	public static final Integer FAILURE = 1;
	
	/**
	 * Replaced by a new list each time AudioLoader runs; the adapter and click handler read it
	 * only after loading has succeeded.
	 */
	protected List<RSSItem> items;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean titleVisible = !requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_activity);
		if (titleVisible) {
			findViewById(R.id.title).setVisibility(View.GONE);	
		}
		((TextView) findViewById(R.id.page_header)).setText(getResources().getString(R.string.audio_heading));
		AudioLoader loader = new AudioLoader();
		loader.execute();
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		RSSItem item = items.get(position);
		Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
		// The enclosure URL is sent as url, not the item link; title-only entries from key
		// elements send null here and in the other extras except itemTitle.
		intent.putExtra("url", item.enclosureUrl);
		Log.d("Audio", "Player " + item.enclosureUrl);
		intent.putExtra("html", item.content);
		intent.putExtra("itemTitle", item.title);
		intent.putExtra("pubDate", item.pubDate);
		intent.putExtra("isAudio", true);
		startActivity(intent);
	}
	
	public void populateListView() {
		findViewById(R.id.leadProgressBar).setVisibility(View.GONE);
		setListAdapter(new AudioAdapter(this, R.layout.rss_item, items));
	}
	
	public void showFailure() {
		getListView().setVisibility(View.GONE);
		findViewById(R.id.progress).setVisibility(View.GONE);
		findViewById(R.id.failView).setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the data in the background as necessary.
	 */
	protected class AudioLoader extends AsyncTask<String, String, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			XmlResourceParser parser = getResources().getXml(R.xml.audio);
			try {
				// Entries keep document order: key A followed by string U gives [A, items of
				// U...], so each heading precedes the feed items fetched after it.
				items = new ArrayList<RSSItem>(50);
				
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT){
					if(eventType == XmlPullParser.START_TAG && parser.getName().equals("key")) {
						RSSItem item = new RSSItem();
						item.title = parser.nextText();
						items.add(item);
					} else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("string")) {
						String url = parser.nextText();
						// Blocks on the network; any exception here ends the whole load with
						// FAILURE, so items already added are never shown.
						fetchAudioData(url);
					}
					eventType = parser.next();
				}
				Log.i("RSS Downloader", "Successful");
				return SUCCESS;
			} catch (Exception e) {
				Log.e("RSS Downloader", "Download and cache failed.", e);
			} finally {
				parser.close();
			}
			return FAILURE;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			// doInBackground returns the SUCCESS constant object itself, so the reference
			// comparison matches it.
			if (result == SUCCESS) {
				populateListView();
			} else {
				showFailure();
			}
		}
		
		protected void fetchAudioData(String url) throws IOException, XmlPullParserException {
			Log.d("Audio", "Fetching " + url);
			// Every audio feed is parsed with description as each item's content tag.
			RSSParser parser = new RSSParser("description");
			// Parse the resulting items...
			InputStream stream = new URL(url).openStream();
			try {
				items.addAll(parser.parse(stream));
			} finally {
				stream.close();
			}
		}
	}

}
