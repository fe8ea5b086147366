package com.meltavik.BigBrother;

/** A single entry in the Twitter list. */
public class TwitterItem {
	/**
	 * Public fields are set directly; strings stay null until assigned.
	 */
	public boolean isHeader;
	public String name;
	public String url;
}
