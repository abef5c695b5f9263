/*
 * Names a block of int constants so other code can refer to each entry by field instead of by raw
 * number. There are no methods, no state and nothing to call or initialise first. The 417 values
 * run from 0x7f020000 to 0x7f0201a0, and each integer in that range is used exactly once, so no
 * two names share a value. The first 412 fields, account through zongyi_icon, are declared in
 * ascending character-code order of their names, and each is one greater than the field before it.
 * The last five break both patterns.
 */
package com.obvivex.tv;

/**
 * Every field is static final with a constant initialiser, so the Java compiler treats each as a
 * compile-time constant. It copies the value into any class that reads it, and the field can serve
 * as a switch case label. A changed value therefore reaches callers only after they are
 * recompiled, and two fields given the same value would make a switch holding both fail to
 * compile. The class is final and declares no constructor, so it gets an implicit public
 * no-argument constructor, but an instance adds nothing because every member is static.
 */
public final class DrawableResources {

    /**
     * account holds the lowest value, and through zongyi_icon each field adds one. A field's
     * offset from 0x7f020000 therefore equals the number of fields declared before it; for
     * example, bg at 0x7f020014 has 20 (0x14) fields ahead of it.
     */
    public static final int account = 0x7f020000;

    /**
     * advert_logo1 and advert_logo2 differ by one only because no other name sorts between them,
     * so reading each by its field avoids depending on that gap.
     */
    public static final int advert_logo1 = 0x7f020001;

    public static final int advert_logo2 = 0x7f020002;

    public static final int all_anime = 0x7f020003;

    public static final int all_children = 0x7f020004;

    public static final int all_documentary = 0x7f020005;

    public static final int all_elderly = 0x7f020006;

    public static final int all_project = 0x7f020007;

    public static final int angle_drama_logo = 0x7f020008;

    public static final int anime_icon = 0x7f020009;

    public static final int api11_item_bg = 0x7f02000a;

    public static final int app_center_download_process_normal = 0x7f02000b;

    public static final int app_center_download_process_press = 0x7f02000c;

    public static final int application_center_bg = 0x7f02000d;

    public static final int application_center_icon = 0x7f02000e;

    /**
     * arrow_66x66 sorts ahead of arrow_left because the digit '6' (0x36) is below the letter 'l'
     * (0x6c), which gives it offset 0x0f and arrow_left 0x10.
     */
    public static final int arrow_66x66 = 0x7f02000f;

    public static final int arrow_left = 0x7f020010;

    public static final int arrow_right = 0x7f020011;

    public static final int back_icon = 0x7f020012;

    public static final int banbengengxin_normal = 0x7f020013;

    /**
     * A name that is a prefix of another sorts first, so bg (offset 0x14) precedes bg_exit_app
     * (0x15) and every other bg_ entry.
     */
    public static final int bg = 0x7f020014;

    public static final int bg_exit_app = 0x7f020015;

    public static final int bg_home_online_alpha = 0x7f020016;

    public static final int bg_setting_right_layout = 0x7f020017;

    public static final int bg_toast = 0x7f020018;

    public static final int bg_topic_alpha = 0x7f020019;

    public static final int bofangshezhi_normal = 0x7f02001a;

    public static final int btn_circle_green_style = 0x7f02001b;

    public static final int btn_download_app = 0x7f02001c;

    public static final int btn_gray = 0x7f02001d;

    public static final int btn_gray_details = 0x7f02001e;

    public static final int btn_green = 0x7f02001f;

    public static final int btn_green_details = 0x7f020020;

    public static final int btn_hollow_drama_selector = 0x7f020021;

    public static final int btn_hollow_selector = 0x7f020022;

    public static final int btn_home_search_normal = 0x7f020023;

    public static final int btn_home_search_selected = 0x7f020024;

    public static final int btn_normal_details_selector = 0x7f020025;

    public static final int btn_normal_selector = 0x7f020026;

    public static final int btn_open_app = 0x7f020027;

    public static final int category_horizontal_default_image = 0x7f020028;

    public static final int category_vertical_default_image = 0x7f020029;

    /**
     * The eight category_window_image_ entries, anim through tv, hold the consecutive values
     * 0x7f02002a to 0x7f020031 in name order.
     */
    public static final int category_window_image_anim = 0x7f02002a;

    public static final int category_window_image_arts = 0x7f02002b;

    public static final int category_window_image_child = 0x7f02002c;

    public static final int category_window_image_docum = 0x7f02002d;

    public static final int category_window_image_film = 0x7f02002e;

    public static final int category_window_image_old = 0x7f02002f;

    public static final int category_window_image_topic = 0x7f020030;

    public static final int category_window_image_tv = 0x7f020031;

    public static final int children_icon = 0x7f020032;

    /**
     * chose, chose1, chose_horizontal and choses take 0x33 to 0x36 in that order. After the shared
     * prefix, '1' (0x31) sorts below '_' (0x5f), which sorts below 's' (0x73).
     */
    public static final int chose = 0x7f020033;

    public static final int chose1 = 0x7f020034;

    public static final int chose_horizontal = 0x7f020035;

    public static final int choses = 0x7f020036;

    public static final int cloud_media = 0x7f020037;

    /**
     * cludemedia follows cloud_media because 'u' sorts after 'o' at the third letter. It precedes
     * cludmedia_style because 'e' sorts before 'm' at the fifth letter.
     */
    public static final int cludemedia = 0x7f020038;

    public static final int cludeuser = 0x7f020039;

    public static final int cludmedia_style = 0x7f02003a;

    public static final int custom = 0x7f02003b;

    public static final int custom_default_bg = 0x7f02003c;

    public static final int default_advert_logo = 0x7f02003d;

    public static final int default_big_image = 0x7f02003e;

    public static final int default_comment_big_logo = 0x7f02003f;

    public static final int default_comment_logo1 = 0x7f020040;

    public static final int default_friend_logo = 0x7f020041;

    public static final int default_horizontal_image = 0x7f020042;

    public static final int default_television_ic = 0x7f020043;

    public static final int default_tv_small_window = 0x7f020044;

    public static final int default_vertical_image = 0x7f020045;

    public static final int del_prompt_logo = 0x7f020046;

    public static final int delete_normal = 0x7f020047;

    public static final int details_comment_obvivex_selector = 0x7f020048;

    public static final int details_comment_sina_selector = 0x7f020049;

    /**
     * The six details_order entries run from 0x4a to 0x4f. The bare name comes first, then its
     * _desc forms, then _normal and _press, since "desc" sorts below "normal", which sorts below
     * "press".
     */
    public static final int details_order = 0x7f02004a;

    public static final int details_order_desc = 0x7f02004b;

    public static final int details_order_desc_normal = 0x7f02004c;

    public static final int details_order_desc_press = 0x7f02004d;

    public static final int details_order_normal = 0x7f02004e;

    public static final int details_order_press = 0x7f02004f;

    public static final int details_play_normal = 0x7f020050;

    public static final int details_play_press = 0x7f020051;

    /**
     * detials_videosource_selector sorts after every details_ entry because its fourth letter 'i'
     * (0x69) is above 'a' (0x61). It therefore takes 0x52, right after details_play_press at 0x51.
     */
    public static final int detials_videosource_selector = 0x7f020052;

    public static final int dianshiju_icon = 0x7f020053;

    public static final int dianying_icon = 0x7f020054;

    public static final int documentary_icon = 0x7f020055;

    public static final int dongman_normal = 0x7f020056;

    public static final int dot_green = 0x7f020057;

    public static final int dot_red = 0x7f020058;

    public static final int drama_default = 0x7f020059;

    public static final int drama_selected = 0x7f02005a;

    public static final int duopinhudong_normal = 0x7f02005b;

    public static final int edit_focus = 0x7f02005c;

    public static final int edit_normal = 0x7f02005d;

    public static final int edit_selected = 0x7f02005e;

    public static final int edit_selector = 0x7f02005f;

    public static final int effect = 0x7f020060;

    public static final int elderly_icon = 0x7f020061;

    public static final int epg_daram_btn = 0x7f020062;

    public static final int epg_online_btn = 0x7f020063;

    /**
     * epg_yiyuyue_btn (0x64) comes before epg_yuyue_btn (0x65) because 'i' sorts below 'u' right
     * after "epg_y".
     */
    public static final int epg_yiyuyue_btn = 0x7f020064;

    public static final int epg_yuyue_btn = 0x7f020065;

    public static final int epg_yuyue_pressed = 0x7f020066;

    public static final int ertong_icon = 0x7f020067;

    public static final int exit_app_btn_selector = 0x7f020068;

    public static final int float_window_style = 0x7f020069;

    public static final int frame_selected = 0x7f02006a;

    public static final int friend_add = 0x7f02006b;

    public static final int friends = 0x7f02006c;

    public static final int friends_item_bg = 0x7f02006d;

    public static final int greenj = 0x7f02006e;

    public static final int guankanlishi = 0x7f02006f;

    public static final int guanyuwomen_normal = 0x7f020070;

    public static final int hit_show_icon = 0x7f020071;

    /**
     * Each hollow_selected_N value equals hollow_normal_N plus 2 (0x72 and 0x74 for N = 1, 0x73
     * and 0x75 for N = 2). That holds only because there are exactly two hollow_normal_ entries.
     */
    public static final int hollow_normal_1 = 0x7f020072;

    public static final int hollow_normal_2 = 0x7f020073;

    public static final int hollow_selected_1 = 0x7f020074;

    public static final int hollow_selected_2 = 0x7f020075;

    public static final int home_nav_selector = 0x7f020076;

    public static final int home_rec_big_shadow = 0x7f020077;

    public static final int home_rec_big_vertical_default = 0x7f020078;

    public static final int home_rec_qiangxianzhuanqu = 0x7f020079;

    public static final int home_rec_qxzq_shadow = 0x7f02007a;

    public static final int home_rec_title_bg = 0x7f02007b;

    public static final int home_search_btn_selector = 0x7f02007c;

    /**
     * ic_launcher sits at offset 0x7d. The ic_ names sort ahead of the icon_ names because '_'
     * (0x5f) is below 'o' (0x6f).
     */
    public static final int ic_launcher = 0x7f02007d;

    public static final int ic_qr_download_bg = 0x7f02007e;

    public static final int ic_qr_sina_bg = 0x7f02007f;

    public static final int ic_qr_weixin_bg = 0x7f020080;

    public static final int ic_search = 0x7f020081;

    /**
     * The three icon_normal_ entries (douban, obvivex, sina at 0x82 to 0x84) are followed by the
     * three icon_press_ entries in the same order (0x85 to 0x87). Each press value is therefore
     * its normal value plus 3; for obvivex, 0x83 and 0x86.
     */
    public static final int icon_normal_douban = 0x7f020082;

    public static final int icon_normal_obvivex = 0x7f020083;

    public static final int icon_normal_sina = 0x7f020084;

    public static final int icon_press_douban = 0x7f020085;

    public static final int icon_press_obvivex = 0x7f020086;

    public static final int icon_press_sina = 0x7f020087;

    public static final int input_method_item_focused = 0x7f020088;

    public static final int input_method_pop_bg = 0x7f020089;

    public static final int input_method_pop_btn_center = 0x7f02008a;

    public static final int input_method_pop_btn_center_normal = 0x7f02008b;

    public static final int input_method_pop_btn_down = 0x7f02008c;

    public static final int input_method_pop_btn_hor_normal = 0x7f02008d;

    public static final int input_method_pop_btn_left = 0x7f02008e;

    public static final int input_method_pop_btn_right = 0x7f02008f;

    public static final int input_method_pop_btn_up = 0x7f020090;

    public static final int input_method_pop_btn_ver_normal = 0x7f020091;

    /**
     * The five input_method_pop_*_selector entries take 0x92 to 0x96 in the order center, down,
     * left, right, up, which is alphabetical rather than directional.
     */
    public static final int input_method_pop_center_selector = 0x7f020092;

    public static final int input_method_pop_down_selector = 0x7f020093;

    public static final int input_method_pop_left_selector = 0x7f020094;

    public static final int input_method_pop_right_selector = 0x7f020095;

    public static final int input_method_pop_up_selector = 0x7f020096;

    public static final int input_normal_selector = 0x7f020097;

    public static final int intelligent_recommendation = 0x7f020098;

    public static final int intelligent_recommendation_icon = 0x7f020099;

    public static final int item_hollow_selector = 0x7f02009a;

    public static final int item_selector = 0x7f02009b;

    public static final int jiangxiang = 0x7f02009c;

    public static final int jiankangyangsheng = 0x7f02009d;

    public static final int jilupian_icon = 0x7f02009e;

    public static final int jingpintuijian = 0x7f02009f;

    public static final int katongrenwu = 0x7f0200a0;

    public static final int keyboard_item_btn_normal = 0x7f0200a1;

    public static final int keyboard_item_btn_selector = 0x7f0200a2;

    public static final int keyboard_tab_item_btn_selector = 0x7f0200a3;

    public static final int kill_ram1 = 0x7f0200a4;

    public static final int kill_ram2 = 0x7f0200a5;

    public static final int label_anim = 0x7f0200a6;

    public static final int label_arts = 0x7f0200a7;

    public static final int label_jilupian = 0x7f0200a8;

    public static final int label_movie = 0x7f0200a9;

    public static final int label_tv = 0x7f0200aa;

    public static final int laonian_icon = 0x7f0200ab;

    public static final int left_arrow = 0x7f0200ac;

    public static final int list_icon = 0x7f0200ad;

    /**
     * load_progressbar and load_progressbar1 (0xae, 0xaf) come before loadbg (0xb0) because, after
     * "load", '_' (0x5f) is below 'b' (0x62).
     */
    public static final int load_progressbar = 0x7f0200ae;

    public static final int load_progressbar1 = 0x7f0200af;

    public static final int loadbg = 0x7f0200b0;

    public static final int local_add_logo = 0x7f0200b1;

    public static final int local_minus_logo = 0x7f0200b2;

    public static final int logo_home = 0x7f0200b3;

    public static final int logo_v_play = 0x7f0200b4;

    public static final int long_line = 0x7f0200b5;

    public static final int mediacontroller_button = 0x7f0200b6;

    /**
     * mediacontroller_pause (0xb7) precedes mediacontroller_play (0xb8) because, after the shared
     * "pa"/"pl" start, 'a' is below 'l'.
     */
    public static final int mediacontroller_pause = 0x7f0200b7;

    public static final int mediacontroller_play = 0x7f0200b8;

    public static final int message_center = 0x7f0200b9;

    public static final int mingxingxiu_icon = 0x7f0200ba;

    public static final int more_qiangxian = 0x7f0200bb;

    public static final int more_zntj = 0x7f0200bc;

    public static final int music_icon = 0x7f0200bd;

    public static final int mv_arrow_down = 0x7f0200be;

    public static final int mv_arrow_left = 0x7f0200bf;

    public static final int mv_arrow_right = 0x7f0200c0;

    public static final int mv_bg = 0x7f0200c1;

    public static final int mv_btns_shadow = 0x7f0200c2;

    /**
     * mv_categoty_bgN for N from 1 to 7 equals 0x7f0200c2 plus N, so bg4 is 0x7f0200c6. With
     * single-digit suffixes, numeric and character order stay in step.
     */
    public static final int mv_categoty_bg1 = 0x7f0200c3;

    public static final int mv_categoty_bg2 = 0x7f0200c4;

    public static final int mv_categoty_bg3 = 0x7f0200c5;

    public static final int mv_categoty_bg4 = 0x7f0200c6;

    public static final int mv_categoty_bg5 = 0x7f0200c7;

    public static final int mv_categoty_bg6 = 0x7f0200c8;

    public static final int mv_categoty_bg7 = 0x7f0200c9;

    public static final int mv_default_horizental_big = 0x7f0200ca;

    public static final int mv_default_horizental_small = 0x7f0200cb;

    public static final int mv_filter_item_bg = 0x7f0200cc;

    public static final int mv_horizental_big_shadow = 0x7f0200cd;

    public static final int mv_horizental_small_shadow = 0x7f0200ce;

    public static final int mv_ic_del = 0x7f0200cf;

    public static final int mv_ic_play = 0x7f0200d0;

    public static final int mv_radio_btn_bg1 = 0x7f0200d1;

    /**
     * Character ordering puts mv_radio_btn_bg10 (0xd2) right after bg1, its prefix, and before
     * bg2, because '1' is below '2'. So bgN for N from 2 to 9 equals 0x7f0200d1 plus N (bg9 is
     * 0xda). bg10 is not 0xd1 plus 10 = 0xdb; that value belongs to mv_radio_btn_focus_bg.
     */
    public static final int mv_radio_btn_bg10 = 0x7f0200d2;

    public static final int mv_radio_btn_bg2 = 0x7f0200d3;

    public static final int mv_radio_btn_bg3 = 0x7f0200d4;

    public static final int mv_radio_btn_bg4 = 0x7f0200d5;

    public static final int mv_radio_btn_bg5 = 0x7f0200d6;

    public static final int mv_radio_btn_bg6 = 0x7f0200d7;

    public static final int mv_radio_btn_bg7 = 0x7f0200d8;

    public static final int mv_radio_btn_bg8 = 0x7f0200d9;

    public static final int mv_radio_btn_bg9 = 0x7f0200da;

    public static final int mv_radio_btn_focus_bg = 0x7f0200db;

    /**
     * mv_radio_collect_selected (0xdc) sorts before mv_radio_collect_unselected (0xdd) since 's'
     * is below 'u'. The other mv_radio_*_unselected entries follow in name order up to 0xe2.
     */
    public static final int mv_radio_collect_selected = 0x7f0200dc;

    public static final int mv_radio_collect_unselected = 0x7f0200dd;

    public static final int mv_radio_forward_unselected = 0x7f0200de;

    public static final int mv_radio_max_unselected = 0x7f0200df;

    public static final int mv_radio_order_unselected = 0x7f0200e0;

    public static final int mv_radio_random_unselected = 0x7f0200e1;

    public static final int mv_radio_single_unselected = 0x7f0200e2;

    public static final int mv_ranking_down = 0x7f0200e3;

    /**
     * mv_ranking_e sits between mv_ranking_down and mv_ranking_up because 'd' < 'e' < 'u', giving
     * 0xe3, 0xe4 and 0xe5.
     */
    public static final int mv_ranking_e = 0x7f0200e4;

    public static final int mv_ranking_up = 0x7f0200e5;

    /**
     * mv_top_1 to mv_top_3 take 0xe6 to 0xe8, so mv_top_N equals 0x7f0200e5 plus N.
     * mv_top_shortline follows at 0xe9 because digits sort below letters.
     */
    public static final int mv_top_1 = 0x7f0200e6;

    public static final int mv_top_2 = 0x7f0200e7;

    public static final int mv_top_3 = 0x7f0200e8;

    public static final int mv_top_shortline = 0x7f0200e9;

    public static final int my_collection_icon = 0x7f0200ea;

    public static final int my_recommend = 0x7f0200eb;

    public static final int my_recommend_top_logo = 0x7f0200ec;

    public static final int myfriends_corners_bg_white_alpha = 0x7f0200ed;

    public static final int myratingbar = 0x7f0200ee;

    public static final int news_shadow = 0x7f0200ef;

    public static final int news_shadow_small = 0x7f0200f0;

    public static final int news_topic_icon = 0x7f0200f1;

    public static final int news_topic_item_selector = 0x7f0200f2;

    public static final int news_topic_off = 0x7f0200f3;

    public static final int news_topic_on = 0x7f0200f4;

    public static final int online_collect_icon = 0x7f0200f5;

    public static final int online_common_icon = 0x7f0200f6;

    public static final int online_function_item_bg = 0x7f0200f7;

    public static final int online_hot_icon = 0x7f0200f8;

    public static final int online_play_icon = 0x7f0200f9;

    public static final int online_player_guide = 0x7f0200fa;

    public static final int online_small_window_selector = 0x7f0200fb;

    public static final int online_video_shadow = 0x7f0200fc;

    public static final int onlive_epg_windowbg = 0x7f0200fd;

    public static final int onlive_video_icon = 0x7f0200fe;

    public static final int other_normal = 0x7f0200ff;

    /**
     * other_press at 0x7f020100 is other_normal (0x7f0200ff) plus one; the run continues across
     * the carry from 0xff to 0x100 with no gap.
     */
    public static final int other_press = 0x7f020100;

    public static final int personal_collection = 0x7f020101;

    public static final int pianhaoshezhi_normal = 0x7f020102;

    public static final int playpause_danmu_bg = 0x7f020103;

    public static final int process_normal = 0x7f020104;

    public static final int process_press_light_green = 0x7f020105;

    public static final int process_press_light_red = 0x7f020106;

    /**
     * progerss_bar_light_green (0x107) sorts between process_press_light_red (0x106) and
     * progress_bar (0x109). "proc" sorts before "prog" because 'c' < 'g', and "proge" before
     * "progr" because 'e' < 'r'.
     */
    public static final int progerss_bar_light_green = 0x7f020107;

    public static final int progerss_bar_light_red = 0x7f020108;

    public static final int progress_bar = 0x7f020109;

    public static final int progress_bar_bg = 0x7f02010a;

    public static final int progress_bg = 0x7f02010b;

    public static final int progress_normal = 0x7f02010c;

    public static final int progress_press = 0x7f02010d;

    public static final int progress_slider_new = 0x7f02010e;

    /**
     * progressbar (0x10f) lies six above progress_bar (0x109). The six progress_ entries,
     * progress_bar included, fill 0x109 to 0x10e first, because '_' (0x5f) is below 'b' (0x62).
     */
    public static final int progressbar = 0x7f02010f;

    public static final int progressl = 0x7f020110;

    public static final int progressl_new = 0x7f020111;

    public static final int project = 0x7f020112;

    public static final int project_icon = 0x7f020113;

    public static final int qingchushuju_normal = 0x7f020114;

    public static final int quanbudianshiju = 0x7f020115;

    public static final int quanbudianying = 0x7f020116;

    public static final int quanbuzongyi = 0x7f020117;

    public static final int recently_watched = 0x7f020118;

    public static final int recommend_tag_image = 0x7f020119;

    public static final int redj = 0x7f02011a;

    public static final int right_arrow = 0x7f02011b;

    public static final int screening_normal = 0x7f02011c;

    public static final int scrubber_control_disabled_holo = 0x7f02011d;

    public static final int scrubber_control_focused_holo = 0x7f02011e;

    public static final int scrubber_control_normal_holo = 0x7f02011f;

    public static final int scrubber_control_pressed_holo = 0x7f020120;

    /**
     * The nine scrubber_ entries occupy 0x11d to 0x125 in name order, with the control_ forms
     * ahead of primary, progress, secondary and track.
     */
    public static final int scrubber_control_selector_holo = 0x7f020121;

    public static final int scrubber_primary_holo = 0x7f020122;

    public static final int scrubber_progress_horizontal_holo_dark = 0x7f020123;

    public static final int scrubber_secondary_holo = 0x7f020124;

    public static final int scrubber_track_holo_dark = 0x7f020125;

    public static final int search_list_view_divider = 0x7f020126;

    public static final int search_second_normal = 0x7f020127;

    public static final int selected = 0x7f020128;

    public static final int setting_about_us = 0x7f020129;

    public static final int setting_arrow_right = 0x7f02012a;

    public static final int setting_clean_data = 0x7f02012b;

    public static final int setting_home_logo = 0x7f02012c;

    public static final int setting_multi_screen_left_image = 0x7f02012d;

    public static final int setting_multi_screeninter = 0x7f02012e;

    public static final int setting_play_setup = 0x7f02012f;

    public static final int setting_preference_setup = 0x7f020130;

    public static final int setting_qq_logo = 0x7f020131;

    public static final int setting_setup_item_selector = 0x7f020132;

    public static final int setting_setup_value_checked = 0x7f020133;

    public static final int setting_suggestion_feedback = 0x7f020134;

    public static final int setting_version_updates = 0x7f020135;

    public static final int setting_wallpapers_sutep = 0x7f020136;

    public static final int setting_weather_setup_selector = 0x7f020137;

    public static final int setting_weibo_logo = 0x7f020138;

    public static final int setting_weixin_helper = 0x7f020139;

    /**
     * shad_horizontal_big (0x13a) precedes every shadow_ entry because, after "shad", '_' (0x5f)
     * is below 'o' (0x6f).
     */
    public static final int shad_horizontal_big = 0x7f02013a;

    public static final int shadow_horizontal_samll = 0x7f02013b;

    public static final int shadow_rect = 0x7f02013c;

    public static final int shadow_squre = 0x7f02013d;

    public static final int shadow_vertical_big = 0x7f02013e;

    public static final int shadow_vertical_small = 0x7f02013f;

    public static final int shipindianji_icon = 0x7f020140;

    public static final int small_wind_bg = 0x7f020141;

    public static final int social_recommendation = 0x7f020142;

    public static final int social_recommendation_icon = 0x7f020143;

    public static final int sound_minus = 0x7f020144;

    /**
     * sound_minuspress (0x145) sorts right after its own prefix sound_minus (0x144). The same
     * holds for sound_plus (0x146) and sound_pluspress (0x147).
     */
    public static final int sound_minuspress = 0x7f020145;

    public static final int sound_plus = 0x7f020146;

    public static final int sound_pluspress = 0x7f020147;

    public static final int source_bg = 0x7f020148;

    public static final int splash_bg = 0x7f020149;

    public static final int sport_bg = 0x7f02014a;

    public static final int sport_home_item_bg = 0x7f02014b;

    public static final int sports = 0x7f02014c;

    public static final int sports_left_menu_child_bg = 0x7f02014d;

    public static final int sports_left_menu_parent_bg = 0x7f02014e;

    public static final int star_icon = 0x7f02014f;

    public static final int star_ratingbar_half = 0x7f020150;

    /**
     * star_ratingbar_off (0x151) precedes star_ratingbar_on (0x152) since 'f' is below 'n';
     * star_ratingbar_half comes first at 0x150.
     */
    public static final int star_ratingbar_off = 0x7f020151;

    public static final int star_ratingbar_on = 0x7f020152;

    public static final int star_window_selector = 0x7f020153;

    public static final int text_info_style = 0x7f020154;

    public static final int the_clude_media = 0x7f020155;

    public static final int the_joy_icon = 0x7f020156;

    public static final int the_movie_icon = 0x7f020157;

    public static final int the_my_account = 0x7f020158;

    public static final int the_my_friends = 0x7f020159;

    public static final int the_news_icon = 0x7f02015a;

    public static final int the_often_look_channel = 0x7f02015b;

    public static final int tianqishezhi_normal = 0x7f02015c;

    public static final int tiyu_icon = 0x7f02015d;

    public static final int tongbuzhuiju = 0x7f02015e;

    /**
     * top10_11 to top10_13 (0x15f to 0x161) precede top1j to top4j because, after "top1", the
     * digit '0' is below 'j'. So topNj equals 0x7f020161 plus N; for example, top3j is 0x164.
     */
    public static final int top10_11 = 0x7f02015f;

    public static final int top10_12 = 0x7f020160;

    public static final int top10_13 = 0x7f020161;

    public static final int top1j = 0x7f020162;

    public static final int top2j = 0x7f020163;

    public static final int top3j = 0x7f020164;

    public static final int top4j = 0x7f020165;

    /**
     * top_message_center (0x166) follows top4j because '_' (0x5f) is above every digit.
     */
    public static final int top_message_center = 0x7f020166;

    public static final int top_weather = 0x7f020167;

    public static final int transparent_bg = 0x7f020168;

    public static final int tv_series_icon = 0x7f020169;

    public static final int user_barcode_bg = 0x7f02016a;

    public static final int variety_icon = 0x7f02016b;

    public static final int vertical_small_bg = 0x7f02016c;

    public static final int video_del_btn = 0x7f02016d;

    public static final int video_details_arrow = 0x7f02016e;

    public static final int video_details_del_cpl = 0x7f02016f;

    public static final int video_player_guide = 0x7f020170;

    /**
     * The minlus selector (0x171) precedes the plus selector (0x172) only because 'm' sorts below
     * 'p'.
     */
    public static final int video_set_volume_minlus_selector = 0x7f020171;

    public static final int video_set_volume_plus_selector = 0x7f020172;

    public static final int video_source_selected = 0x7f020173;

    public static final int videonewsbg = 0x7f020174;

    public static final int videoplayer_bg = 0x7f020175;

    public static final int vp_control_bg = 0x7f020176;

    public static final int vp_control_forward = 0x7f020177;

    public static final int vp_control_play_pause = 0x7f020178;

    /**
     * The four vp_load_ entries (0x179 to 0x17c) follow the three vp_control_ entries and precede
     * vp_process (0x17d) and vp_seekbar_normal (0x17e).
     */
    public static final int vp_load_left_right = 0x7f020179;

    public static final int vp_load_menu = 0x7f02017a;

    public static final int vp_load_ok = 0x7f02017b;

    public static final int vp_load_top_buttom = 0x7f02017c;

    public static final int vp_process = 0x7f02017d;

    public static final int vp_seekbar_normal = 0x7f02017e;

    public static final int wangluoshoubo = 0x7f02017f;

    public static final int wangmeiguanzhudu_icon = 0x7f020180;

    public static final int wangpaizongyi = 0x7f020181;

    public static final int watch_the_history_icon = 0x7f020182;

    public static final int weather_setup_bg = 0x7f020183;

    public static final int weather_setup_pressed = 0x7f020184;

    public static final int wechat_recommend = 0x7f020185;

    public static final int weibo_icon = 0x7f020186;

    public static final int weixin = 0x7f020187;

    public static final int weixin_data_default_bg = 0x7f020188;

    public static final int weixin_default_user = 0x7f020189;

    public static final int weixin_image = 0x7f02018a;

    public static final int weixin_image_item_selector = 0x7f02018b;

    public static final int weixin_image_selector = 0x7f02018c;

    public static final int weixin_kuang = 0x7f02018d;

    public static final int weixin_load_bg = 0x7f02018e;

    /**
     * weixindialog_style (0x18f) comes after every weixin_ entry, since '_' (0x5f) is below 'd'
     * (0x64); the bare weixin sorts first at 0x187.
     */
    public static final int weixindialog_style = 0x7f02018f;

    public static final int weixinhelp_style = 0x7f020190;

    public static final int weixinhelp_textstyle = 0x7f020191;

    public static final int weixinzhushou_normal = 0x7f020192;

    public static final int xinfanqiangdang = 0x7f020193;

    public static final int xuanji_item_1_selected = 0x7f020194;

    public static final int yellowj = 0x7f020195;

    public static final int yijianfankui_normal = 0x7f020196;

    public static final int yingyongzhongxin_normal = 0x7f020197;

    public static final int yule_icon = 0x7f020198;

    public static final int zhuanti_icon = 0x7f020199;

    public static final int zixun_icon = 0x7f02019a;

    /**
     * zongyi_icon closes the ordered run at offset 0x19b = 411, which matches the 411 fields
     * declared ahead of it.
     */
    public static final int zongyi_icon = 0x7f02019b;

    /**
     * From lime_green on, names no longer follow character order, yet values still climb by one
     * for lime_green (0x19c) and white (0x19d).
     */
    public static final int lime_green = 0x7f02019c;
    public static final int white = 0x7f02019d;
    /**
     * myblack is declared before mygreen but holds the higher value (0x19f against 0x19e), so here
     * declaration order and value order differ. Anything that sorts by value sees mygreen first.
     */
    public static final int myblack = 0x7f02019f;
    public static final int mygreen = 0x7f02019e;
    /**
     * myyellow holds the largest value, 0x7f0201a0, offset 416. With 417 fields and 417 distinct
     * values from offset 0 to 416, the range has no gap and no repeat.
     */
    public static final int myyellow = 0x7f0201a0;
}
