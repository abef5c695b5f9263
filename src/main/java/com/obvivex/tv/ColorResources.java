/*
 * Maps 89 color names to distinct int constants sharing the 0x7f08 high half, together covering
 * 0x7f080000 through 0x7f080058 with no gaps. Names are listed alphabetically while values follow
 * a different order, so neighbouring lines rarely hold neighbouring numbers. As compile-time
 * constants these values are inlined into callers, so any renumbering needs every class that uses
 * them to be recompiled.
 */
package com.obvivex.tv;

public final class ColorResources {
    /**
     * background holds 0x7f080009, while transparent, listed far below, holds the lowest value
     * 0x7f080000; a range check over this class must use the numbers, not the line order.
     */
    public static final int background = 0x7f080009;
    public static final int background_black_blue = 0x7f08001d;
    public static final int bg_back_alpha = 0x7f080029;
    public static final int bg_back_alpha_dd = 0x7f08002a;
    public static final int bg_btn_default = 0x7f08002f;
    public static final int bg_btn_selected_gray = 0x7f08002d;
    public static final int bg_color_custom = 0x7f080046;
    /**
     * The eight genre-named bg_color_* entries form one block from 0x7f080039 to 0x7f080040, but
     * not in line order, and bg_color_custom sits apart at 0x7f080046. Adding 0 to 7 to
     * bg_color_dianying therefore covers the block and never reaches custom.
     */
    public static final int bg_color_dianshiju = 0x7f08003a;
    public static final int bg_color_dianying = 0x7f080039;
    public static final int bg_color_dongman = 0x7f08003c;
    public static final int bg_color_ertong = 0x7f08003f;
    public static final int bg_color_jilupian = 0x7f08003d;
    public static final int bg_color_laonian = 0x7f080040;
    public static final int bg_color_zhuanti = 0x7f08003e;
    public static final int bg_color_zongyi = 0x7f08003b;
    public static final int bg_deep_back_alpha = 0x7f08002b;
    public static final int bg_fliter_back_alpha = 0x7f08002c;
    public static final int bg_line = 0x7f08002e;
    public static final int bg_online_color1 = 0x7f080041;
    public static final int bg_online_color2 = 0x7f080042;
    public static final int bg_search_keyboard = 0x7f080030;
    public static final int black = 0x7f080003;
    public static final int black_alpha_33 = 0x7f080024;
    public static final int black_alpha_dd = 0x7f080022;
    public static final int blue = 0x7f080004;
    public static final int bright = 0x7f08000e;
    public static final int btn_border_green = 0x7f080045;
    public static final int btn_gray = 0x7f080043;
    public static final int btn_green = 0x7f080044;
    /**
     * circle_color (0x7f080017) and ring_color (0x7f080018) differ from AttrResources.circleColor
     * (0x7f010002) and ringColor (0x7f010003); the two sets hold different values and are not
     * interchangeable.
     */
    public static final int circle_color = 0x7f080017;
    public static final int durationtext = 0x7f080008;
    public static final int font_black = 0x7f080032;
    public static final int font_blue = 0x7f080037;
    public static final int font_gray = 0x7f08001b;
    public static final int font_green = 0x7f080019;
    public static final int font_light_black = 0x7f080033;
    public static final int font_light_orange = 0x7f080034;
    public static final int font_light_red = 0x7f080036;
    public static final int font_red = 0x7f080035;
    public static final int font_white = 0x7f08001a;
    public static final int font_white_gray = 0x7f080031;
    public static final int font_yellow = 0x7f080038;
    public static final int gray_alpha_dd = 0x7f080025;
    public static final int green = 0x7f080005;
    public static final int green_epg = 0x7f08000c;
    public static final int header_bg_common = 0x7f080015;
    public static final int higtlight = 0x7f080007;
    public static final int home_video_title_bg = 0x7f080023;
    public static final int mediacontroller_bg = 0x7f080002;
    public static final int mediacontroller_bg_pressed = 0x7f080001;
    public static final int mv_top_text_color = 0x7f080021;
    /**
     * mykanke_color_bg0 to bg7 hold consecutive values 0x7f080047 to 0x7f08004e, so
     * mykanke_color_bg0 + i equals the constant with suffix i for i from 0 to 7; for example bg0 +
     * 3 is 0x7f08004a, which is bg3.
     */
    public static final int mykanke_color_bg0 = 0x7f080047;
    public static final int mykanke_color_bg1 = 0x7f080048;
    public static final int mykanke_color_bg2 = 0x7f080049;
    public static final int mykanke_color_bg3 = 0x7f08004a;
    public static final int mykanke_color_bg4 = 0x7f08004b;
    public static final int mykanke_color_bg5 = 0x7f08004c;
    public static final int mykanke_color_bg6 = 0x7f08004d;
    public static final int mykanke_color_bg7 = 0x7f08004e;
    public static final int onlive_epg_bg = 0x7f08000d;
    public static final int onlive_played_color = 0x7f080010;
    public static final int onlive_willplaying_color = 0x7f080011;
    public static final int orange = 0x7f080026;
    public static final int player_back_bottom_bg = 0x7f080027;
    public static final int player_time_color = 0x7f08000f;
    public static final int red = 0x7f080006;
    public static final int ring_color = 0x7f080018;
    /**
     * setting_color_bg0 to bg9 likewise run consecutively from 0x7f08004f to 0x7f080058, the
     * highest value in the class; setting_color_bg0 + 9 gives 0x7f080058, which is
     * setting_color_bg9.
     */
    public static final int setting_color_bg0 = 0x7f08004f;
    public static final int setting_color_bg1 = 0x7f080050;
    public static final int setting_color_bg2 = 0x7f080051;
    public static final int setting_color_bg3 = 0x7f080052;
    public static final int setting_color_bg4 = 0x7f080053;
    public static final int setting_color_bg5 = 0x7f080054;
    public static final int setting_color_bg6 = 0x7f080055;
    public static final int setting_color_bg7 = 0x7f080056;
    public static final int setting_color_bg8 = 0x7f080057;
    public static final int setting_color_bg9 = 0x7f080058;
    public static final int text_info_green_color = 0x7f080028;
    public static final int title = 0x7f08000b;
    public static final int title_txt_color = 0x7f080016;
    /**
     * transparent holds 0x7f080000, the lowest value in the class.
     */
    public static final int transparent = 0x7f080000;
    public static final int video_played_color = 0x7f080012;
    public static final int video_willplaying_color = 0x7f080013;
    public static final int vp_control_seekbar_bgcolor_gray = 0x7f08001c;
    public static final int white = 0x7f080014;
    public static final int white_alpha = 0x7f08001e;
    public static final int white_alpha_jiao = 0x7f08001f;
    public static final int white_alpha_weixin = 0x7f080020;
    public static final int yellow = 0x7f08000a;
}
