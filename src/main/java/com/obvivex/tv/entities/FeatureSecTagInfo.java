/*
 * Tag record with names, value, type, decade and tagSecValue strings, plus a featureSecContents
 * list of FeatureThrTagInfo entries that starts empty.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

public class FeatureSecTagInfo {
	
	public String name_zh;// 名称  例如 美国
	public String name;// 名称  例如 美国
	public String value;
	public String type;
	public String decade;
	public String tagSecValue;
	public List<FeatureThrTagInfo> featureSecContents = new ArrayList<FeatureThrTagInfo>();
}
