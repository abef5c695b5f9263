/*
 * Holds one configuration key, its value and an explain string, all as public fields.
 */
package com.obvivex.tv.entities;

public class ConfigItem {
	public String key;
	public String value;
	public String explain;
}
