package com.meltavik.BigBrother;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each RSSItem's title and date in a row of the given layout. Rows are inflated afresh, so
 * every title starts bold until its row is opened.
 */
public class RSSAdapter extends ArrayAdapter<RSSItem> {
	protected int layout;

	public RSSAdapter(Context context, int layout, List<RSSItem> items) {
		super(context, layout, items);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		RSSItem item = getItem(position);
		((TextView) view.findViewById(R.id.titleView)).setText(item.title);
		((TextView) view.findViewById(R.id.pubDateView)).setText(item.pubDate);
		return view;
	}
}
