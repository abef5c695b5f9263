/*
 * Lists the phone keypad keys 2 to 9. Each array has five entries: the key's digit, then its
 * letters, with a final "" where the key has only three letters.
 */
package com.obvivex.tv.common.utils;

public class T9KeyTable {
	public T9KeyTable() {
	}
    public static final String[] KEY_INDEX_2 = {"2", "A", "B", "C", ""};
    public static final String[] KEY_INDEX_3 = {"3", "D", "E", "F", ""};
    public static final String[] KEY_INDEX_4 = {"4", "G", "H", "I", ""};
    public static final String[] KEY_INDEX_5 = {"5","J", "K", "L", ""};
    public static final String[] KEY_INDEX_6 = {"6","M", "N", "O", ""};
    public static final String[] KEY_INDEX_7 = {"7","P", "Q", "R", "S"};
    public static final String[] KEY_INDEX_8 = {"8","T", "U", "V", ""};
    public static final String[] KEY_INDEX_9 = {"9","W", "X", "Y","Z"};

}
