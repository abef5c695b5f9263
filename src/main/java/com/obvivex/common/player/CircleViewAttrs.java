/*
 * Republishes four R.attr values as public constants under the same names, in one final class.
 */
package com.obvivex.common.player;

public final class CircleViewAttrs {
	/**
	 * 半径
	 */
	public static final int radius = R.attr.radius;
	/**
	 * 内圈宽
	 */
	public static final int strokeWidth = R.attr.strokeWidth;
	/**
	 * 圆圈的颜色
	 */
	public static final int circleColor = R.attr.circleColor;
	/**
	 * 环的颜色
	 */
	public static final int ringColor = R.attr.ringColor;
}
