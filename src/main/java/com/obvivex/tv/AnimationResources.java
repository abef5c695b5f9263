/*
 * Holds named int constants for animation entries, one per name, so callers can refer to each
 * entry by name rather than by raw number. Every field is a static final int with a constant
 * initializer, so the Java compiler copies its value into any code that reads it. Changing a value
 * here has no effect on already-compiled callers until they are rebuilt.
 */
package com.obvivex.tv;

public final class AnimationResources {
    /**
     * All 29 values share the 0x7f04 high half and run without gaps from 0x7f040000 to 0x7f04001c,
     * rising in the same alphabetical order as the names.
     */
    public static final int back_scale = 0x7f040000;
    public static final int backpopupwindow_in_bottom = 0x7f040001;
    public static final int backpopupwindow_out_bottom = 0x7f040002;
    public static final int font_scale = 0x7f040003;
    public static final int gridview_in_left = 0x7f040004;
    public static final int gridview_in_right = 0x7f040005;
    public static final int gridview_out_left = 0x7f040006;
    public static final int gridview_out_right = 0x7f040007;
    public static final int popupwindow_in_bottom = 0x7f040008;
    public static final int popupwindow_in_left = 0x7f040009;
    public static final int popupwindow_out_bottom = 0x7f04000a;
    public static final int popupwindow_out_left = 0x7f04000b;
    public static final int ps_remote = 0x7f04000c;
    public static final int push_left_in = 0x7f04000d;
    public static final int push_left_out = 0x7f04000e;
    public static final int round_loading = 0x7f04000f;
    public static final int settingpopupwindow_in_left = 0x7f040010;
    public static final int settingpopupwindow_out_left = 0x7f040011;
    public static final int slide_in_right = 0x7f040012;
    public static final int slide_out_left = 0x7f040013;
    public static final int slide_right = 0x7f040014;
    public static final int topic_details_enlarge = 0x7f040015;
    public static final int topic_details_small = 0x7f040016;
    public static final int tvpopwindow_in_bottom = 0x7f040017;
    public static final int tvpopwindow_out_bottom = 0x7f040018;
    public static final int weather_fade_in = 0x7f040019;
    public static final int weather_fade_out = 0x7f04001a;
    public static final int weixindialog_alpha_scale_translate_close = 0x7f04001b;
    /**
     * Ends the run at 0x7f04001c; no two constants here share a value, so each number maps back to
     * exactly one name.
     */
    public static final int weixindialog_alpha_scale_translate_open = 0x7f04001c;
}
