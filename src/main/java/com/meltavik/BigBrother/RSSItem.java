package com.meltavik.BigBrother;

/** A single item in an RSS feed. */
public class RSSItem {
	/**
	 * Each field stays null when its tag is absent from the item.
	 */
	public String title;
	public String link;
	public String content;
	public String enclosureUrl;
	public String pubDate;
}
