/*
 * Numbers the keys of a full on-screen keyboard as int constants: letters A to Z take 0 to 25 in
 * alphabet order, digits 0 to 9 take 26 to 35, and the clear and delete keys take 36 and 37. The
 * constants are static, so callers read them without an instance.
 */
package com.obvivex.tv.common.utils;

public class AllKeyIndex {
	/**
	 * Helper given at construction; nothing in this class reads it.
	 */
	final InputMethodHelper helper;
	public static final int ALL_KEY_INDEX_A = 0;
	public static final int ALL_KEY_INDEX_B = 1;
	public static final int ALL_KEY_INDEX_C = 2;
	public static final int ALL_KEY_INDEX_D = 3;
	public static final int ALL_KEY_INDEX_E = 4;
	public static final int ALL_KEY_INDEX_F = 5;
	public static final int ALL_KEY_INDEX_G = 6;
	public static final int ALL_KEY_INDEX_H = 7;
	public static final int ALL_KEY_INDEX_I = 8;
	public static final int ALL_KEY_INDEX_J = 9;
	public static final int ALL_KEY_INDEX_K = 10;
	public static final int ALL_KEY_INDEX_L = 11;
	public static final int ALL_KEY_INDEX_M = 12;
	public static final int ALL_KEY_INDEX_N = 13;
	public static final int ALL_KEY_INDEX_O = 14;
	public static final int ALL_KEY_INDEX_P = 15;
	public static final int ALL_KEY_INDEX_Q = 16;
	public static final int ALL_KEY_INDEX_R = 17;
	public static final int ALL_KEY_INDEX_S = 18;
	public static final int ALL_KEY_INDEX_T = 19;
	public static final int ALL_KEY_INDEX_U = 20;
	public static final int ALL_KEY_INDEX_V = 21;
	public static final int ALL_KEY_INDEX_W = 22;
	public static final int ALL_KEY_INDEX_X = 23;
	public static final int ALL_KEY_INDEX_Y = 24;
	public static final int ALL_KEY_INDEX_Z = 25;
	/**
	 * Digits start right after Z, so digit d maps to 26 + d; for example, 7 gives 33.
	 */
	public static final int ALL_KEY_INDEX_0 = 26;
	public static final int ALL_KEY_INDEX_1 = 27;
	public static final int ALL_KEY_INDEX_2 = 28;
	public static final int ALL_KEY_INDEX_3 = 29;
	public static final int ALL_KEY_INDEX_4 = 30;
	public static final int ALL_KEY_INDEX_5 = 31;
	public static final int ALL_KEY_INDEX_6 = 32;
	public static final int ALL_KEY_INDEX_7 = 33;
	public static final int ALL_KEY_INDEX_8 = 34;
	public static final int ALL_KEY_INDEX_9 = 35;
	/**
	 * The two editing keys close the range, giving 38 keys numbered 0 to 37.
	 */
	public static final int ALL_KEY_INDEX_CLEAN = 36;
	public static final int ALL_KEY_INDEX_DEL = 37;
	public AllKeyIndex(InputMethodHelper helper) {
		this.helper = helper;
	}

}
