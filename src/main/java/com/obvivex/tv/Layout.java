/*
 * Gives each named entry a fixed int identifier so other code can refer to it by name instead of
 * by number. Each constant is a public static final int set from a literal, so it is a
 * compile-time constant that javac copies into every class that reads it; a changed value reaches
 * those callers only after they are recompiled. The values form one unbroken run from 0x7f030000,
 * rising by one per entry in declaration order, so none repeats. Their upper half, 0x7f03, differs
 * from the 0x7f0c in Id and the 0x7f05 in Raw, so a value here never equals one from those
 * classes.
 */
package com.obvivex.tv;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but the class has no instance state and every member is static, so callers only
 * read the constants through the class name.
 */
public final class Layout {
    /**
     * First entry and base of the run: subtracting 0x7f030000 from any value in this class gives
     * that entry's position, counted from zero. The leading hex digit 7 leaves the int sign bit
     * clear, so this is the positive number 2130903040, and every later value is larger and still
     * positive.
     */
    public static final int application_center_fragment=0x7f030000;
    /**
     * Each entry is one more than the entry above it. Here 0x7f030000 + 1 = 0x7f030001, which is
     * position 1, so lookups by value and by position agree as long as this step of one holds.
     */
    public static final int application_center_item_layout=0x7f030001;
    public static final int appointment_activity=0x7f030002;
    public static final int base_activity=0x7f030003;
    public static final int behavior_delete_dialog=0x7f030004;
    public static final int channel_activity=0x7f030005;
    public static final int channel_children_filter_window=0x7f030006;
    public static final int channel_classify_item=0x7f030007;
    public static final int channel_classify_local_item=0x7f030008;
    public static final int channel_collect_activity=0x7f030009;
    public static final int channel_collect_fragment=0x7f03000a;
    public static final int channel_collect_item_layout=0x7f03000b;
    /**
     * The name differs from channel_collect_item_layout only by the trailing 1, but the value is
     * the next one, 0x7f03000c against 0x7f03000b, so the two names are not interchangeable and a
     * mistyped suffix silently selects the other entry.
     */
    public static final int channel_collect_item_layout1=0x7f03000c;
    public static final int channel_custom_filter_window=0x7f03000d;
    public static final int channel_date_item=0x7f03000e;
    public static final int channel_feture_category_item=0x7f03000f;
    /**
     * The run crosses from 0x7f03000f to 0x7f030010 here. The low part is hexadecimal, so this is
     * still a step of exactly one, and the entry sits at position 16, not 10.
     */
    public static final int channel_filter_item=0x7f030010;
    public static final int channel_filter_window=0x7f030011;
    public static final int channel_fragment=0x7f030012;
    public static final int channel_fragment_right=0x7f030013;
    public static final int channel_hot_news_or_sports_fragment=0x7f030014;
    public static final int channel_hot_program_fragment=0x7f030015;
    public static final int channel_info_and_joy_fragment=0x7f030016;
    public static final int channel_left_menu_layout=0x7f030017;
    public static final int channel_programs_item=0x7f030018;
    public static final int channel_star_filter_window=0x7f030019;
    public static final int channel_third_fragment=0x7f03001a;
    public static final int channel_topic_fragment=0x7f03001b;
    public static final int cludemedia_activity=0x7f03001c;
    /**
     * Like the other names ending in 1, this is a separate entry with its own value, 0x7f03001d,
     * one above cludemedia_activity at 0x7f03001c.
     */
    public static final int cludemedia_activity1=0x7f03001d;
    public static final int cludemedia_item=0x7f03001e;
    public static final int cludemediashowiamgeactivity=0x7f03001f;
    /**
     * Position 32, since 0x20 is 32; halfway marks like this make it quick to check by hand that
     * no value was skipped, because the line count from the first entry must equal the low part of
     * the value.
     */
    public static final int custom_toast=0x7f030020;
    public static final int execute_apk_float_view=0x7f030021;
    public static final int exit_app_dialog=0x7f030022;
    public static final int home_category_custom_window=0x7f030023;
    public static final int home_category_fragment=0x7f030024;
    public static final int home_category_nav=0x7f030025;
    public static final int home_fragment_activity=0x7f030026;
    public static final int home_mykanke_fragment=0x7f030027;
    public static final int home_online_fragment=0x7f030028;
    public static final int home_rec_category_item=0x7f030029;
    public static final int home_rec_category_window=0x7f03002a;
    public static final int home_recommend_category=0x7f03002b;
    public static final int home_recommend_fragment=0x7f03002c;
    public static final int home_recommend_item_fragment=0x7f03002d;
    public static final int home_setting_fragment=0x7f03002e;
    public static final int home_top=0x7f03002f;
    public static final int hot_news_or_sports_list_item=0x7f030030;
    public static final int input_method_all_keys_panel=0x7f030031;
    public static final int input_method_bihua_panel=0x7f030032;
    public static final int input_method_key_pop=0x7f030033;
    public static final int input_method_panel=0x7f030034;
    public static final int input_method_t9_and_pinyin_panel=0x7f030035;
    public static final int intelligent_epg=0x7f030036;
    public static final int load_source_gv_item=0x7f030037;
    public static final int loading_and_error=0x7f030038;
    public static final int loading_dialog=0x7f030039;
    public static final int loading_progress=0x7f03003a;
    public static final int localmusic=0x7f03003b;
    /**
     * Shares the simple name main with Id.main but holds 0x7f03003c, position 60, instead of
     * 0x7f0c0000. Code that statically imports both classes' main gets an ambiguous name, so the
     * class must be named at the point of use.
     */
    public static final int main=0x7f03003c;
    public static final int mediacontroller=0x7f03003d;
    public static final int message_center_activity=0x7f03003e;
    public static final int message_center_list_item=0x7f03003f;
    public static final int music_activity=0x7f030040;
    public static final int mv_category_listview_item=0x7f030041;
    public static final int mv_collect_activity=0x7f030042;
    public static final int mv_collect_fragment=0x7f030043;
    public static final int mv_concert_activity=0x7f030044;
    public static final int mv_concert_fragment=0x7f030045;
    public static final int mv_filter_activity=0x7f030046;
    public static final int mv_filter_left=0x7f030047;
    public static final int mv_filter_listview_item=0x7f030048;
    public static final int mv_gv_item=0x7f030049;
    public static final int mv_gv_ranking_item=0x7f03004a;
    public static final int mv_premiere_activity=0x7f03004b;
    public static final int mv_premiere_fragment=0x7f03004c;
    public static final int mv_radio_activity=0x7f03004d;
    public static final int mv_radio_gridview_item=0x7f03004e;
    public static final int mv_ranking_list_activity=0x7f03004f;
    /**
     * Position 80 (0x50). The mv_ entries before and after this one run without gaps, so each name
     * in the group maps to exactly one value and no two share it.
     */
    public static final int mv_ranking_list_fragment=0x7f030050;
    public static final int mv_search=0x7f030051;
    public static final int mv_search_result=0x7f030052;
    public static final int mv_search_result_grid_view_item=0x7f030053;
    public static final int myfriend_item=0x7f030054;
    public static final int myfriends_add_activity=0x7f030055;
    public static final int myfriends_add_friends=0x7f030056;
    public static final int myfriends_attention=0x7f030057;
    public static final int myfriends_details_info=0x7f030058;
    public static final int myfriends_details_main=0x7f030059;
    public static final int myfriends_details_recommend=0x7f03005a;
    public static final int myfriends_friends=0x7f03005b;
    public static final int myfriends_gridview_item=0x7f03005c;
    public static final int myfriends_main=0x7f03005d;
    public static final int myfriends_new=0x7f03005e;
    public static final int news_navigation_activity=0x7f03005f;
    public static final int news_navigation_item_fragment=0x7f030060;
    public static final int news_topic_activity=0x7f030061;
    public static final int news_topic_listview_item=0x7f030062;
    public static final int news_topic_listview_item_item=0x7f030063;
    public static final int onlive_dema_choose=0x7f030064;
    public static final int page_show_error=0x7f030065;
    public static final int picture_viewer=0x7f030066;
    /**
     * Because these fields are constant variables, they can appear as case labels in a switch on
     * an int. Since no two values here are equal, no pair of case labels taken from this class can
     * clash at compile time.
     */
    public static final int player_activity=0x7f030067;
    public static final int player_back_advert_popupwindow=0x7f030068;
    public static final int player_back_popupwindow_view=0x7f030069;
    public static final int player_back_window_online_item=0x7f03006a;
    public static final int playpause_window_view=0x7f03006b;
    public static final int prerelease_area_activity=0x7f03006c;
    public static final int prerelease_area_gridview_item=0x7f03006d;
    public static final int regulation_activity=0x7f03006e;
    public static final int search=0x7f03006f;
    public static final int search_hot_word_gridview_item=0x7f030070;
    public static final int search_nav=0x7f030071;
    public static final int search_result=0x7f030072;
    public static final int search_result_gridview_item=0x7f030073;
    public static final int setting_about_us=0x7f030074;
    public static final int setting_aboutus_content_layout=0x7f030075;
    public static final int setting_application_center_activity=0x7f030076;
    public static final int setting_clear_cache_data=0x7f030077;
    public static final int setting_kill_running_pocess_activity=0x7f030078;
    public static final int setting_multi_screen_activity=0x7f030079;
    public static final int setting_play_setup=0x7f03007a;
    public static final int setting_preference_setup=0x7f03007b;
    public static final int setting_setup_bg_item=0x7f03007c;
    public static final int setting_suggestion_feedback=0x7f03007d;
    public static final int setting_version_update=0x7f03007e;
    public static final int setting_wallpaper_setup=0x7f03007f;
    /**
     * Position 128 (0x80), where the top bit of the low byte first becomes set. The int sign bit
     * lies in the unchanged upper half 0x7f03, so the value, 2130903168, stays positive and
     * compares in the same order as the positions.
     */
    public static final int setting_weather_setup=0x7f030080;
    public static final int setting_weather_setup_bottom=0x7f030081;
    public static final int setting_weather_setup_list_item=0x7f030082;
    public static final int setting_weather_setup_select_city=0x7f030083;
    public static final int setting_weixin_helper=0x7f030084;
    public static final int splash_activity=0x7f030085;
    public static final int sport_left_menu_layout=0x7f030086;
    public static final int star_details_activity=0x7f030087;
    public static final int star_details_info_fragment=0x7f030088;
    public static final int star_details_videos_fragment=0x7f030089;
    public static final int star_details_videos_gridview_item=0x7f03008a;
    /**
     * The name top is a prefix of the top_mv_ and topic_ names that follow, but each of these is
     * its own field with its own value; matching by name prefix would not group them by value.
     */
    public static final int top=0x7f03008b;
    public static final int top_mv_collect=0x7f03008c;
    public static final int top_mv_concert=0x7f03008d;
    public static final int top_mv_premiere=0x7f03008e;
    public static final int top_mv_radio=0x7f03008f;
    public static final int top_mv_ranking_list=0x7f030090;
    public static final int topic_details=0x7f030091;
    public static final int topic_details_fragment=0x7f030092;
    public static final int topic_details_gridview_item=0x7f030093;
    public static final int user_barcode_layout=0x7f030094;
    public static final int user_login=0x7f030095;
    public static final int user_personal_info=0x7f030096;
    public static final int user_register=0x7f030097;
    public static final int video_details_comment_child_item=0x7f030098;
    /**
     * This entry and video_details_comment_fragments below differ only by a final s, and they hold
     * neighbouring values, 0x7f030099 and 0x7f03009a.
     */
    public static final int video_details_comment_fragment=0x7f030099;
    public static final int video_details_comment_fragments=0x7f03009a;
    public static final int video_details_comment_item=0x7f03009b;
    /**
     * Holds 0x7f03009c, and the list entry after it holds 0x7f03009d. The values follow
     * declaration order, not the alphabetical order of the names, so sorting the names does not
     * reproduce the order of the values.
     */
    public static final int video_details_comment_obvivex_fragment=0x7f03009c;
    public static final int video_details_comment_list_fragment=0x7f03009d;
    public static final int video_details_drama_fragment=0x7f03009e;
    public static final int video_details_drama_gridview_item=0x7f03009f;
    public static final int video_details_drama_listview_item=0x7f0300a0;
    public static final int video_details_fragment_activity=0x7f0300a1;
    public static final int video_details_playinfo_fragment=0x7f0300a2;
    public static final int video_details_playinfo_image=0x7f0300a3;
    public static final int video_details_playinfo_videoinfo=0x7f0300a4;
    public static final int video_details_popupwindow_listview_item=0x7f0300a5;
    public static final int video_details_recommend_fragment=0x7f0300a6;
    public static final int video_details_recommend_item=0x7f0300a7;
    public static final int video_details_recommend_listview_item=0x7f0300a8;
    public static final int video_details_resource_item=0x7f0300a9;
    public static final int video_details_star_image_window=0x7f0300aa;
    public static final int video_details_star_show_fragment=0x7f0300ab;
    public static final int video_details_star_show_gridview_item=0x7f0300ac;
    public static final int video_details_star_show_listview_item=0x7f0300ad;
    public static final int video_details_star_show_popupwindow=0x7f0300ae;
    public static final int video_details_tv_popupwindow=0x7f0300af;
    /**
     * Position 176 (0xb0). The run continues with steps of one through the popup-window entries up
     * to 0x7f0300b5.
     */
    public static final int video_details_tv_popupwindow_gridview_item=0x7f0300b0;
    public static final int video_details_zhibo_popupwindow=0x7f0300b1;
    public static final int video_details_zhibo_popupwindow_item=0x7f0300b2;
    public static final int video_details_zhibo_yuyue_popupwindow_item=0x7f0300b3;
    public static final int video_details_zongyi_popupwindow=0x7f0300b4;
    public static final int video_details_zongyi_popupwindow_right_item=0x7f0300b5;
    public static final int videoplay_mvwindow_item=0x7f0300b6;
    public static final int videoplay_newswindow=0x7f0300b7;
    public static final int videoplay_newswindow_item=0x7f0300b8;
    public static final int videoplay_onlivesource_listview_item=0x7f0300b9;
    public static final int videoplay_setting_listview_item=0x7f0300ba;
    /**
     * The names videoplaye_onliver, videoplayer_back_online_item and videoplayernew differ from
     * videoplay_ and from each other by single letters. Each is a separate constant, and only the
     * exact spelling selects its value.
     */
    public static final int videoplaye_onliver=0x7f0300bb;
    public static final int videoplaye_onliver_hinit_window=0x7f0300bc;
    public static final int videoplayer_back_online_item=0x7f0300bd;
    public static final int videoplayer_onlive_changesource=0x7f0300be;
    public static final int videoplayernew=0x7f0300bf;
    /**
     * Position 192 (0xc0). This is the last block of sixteen, ending at 0xcf on the final line.
     */
    public static final int videoplaysetwindow=0x7f0300c0;
    public static final int videoplaysetwindow_videoclarity=0x7f0300c1;
    public static final int videoplaysetwindow_videomedia=0x7f0300c2;
    public static final int videoplaysetwindow_videouri=0x7f0300c3;
    public static final int videoplayview_setscale=0x7f0300c4;
    public static final int videoplayview_setvolume=0x7f0300c5;
    public static final int videoset_item=0x7f0300c6;
    public static final int vp_onlive_loading=0x7f0300c7;
    public static final int vp_seek_popuwindow_time=0x7f0300c8;
    public static final int vp_video_loading=0x7f0300c9;
    public static final int weixin_bottom_layout=0x7f0300ca;
    public static final int weixin_cloud_item=0x7f0300cb;
    public static final int weixin_images_item=0x7f0300cc;
    public static final int weixin_native_window=0x7f0300cd;
    public static final int weixinimage_fragment=0x7f0300ce;
    /**
     * Last entry at 0x7f0300cf. Since 0xcf is 207, the run holds 208 entries, positions 0 through
     * 207, and its largest value, 2130903247, is well below Integer.MAX_VALUE, 2147483647. The
     * first value above the run is 0x7f0300d0, which no field in this class uses.
     */
    public static final int weixinimage_fragment_activity=0x7f0300cf;
}
