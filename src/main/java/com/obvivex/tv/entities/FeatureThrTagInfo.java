/*
 * Tag record with names, value, decade and tagThrValue strings, plus a DecadeFilter list that
 * starts empty.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

public class FeatureThrTagInfo {
	
	public String name_zh;//名称  例如 美国
	public String name;//名称  例如 美国
	public String value;
	public String decade;
	public String tagThrValue;
	public List<DecadeFilter> featureThrContents = new ArrayList<DecadeFilter>();
}
