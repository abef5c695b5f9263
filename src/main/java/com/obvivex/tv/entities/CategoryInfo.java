/*
 * Holds a category's id, list value and names, plus its CategoryFilter entries in a list that
 * starts empty.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;

public class CategoryInfo {
	public String id;
	public String list;
	public String name;
	public String name_zh;
	public ArrayList<CategoryFilter> categorys = new ArrayList<CategoryFilter>();
}
