/*
 * Names 17 string entries as int constants with the 0x7f0b high half, covering 0x7f0b0000 to
 * 0x7f0b0010 without gaps. As compile-time constants they are inlined into callers.
 */
package com.obvivex.tv;

public final class StringResources {
    public static final int channel_behavioral_title = 0x7f0b0007;
    public static final int channel_custom_title = 0x7f0b0006;
    public static final int channel_hot_program_title = 0x7f0b0002;
    /**
     * channel_logo_array holds the lowest value, 0x7f0b0000, and home_rec_channel_array the next,
     * 0x7f0b0001, although alphabetical order places them elsewhere.
     */
    public static final int channel_logo_array = 0x7f0b0000;
    public static final int channel_recommendItu_title = 0x7f0b0005;
    public static final int channel_socialrecommend_title = 0x7f0b0008;
    public static final int channel_top_rank_child_title = 0x7f0b0004;
    public static final int channel_top_rank_title = 0x7f0b0003;
    public static final int home_rec_channel_array = 0x7f0b0001;
    /**
     * home_rec_title holds the highest value in the class, 0x7f0b0010.
     */
    public static final int home_rec_title = 0x7f0b0010;
    public static final int play_setup_articulation = 0x7f0b000b;
    public static final int play_setup_decode_way = 0x7f0b000f;
    public static final int play_setup_default_home_page = 0x7f0b000d;
    public static final int play_setup_default_input = 0x7f0b000e;
    public static final int play_setup_video_scale = 0x7f0b000c;
    public static final int suggestion_type = 0x7f0b0009;
    public static final int system_setup_on_off = 0x7f0b000a;
}
