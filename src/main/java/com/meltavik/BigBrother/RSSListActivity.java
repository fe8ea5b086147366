/*
 * Shows the headlines of one RSS feed chosen by the launching Intent, which supplies url,
 * contentTag and header, and optionally suppressTitleInWebview. onCreate stores these values and
 * starts RSSDownloader, which fetches and parses the feed on a background thread into items.
 * onPostExecute then fills the list or swaps in the failure view. A tapped headline opens in
 * WebviewActivity with its link, content, title and date.
 */
package com.meltavik.BigBrother;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Displays a list of headlines from an RSS feed.
 * 
 * The source url and content tag must be passed into this class via an associated Intent.
 */
public class RSSListActivity extends ListActivity {
	public static final Integer SUCCESS = 0;
	public static final Integer FAILURE = 1;
	
	protected String url;
	protected String contentTag;
	protected List<RSSItem> items;
	/**
	 * False when the extra is absent; it is only forwarded to WebviewActivity and is not used
	 * here.
	 */
	protected boolean suppressTitleInWebview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean titleVisible = !requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_activity);
		if (titleVisible) {
			findViewById(R.id.title).setVisibility(View.GONE);	
		}
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		contentTag = intent.getStringExtra("contentTag");
		suppressTitleInWebview = intent.getBooleanExtra("suppressTitleInWebview", false);
		((TextView) findViewById(R.id.page_header)).setText(intent.getStringExtra("header"));
		RSSDownloader loader = new RSSDownloader();
		// The argument is passed, but doInBackground reads the url field instead.
		loader.execute(url);
		AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		RSSItem item = items.get(position);
		Intent i = new Intent(getApplicationContext(), WebviewActivity.class);
		i.putExtra("url", item.link);
		i.putExtra("html", item.content);
		i.putExtra("itemTitle", item.title);
		i.putExtra("pubDate", item.pubDate);
		i.putExtra("suppressTitleInWebview", suppressTitleInWebview);
		startActivity(i);
		// After launching, the tapped row's title is switched to a normal typeface; the change is
		// not stored in any item, only on that row view.
		TextView titleView = (TextView) v.findViewById(R.id.titleView);
		titleView.setTypeface(null, Typeface.NORMAL);
	}
	
	public void populateListView() {
		findViewById(R.id.leadProgressBar).setVisibility(View.GONE);
		setListAdapter(new RSSAdapter(this, R.layout.rss_item, items));
	}
	
	public void showFailure() {
		getListView().setVisibility(View.GONE);
		// Hides R.id.progress, while populateListView hides R.id.leadProgressBar.
		findViewById(R.id.progress).setVisibility(View.GONE);
		findViewById(R.id.failView).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Background async task that downloads the RSS file and parses the XML.
	 */
	private class RSSDownloader extends AsyncTask<String, String, Integer> {
		
		@Override // runs off UI thread, called from execute()
		protected Integer doInBackground(String... url) {
			try {
				// contentTag comes from the Intent; if it is null, no element name equals it, so
				// content stays null.
				RSSParser parser = new RSSParser(contentTag);
				// Parse the resulting items...
				InputStream stream = new URL(RSSListActivity.this.url).openStream();
				try {
					// Assigned on the worker thread; the UI reads it only after onPostExecute
					// calls populateListView.
					items = parser.parse(stream);
				} finally {
					stream.close();
				}
				
				// Success; return OK...
				return SUCCESS;

			} catch (Exception e) {
				// Covers malformed URLs, network errors and parse errors alike; items may stay
				// null, and only the failure view is shown.
				Log.e("RSS Downloader", "Download and cache failed.", e);
			}

			// Error condition; return error...
			return FAILURE;	
		}

		@Override //runs on UI thread, called after doInBackground completes
		protected void onPostExecute(Integer result) {
			if (result == SUCCESS) {
				populateListView();
			} else {
				showFailure();
			}
		}
	}
}
