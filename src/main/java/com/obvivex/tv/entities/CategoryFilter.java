/*
 * Holds a filter's filed key, its raw values string, its name, and a separate valuesArray field.
 */
package com.obvivex.tv.entities;

public class CategoryFilter {
	public String filed;
	public String values;
	public String name;
	public String []valuesArray;
}
