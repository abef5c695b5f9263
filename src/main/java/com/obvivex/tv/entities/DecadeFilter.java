package com.obvivex.tv.entities;

/**
 * Four public strings for one decade filter option, with no behaviour.
 */
public class DecadeFilter {
	public String name;
	public String name_zh;
	public String decade;
	public String value;
}
