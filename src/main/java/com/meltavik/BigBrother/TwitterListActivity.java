/*
 * Shows a fixed Twitter list from TwitterListAdapter and opens a tapped entry's url in
 * URLActivity, with the entry's name as header.
 */
package com.meltavik.BigBrother;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

public class TwitterListActivity extends ListActivity {
	public static final Integer SUCCESS = 0;
	public static final Integer FAILURE = 1;

	protected TwitterListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean titleVisible = !requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_activity);
		if (titleVisible) {
			findViewById(R.id.title).setVisibility(View.GONE);	
		}
		((TextView) findViewById(R.id.page_header)).setText("Twitter");
		// If the adapter cannot be built, the error is logged, the progress bar stays visible, no
		// adapter is set and the field stays null.
		try {
			adapter = new TwitterListAdapter(this);
			getListView().setAdapter(adapter);
			findViewById(R.id.leadProgressBar).setVisibility(View.GONE);
		} catch (Exception e) {
			Log.e("Twitter", "Unable to read twitter list.", e);
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Relies on adapter having been set in onCreate and on every position holding a
		// TwitterItem.
		TwitterItem item = (TwitterItem) adapter.getItem(position);
		Intent i = new Intent(this, URLActivity.class);
		i.putExtra("url", item.url);
		i.putExtra("header", item.name);
		startActivity(i);
	}
}
