package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

public class FeatureTagInfo {
	
	public String name_zh;//名称  例如 电影
	public String name;//名称  例如 电影
	public String tagValue;
	/**
	 * Second-level tags under this first-level tag; starts empty.
	 */
	public List<FeatureSecTagInfo> featureContents = new ArrayList<FeatureSecTagInfo>();
}
