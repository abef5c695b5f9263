/*
 * Numbers the Bihua pad keys: the five keys named after HENG through ZHE take 0 to 4, followed by
 * clear at 5 and delete at 6.
 */
package com.obvivex.tv.common.utils;

public class BihuaKeyIndex {
	final InputMethodHelper helper;
	public BihuaKeyIndex(InputMethodHelper helper) {
		this.helper = helper;
	}
	public static final int BIHUA_KEY_INDEX_HENG = 0;
	public static final int BIHUA_KEY_INDEX_PIE = 1;
	public static final int BIHUA_KEY_INDEX_SHU = 2;
	public static final int BIHUA_KEY_INDEX_LA = 3;
	public static final int BIHUA_KEY_INDEX_ZHE = 4;
	public static final int BIHUA_KEY_INDEX_CLEAR = 5;
	public static final int BIHUA_KEY_INDEX_DEL = 6;

}
