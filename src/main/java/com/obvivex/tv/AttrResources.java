/*
 * Names 16 attribute entries as int constants sharing the 0x7f01 high half, filling 0x7f010000 to
 * 0x7f01000f with no gaps or repeats.
 */
package com.obvivex.tv;

public final class AttrResources {
    /**
     * Lines are alphabetical but values are not: radius holds 0x7f010000 and layout_gravity
     * 0x7f01000f, so a value's order cannot be inferred from its position here.
     */
    public static final int alignmentMode = 0x7f010008;
    public static final int circleColor = 0x7f010002;
    public static final int columnCount = 0x7f010006;
    public static final int columnOrderPreserved = 0x7f01000a;
    public static final int layout_column = 0x7f01000d;
    public static final int layout_columnSpan = 0x7f01000e;
    public static final int layout_gravity = 0x7f01000f;
    public static final int layout_row = 0x7f01000b;
    public static final int layout_rowSpan = 0x7f01000c;
    public static final int orientation = 0x7f010004;
    public static final int radius = 0x7f010000;
    public static final int ringColor = 0x7f010003;
    public static final int rowCount = 0x7f010005;
    public static final int rowOrderPreserved = 0x7f010009;
    public static final int strokeWidth = 0x7f010001;
    public static final int useDefaultMargins = 0x7f010007;
}
