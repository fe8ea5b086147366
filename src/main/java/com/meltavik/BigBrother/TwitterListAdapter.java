/*
 * Turns the bundled twitter XML resource into a flat list of section headers and linked entries
 * for a ListView. The constructor walks the parser once. A key outside a dict starts a header row,
 * a key inside one names the next entry, and the following string gives that entry its url and
 * adds it. The list never changes after construction, which is why the observer methods do nothing
 * and positions can serve as ids. Headers get their own view type and are disabled so they can't
 * be tapped.
 */
package com.meltavik.BigBrother;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class TwitterListAdapter implements ListAdapter {
    /**
     * Initial capacity only; the list grows past it if the resource holds more rows.
     */
    private static final int DEFAULT_LIST_LENGTH = 50;
    protected Context context;
    protected List<TwitterItem> items = new ArrayList<TwitterItem>(DEFAULT_LIST_LENGTH);

    public TwitterListAdapter(Context context) throws XmlPullParserException, IOException {
        this.context = context;
        XmlResourceParser parser = context.getResources().getXml(R.xml.twitter);
        boolean inGroup = false;
        TwitterItem item = null;
        // One pass over the events, with inGroup marking the span between a top-level key and the
        // end of its dict. For example, key "Group" adds a header, then key "Entry" and a string
        // inside the dict add one entry named "Entry" below it.
        for (int evt = parser.getEventType(); evt != XmlResourceParser.END_DOCUMENT; evt = parser.next()) {
            if ((evt == XmlResourceParser.START_TAG) && (parser.getName().equals("key")) && !inGroup) {
                inGroup = true;
                TwitterItem group = new TwitterItem();
                group.isHeader = true;
                // nextText leaves the parser on the key's end tag, so the loop's next() carries on
                // after it.
                group.name = parser.nextText();
                this.items.add(group);
            } else if ((evt == XmlResourceParser.END_TAG) && (parser.getName().equals("dict")) && inGroup) {
                inGroup = false;
            } else if ((evt == XmlResourceParser.START_TAG) && (parser.getName().equals("key")) && inGroup) {
                item = new TwitterItem();
                item.isHeader = false;
                item.name = parser.nextText();
            } else if ((evt == XmlResourceParser.START_TAG) && (parser.getName().equals("string"))) {
                // An entry is added only once its string arrives, so a key with no following
                // string adds nothing.
                item.url = parser.nextText();
                this.items.add(item);
                item = null;
            }
        }
        parser.close();
    }

    public boolean areAllItemsEnabled() {
        // Returns false because header rows are disabled, as isEnabled reports.
        return false;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Positions work as ids only because the list is fixed once the constructor returns.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for headers and 1 for entries; both must stay below getViewTypeCount.
        return (items.get(position).isHeader ? 0 : 1);
    }

    /**
     * Inflates a new view on every call, choosing the header or entry layout from isHeader, so the
     * row always matches getItemViewType.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TwitterItem item = items.get(position);
        TextView view;
        if (item.isHeader) {
            view = (TextView) vi.inflate(R.layout.list_text_view_header, null);
        } else {
            view = (TextView) vi.inflate(R.layout.list_text_view_item, null);
        }
        view.setText(item.name);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isEnabled(int position) {
        return !items.get(position).isHeader;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

}
