/*
 * Integer codes for the two recommendation types: social is 1, friend is 2.
 */
package com.obvivex.tv.common.utils;

public class RecommendType {
	public final static int RECOMMEND_TYPE_SOCOAL = 1;
	public final static int RECOMMEND_TYPE_FRIEND = 2;
}
