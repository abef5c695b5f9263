package com.obvivex.tv.entities;

/**
 * Pairs a url string with a display name; neither is checked.
 */
public class LinkItem {
	public String url;
	public String name;
}
