/*
 * Turns an RSS stream into a list of RSSItem objects in one pull-parser pass. A new item starts at
 * each item start tag. Title, link, pubDate, the configured content tag and the enclosure url
 * attribute fill its fields, and the item is appended at its end tag.
 */
package com.meltavik.BigBrother;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Wraps XMLPullParser and exposes a method to return a list of items in a given RSS stream.
 */
public class RSSParser {
	public static final String LINK_TAG = "link";
	public static final String TITLE_TAG = "title";
	public static final String ITEM_TAG = "item";
	public static final String PUB_DATE_TAG = "pubDate";
	public static final String ENCLOSURE_TAG = "enclosure";
	public static final String ENCLOSURE_URL_ATTRIBUTE = "url";
	
	/**
	 * Name of the element read into content, such as description.
	 */
	protected String contentTag;
	
	public RSSParser(String contentTag) {
		this.contentTag = contentTag;
	}
	
	public List<RSSItem> parse(InputStream input) throws XmlPullParserException, IOException {
        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = parserFactory.newPullParser();
		parser.setInput(input, null);  
        
		List<RSSItem> items = new ArrayList<RSSItem>(20);
		int eventType = parser.getEventType();

		RSSItem item = null;
		// Example: <item><title>A</title><link>L</link></item> yields one item with title A, link
		// L and the other fields null; tags outside any item are skipped because item is still
		// null.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG){
				try {
					// If empty, jump to the end tag...
					if (parser.isEmptyElementTag()) {
						// For a self-closing tag, the parser moves onto its end event, which the
						// next() at the bottom of the loop then passes over without examining.
						eventType = parser.next();
					}
						
					// Grab the name...
					String name = parser.getName();

					// New item...
					if (name.equals(ITEM_TAG)){
						item = new RSSItem();
					} else if (item != null){
						if (name.equals(TITLE_TAG)){
							item.title = parser.nextText();
						} else if (name.equals(LINK_TAG)){
							item.link = parser.nextText();
						} else if (name.equals(PUB_DATE_TAG)){
							item.pubDate = parser.nextText();
						} else if (name.equals(contentTag)){
							item.content = parser.nextText();
						} else if (name.equals(ENCLOSURE_TAG)){
							item.enclosureUrl = parser.getAttributeValue(null, ENCLOSURE_URL_ATTRIBUTE);
						}
					}

				}
				catch (Exception ex) {
				}
			} else if (eventType == XmlPullParser.END_TAG && parser.getName().equals(ITEM_TAG)) {
				try {
					items.add(item);
				}
				catch (Exception ex) {
				}
			}

			eventType = parser.next();
		}

		return items;

	}
}
