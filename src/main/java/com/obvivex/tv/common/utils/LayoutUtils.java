/*
 * Sizes grids and their items from the screen width minus margin dimension resources, and offers
 * px/dip conversion and view coordinates. Screen size is read through an Activity's window
 * manager. getScreenWidthAndHeight, and every grid method built on it, therefore throw
 * ClassCastException for a non-Activity Context. Item heights come from item widths by fixed
 * ratios.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.obvivex.tv.R;

public class LayoutUtils {
	/**
	 * GridView单个item的宽
	 */
	public static int getGridViewItemWidth(Context context) {
		// Example: a grid width of 1500 px gives items 300 px wide and 400 px high (times 4/3).
		return (getGridViewWidth(context) / 5);
	}

	public static int getGridViewItemWidthTopic(Context context) {
		// Multiplying before dividing keeps integer precision. A width of 1400 gives 500, and a
		// height of 500 * 3 / 5 = 300.
		return (getGridViewWidth(context) * 5 / 14);
	}

	public static int getGridViewItemWidthMyFriends(Context context) {
		return (getGridViewWidth(context) / 7);
	}

	/**
	 * GridView单个item的高
	 */
	public static int getGridViewItemHeight(Context context) {
		return getGridViewItemWidth(context) * 4 / 3;
	}

	public static int getGridViewItemHeightTopic(Context context) {
		return getGridViewItemWidthTopic(context) * 3 / 5;
	}

	/**
	 * GridView的宽
	 */
	public static int getGridViewWidth(Context context) {
		int[] wh = getScreenWidthAndHeight(context);
		int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.channel_left_banner_margin_left);
		int marginRight = context.getResources().getDimensionPixelSize(R.dimen.channel_right_content_margin_right);
		int marginLLeft = context.getResources().getDimensionPixelSize(R.dimen.channel_line_margin_left);// 左分隔线marginLeft
		int hSpace = context.getResources().getDimensionPixelSize(R.dimen.channel_gridview_horizontal_space);
		int featureWidth = context.getResources().getDimensionPixelSize(R.dimen.channel_left_feature_width);
		// Subtracts both outer margins, the left feature column, five horizontal gaps and two
		// separator margins from the screen width.
		return wh[0] - (marginLeft + marginRight) - featureWidth - (hSpace * 5) - (marginLLeft * 2);
	}

	/**
	 * 方块GridView的宽度
	 */
	public static int getCludeGridViewWidth(Activity context) {
		int wh[] = getScreenWidthAndHeight(context);
		int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.channel_content_margin_left);
		int marginRight = context.getResources().getDimensionPixelSize(R.dimen.channel_content_margin_right);
		int hSpace = context.getResources().getDimensionPixelSize(R.dimen.channel_gridivew_vertical_space);
		return wh[0] - (marginLeft + marginRight) - (hSpace * 5);
	}

	/**
	 * 方块的高度：GridView宽度的五分之一再加30
	 */
	public static int getCludeGridViewItemHeight(Activity context) {
		// The 30 is raw pixels and is not scaled by screen density.
		return (getCludeGridViewWidth(context) / 5) + 30;
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive input. Example: 100 px at
		// density 1.5 gives 66.67 + 0.5, which truncates to 67.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 获得控件在屏幕上的坐标
	 */
	public static int[] getViewLocationXY(View view) {
		int[] pos = new int[2];
		view.getLocationOnScreen(pos);
		return pos;
	}

	/**
	 * 获得控件在窗口中的坐标
	 */
	public static int[] getViewWindowXY(View view) {
		int[] pos = new int[2];
		view.getLocationInWindow(pos);
		return pos;
	}

	public static int[] getScreenWidthAndHeight(Context context) {
		int[] wh = new int[2];
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		wh[0] = metric.widthPixels; // 宽度（PX）
		wh[1] = metric.heightPixels; // 高度（PX）
		return wh;
	}
}
