package com.meltavik.BigBrother;

import android.content.Context;

import java.util.List;

/**
 * The audio list: show headers are the title-only rows, and only episodes can be opened.
 */
public class AudioAdapter extends RSSAdapter {

	public AudioAdapter(Context context, int layout, List<RSSItem> items) {
		super(context, layout, items);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).pubDate != null;
	}
}
