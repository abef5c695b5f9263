/*
 * Describes a category by name, filed and values strings plus a tag list that is null until
 * assigned.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;
import java.util.List;

public class MVCategoryInfo implements Serializable{
	
	private static final long serialVersionUID = -4059258221811537927L;
	public String name;
	public String filed;
	public String values;
	public List<String> tagList;
}
