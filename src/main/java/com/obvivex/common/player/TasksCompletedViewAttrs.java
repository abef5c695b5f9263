/*
 * Holds an attribute id array and each named attribute's index in it, for example radius at index
 * 0 and ringColor at index 3.
 */
package com.obvivex.common.player;

public final class TasksCompletedViewAttrs {
	public static final int TasksCompletedView_circleColor = 2;
	public static final int TasksCompletedView_radius = 0;
	public static final int TasksCompletedView_ringColor = 3;
	public static final int TasksCompletedView_strokeWidth = 1;
	public static final int[] TasksCompletedView = {0x7f010000,
			0x7f010001, 0x7f010002, 0x7f010003};
}
