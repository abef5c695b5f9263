/*
 * Maps each dimension name used by the app to a fixed int ID, so other classes can refer to an
 * entry by name instead of a raw number. There are no methods and no state that changes at run
 * time: every member is a public static final int set from a literal, which makes it a
 * compile-time constant. Java copies such constants into every class that reads them, so a changed
 * value here reaches a caller only after that caller is recompiled. The same property lets any of
 * these names serve as a switch case label. Values are neither sorted nor derived from one
 * another, so each must be read by its own name.
 */
package com.obvivex.tv;

/**
 * 资源ID的获取类表
 * 
 * 
 */
public final class Dimen {

    /**
     * default_gap holds 0x7f090038, one above videoload_MarqueeTextView_width (0x7f090037) and one
     * below font_34px (0x7f090039), both declared far away. Fields are grouped by screen or by
     * name, not by value, so the next free value cannot be read off a field's neighbours in the
     * source.
     */
    public static final int default_gap = 0x7f090038;

    /**
     * The ten values 0x7f0900ba to 0x7f0900c3 are split across two places. This field takes
     * 0x...ba, while clude_gridivew_vertical_space (0x...bb) and channel_gridview_horizontal_space
     * (0x...bc) are declared further down beside the channel_line fields. The filter and
     * comment_arror fields that follow resume at 0x...bd, so this line and the next differ by 3,
     * not by 1.
     */
    public static final int channel_gridivew_vertical_space = 0x7f0900ba;

    public static final int channel_filter_item_width = 0x7f0900bd;

    public static final int channel_filter_item_padding = 0x7f0900be;

    public static final int channel_filter_marginLeft = 0x7f0900bf;

    public static final int channel_filter_marginRight = 0x7f0900c0;

    public static final int comment_arror_right_imageview_arraw_margin_bottom = 0x7f0900c1;

    public static final int comment_arror_right_imageview_arraw_width = 0x7f0900c2;

    public static final int comment_arror_right_imageview_arraw_height = 0x7f0900c3;

    /**
     * channel_margin_top (0x7f0900b7), channel_left_banner_margin_left (0x...b8) and
     * channel_right_content_margin_right (0x...b9), declared a few lines below, form one unbroken
     * run. That run sits between top_h_line_height (0x...b6) and channel_gridivew_vertical_space
     * (0x...ba).
     */
    public static final int channel_margin_top = 0x7f0900b7;

    public static final int channel_left_banner_margin_left = 0x7f0900b8;

    /**
     * The channel_left_feature values start at 0x7f090143, one above
     * pinyin_input_pop_center_height (0x...142). The first five fields are not in value order:
     * channel_left_feature_item_image_height is declared after the two listview fields yet holds
     * 0x...145, between the width (0x...143) and the listview width (0x...146). From
     * channel_left_feature_sports_width (0x...148) to channel_left_margin_top (0x...152), each
     * field is one above the field declared before it.
     */
    public static final int channel_left_feature_width = 0x7f090143;

    public static final int channel_left_feature_margin_left_and_right = 0x7f090144;

    public static final int channel_left_feature_listview_width = 0x7f090146;

    public static final int channel_left_feature_listview_height = 0x7f090147;

    public static final int channel_left_feature_item_image_height = 0x7f090145;

    public static final int channel_right_content_margin_right = 0x7f0900b9;

    public static final int channel_left_feature_sports_width = 0x7f090148;

    public static final int channel_left_feature_listview_margin_top = 0x7f090149;

    public static final int channel_left_feature_listview_padding_top = 0x7f09014a;

    public static final int channel_left_feature_listview_extra_height = 0x7f09014b;

    public static final int channel_left_feature_arrow_image_margin_bottom = 0x7f09014c;

    public static final int channel_left_feature_arrow_image_margin_top = 0x7f09014d;

    public static final int channel_left_feature_margin_left_padding = 0x7f09014e;

    public static final int channel_left_feature_arrow_image_width = 0x7f09014f;

    public static final int channel_left_feature_arrow_image_height = 0x7f090150;

    public static final int channel_left_window_line_width = 0x7f090151;

    public static final int channel_left_margin_top = 0x7f090152;

    /**
     * The six top_ fields here take 0x7f0900af, 0x...b0, 0x...b3, 0x...b6, 0x...b4 and 0x...b5,
     * which is not their declared order. The gaps 0x...b1 and 0x...b2 belong to the top_title_item
     * fields declared lower down. Together with top_height, top_content_height and top_margin_top
     * (0x...ac to 0x...ae), the top_ group fills all eleven values from 0x...ac to 0x...b6.
     */
    public static final int top_margin_left = 0x7f0900af;
    public static final int top_margin_right = 0x7f0900b0;
    public static final int top_v_line_height = 0x7f0900b3;
    public static final int top_h_line_height = 0x7f0900b6;
    public static final int top_h_line_margin_left = 0x7f0900b4;
    public static final int top_h_line_margin_right = 0x7f0900b5;

    /**
     * These ten fields run from 0x7f09009f to 0x7f0900a8 in declared order, each one greater than
     * the last. The run continues directly from
     * details_comment_obvivex_listview_item_text_margin_top (0x...9e). It is followed by
     * suggest_margin_top_1 and suggest_margin_top_2 (0x...a9, 0x...aa) and
     * vp_seekbar_volumn_max_hw (0x...ab), all declared elsewhere.
     */
    public static final int item_height = 0x7f09009f;
    public static final int item_height1 = 0x7f0900a0;
    public static final int item_width = 0x7f0900a1;
    public static final int set_list_video_height = 0x7f0900a2;
    public static final int set_list_online_height = 0x7f0900a3;
    public static final int set_list_width = 0x7f0900a4;
    public static final int set_linearlayout_paddingleft = 0x7f0900a5;
    public static final int set_list_item_paddingleft = 0x7f0900a6;
    public static final int set_list_item_button_width = 0x7f0900a7;
    public static final int set_list_item_button_height = 0x7f0900a8;

    /**
     * top_height, top_content_height and top_margin_top take the three values just below
     * top_margin_left (0x7f0900af). top_title_item_minWidth (0x...b1) and top_title_item_minHeight
     * (0x...b2) fill the gap between top_margin_right (0x...b0) and top_v_line_height (0x...b3).
     */
    public static final int top_height = 0x7f0900ac;
    public static final int top_content_height = 0x7f0900ad;
    public static final int top_margin_top = 0x7f0900ae;
    public static final int top_title_item_minWidth = 0x7f0900b1;

    public static final int top_title_item_minHeight = 0x7f0900b2;

    /**
     * The three channel_line fields are declared in the reverse of their value order: margin_right
     * 0x7f0900c6, margin_left 0x...c5, height 0x...c4. The two channel_content margins below
     * continue the sequence at 0x...c7 and 0x...c8. Matching a field to its value therefore means
     * reading each literal, not counting lines.
     */
    public static final int channel_line_margin_right = 0x7f0900c6;

    public static final int channel_line_margin_left = 0x7f0900c5;

    public static final int channel_line_height = 0x7f0900c4;

    public static final int clude_gridivew_vertical_space = 0x7f0900bb;

    public static final int channel_gridview_horizontal_space = 0x7f0900bc;

    public static final int channel_content_margin_left = 0x7f0900c7;

    public static final int channel_content_margin_right = 0x7f0900c8;

    /**
     * The four public_setting fields take 0x7f0900c9 to 0x...cc in declared order. The suggest
     * group is split: suggest_margin_top_1 and suggest_margin_top_2 take 0x...a9 and 0x...aa, far
     * below. suggest_width (0x...cd) is lower than suggest_text_width (0x...ce), even though it is
     * declared after it.
     */
    public static final int public_setting_margin_top_1 = 0x7f0900c9;

    public static final int public_setting_margin_top_2 = 0x7f0900ca;

    public static final int public_setting_margin_left = 0x7f0900cb;

    public static final int public_setting_margin_right = 0x7f0900cc;

    public static final int suggest_margin_top_1 = 0x7f0900a9;

    public static final int suggest_margin_top_2 = 0x7f0900aa;

    public static final int suggest_text_width = 0x7f0900ce;

    public static final int suggest_width = 0x7f0900cd;

    /**
     * These fourteen fields, down to news_nav_item_margin_top, hold every value from 0x7f0900cf to
     * 0x...dc. news_nav_item_grid_view_horizontalSpacing is declared third but holds the top value
     * 0x...dc. From news_nav_view_pager_width (0x...d1) onward, each field is one above the
     * previous field.
     */
    public static final int news_sports_gridview_margin_top = 0x7f0900cf;

    public static final int news_sports_gridview_height = 0x7f0900d0;

    public static final int news_nav_item_grid_view_horizontalSpacing = 0x7f0900dc;

    public static final int news_nav_view_pager_width = 0x7f0900d1;

    public static final int news_nav_item_title_layout_width = 0x7f0900d2;

    public static final int news_nav_item_title_layout_height = 0x7f0900d3;

    public static final int news_nav_item_title_iamge_width = 0x7f0900d4;

    public static final int news_nav_item_title_iamge_height = 0x7f0900d5;

    public static final int news_nav_item_top_layout_height = 0x7f0900d6;

    public static final int news_nav_item_top_item_height = 0x7f0900d7;

    public static final int news_nav_item_top_image_width = 0x7f0900d8;

    public static final int news_nav_item_margin_left = 0x7f0900d9;

    public static final int news_nav_item_margin_right = 0x7f0900da;

    public static final int news_nav_item_margin_top = 0x7f0900db;

    /**
     * The three user_ fields run 0x7f090119, 0x...11a, 0x...11b in declared order. The run
     * directly follows news_sports_item_text_height (0x...118) and ends just below
     * weather_content_layout_width (0x...11c), which is declared some two hundred lines further
     * on.
     */
    public static final int user_info_logo_width_height = 0x7f090119;

    public static final int user_input_account_width = 0x7f09011a;

    public static final int user_register_layout_margin_top = 0x7f09011b;

    /**
     * star_show_padding (0x7f090111) and star_show_name_width (0x...112) are followed here by the
     * two myfriend fields at 0x...114 and 0x...115. The value between them, 0x...113, is
     * myfriend_friends_padding, declared in the name-sorted section near the end.
     */
    public static final int star_show_padding = 0x7f090111;

    public static final int star_show_name_width = 0x7f090112;

    public static final int myfriend_videos_padding = 0x7f090114;

    public static final int myfriend_item_image_height_width = 0x7f090115;

    /**
     * The four video_details fields here hold 0x7f09010e, 0x...10b, 0x...10d and 0x...10c, so
     * together they cover 0x...10b to 0x...10e in an order different from their declaration.
     * channel_item_padding (0x...10f), declared much later, continues the run.
     */
    public static final int video_details_recommend_item_padding = 0x7f09010e;

    public static final int video_details_star_show_gridview_item_height = 0x7f09010b;

    public static final int video_details_star_show_logo_width = 0x7f09010d;

    public static final int video_details_star_show_logo_height = 0x7f09010c;

    /**
     * The topic fields cover 0x7f090106 to 0x...10a but are split by the three news_sports_item
     * fields (0x...116 to 0x...118). topic_gridview_item_margin_top is declared after
     * topic_gridview_spacing yet holds the lower value. The three topic_details fields count down
     * from 0x...10a to 0x...108 as they are declared.
     */
    public static final int topic_gridview_spacing = 0x7f090107;

    public static final int news_sports_item_width = 0x7f090116;

    public static final int news_sports_item_height = 0x7f090117;

    public static final int news_sports_item_text_height = 0x7f090118;

    public static final int topic_gridview_item_margin_top = 0x7f090106;

    public static final int topic_details_gridview_item_horizontalSpacing = 0x7f09010a;

    public static final int topic_details_gridview_item_width = 0x7f090109;

    public static final int topic_details_gridview_item_height = 0x7f090108;

    /**
     * search_item_padding (0x7f090110) continues the run from channel_item_padding (0x...10f).
     * prerelease_top_margin_top (0x...2f4) belongs by value to the prerelease fields declared near
     * the end, which hold 0x...2f0 to 0x...2fa. It sits in the middle of that range, between
     * prerelease_top_margin_right (0x...2f3) and prerelease_top_margin_bottom (0x...2f5).
     */
    public static final int search_item_padding = 0x7f090110;
    public static final int prerelease_top_margin_top = 0x7f0902f4;

    /**
     * The fifteen fields from playcontrol_height to vp_load_base_mragin_top_buttom hold 0x7f090002
     * to 0x...010 in declared order. vp_seekbar_volumn_max_hw breaks the pattern at 0x...ab. The
     * two lowest values, 0x...000 and 0x...001, are activity_horizontal_margin and
     * activity_vertical_margin, declared further down.
     */
    public static final int playcontrol_height = 0x7f090002;
    public static final int text_marginLeft_marginRight = 0x7f090003;
    public static final int seekbar_maxmin_height = 0x7f090004;
    public static final int seekbar_pidding_left_right = 0x7f090005;
    public static final int seekbar_thumbOffset = 0x7f090006;
    public static final int seekbar_margin = 0x7f090007;
    public static final int video_progress_widthHeight = 0x7f090008;
    public static final int video_text_info_widthHeight = 0x7f090009;
    public static final int video_linear_marginto_20dp = 0x7f09000a;
    public static final int video_linear_marginto_30dp = 0x7f09000b;
    public static final int video_linear_marginto_40dp = 0x7f09000c;
    public static final int videoload_playbutton_width = 0x7f09000d;
    public static final int videoload_playbutton_height = 0x7f09000e;
    public static final int vp_load_image_width_height = 0x7f09000f;
    public static final int vp_load_base_mragin_top_buttom = 0x7f090010;
    public static final int vp_seekbar_volumn_max_hw = 0x7f0900ab;

    /**
     * The four player_back padding fields are declared bottom, top, right, left, but their values
     * rise left 0x7f090102, top 0x...103, right 0x...104, bottom 0x...105. The run continues from
     * mediaplayer_back_window_advert_layout_margin_top (0x...101) and is followed by
     * topic_gridview_item_margin_top (0x...106).
     */
    public static final int player_back_item_padding_bottom = 0x7f090105;
    public static final int player_back_item_padding_top = 0x7f090103;
    public static final int player_back_item_padding_right = 0x7f090104;
    public static final int player_back_item_padding_left = 0x7f090102;

    /**
     * The fifteen vp_control fields rise one by one from 0x7f090020 to 0x...02e in declared order.
     * Just below them is margin_50px_neg (0x...01f). Just above them is dp80 (0x...02f), which is
     * not in line with the other dp fields.
     */
    public static final int vp_control_time_image_w = 0x7f090020;
    public static final int vp_control_time_image_h = 0x7f090021;
    public static final int vp_control_time_text_pbuttom = 0x7f090022;
    public static final int vp_control_baserel_h = 0x7f090023;
    public static final int vp_control_seek_text_mlf = 0x7f090024;
    public static final int vp_control_seekbar_max_hw = 0x7f090025;
    public static final int vp_control_seekbar_h = 0x7f090026;
    public static final int vp_control_seekbar_margin_top = 0x7f090027;
    public static final int vp_control_seekbar_padding_top = 0x7f090028;
    public static final int vp_control_seekbar_padding_bottom = 0x7f090029;
    public static final int vp_control_play_title = 0x7f09002a;
    public static final int vp_control_childrel_margin_buttom = 0x7f09002b;
    public static final int vp_control_childrel_margin_top = 0x7f09002c;
    public static final int vp_control_seekbar_timeimage = 0x7f09002d;
    public static final int vp_control_onlive_title_w = 0x7f09002e;

    /**
     * The thirteen home fields cover 0x7f09005d to 0x...069. Only home_nav_focus_image_width
     * (0x...64) and home_nav_focus_image_height (0x...63) are out of step with their declaration.
     * The run starts one above image_padding (0x...5c) and ends just below user_info_margin_top
     * (0x...6a).
     */
    public static final int home_image_margin_scale = 0x7f09005d;
    public static final int home_nav_image_width = 0x7f09005e;
    public static final int home_nav_image_height = 0x7f09005f;
    public static final int home_nav_image_marginTop = 0x7f090060;
    public static final int home_recommend_nav_image_width = 0x7f090061;
    public static final int home_recommend_nav_image_height = 0x7f090062;
    public static final int home_nav_focus_image_width = 0x7f090064;
    public static final int home_nav_focus_image_height = 0x7f090063;
    public static final int home_nav_focus_margin_top = 0x7f090065;
    public static final int home_category_icon = 0x7f090066;
    public static final int home_scroll_distance = 0x7f090067;
    public static final int home_scroll_is_left_distance = 0x7f090068;
    public static final int home_scroll_is_right_distance = 0x7f090069;

    /**
     * The six image fields here hold 0x7f090050, 0x...4e, 0x...4d, 0x...4c, 0x...51 and 0x...4f.
     * Sorted by value, they run small_height, small_width, big_height, vertical_big_height,
     * big_width, vertical_small_width. The lowest, 0x...4c, comes one above
     * home_top_date_time_padding (0x...4b).
     */
    public static final int image_horizontal_big_width = 0x7f090050;
    public static final int image_horizontal_big_height = 0x7f09004e;
    public static final int image_horizontal_small_width = 0x7f09004d;
    public static final int image_horizontal_small_height = 0x7f09004c;
    public static final int image_vertical_small_width = 0x7f090051;
    public static final int image_vertical_big_height = 0x7f09004f;

    /**
     * With the six image fields above, these eleven shadow and padding fields fill all seventeen
     * values from 0x7f09004c to 0x...05c. Within this block, square_width (0x...59) is above
     * square_height (0x...58), and image_padding (0x...5c) is above image_big_height (0x...5b),
     * though each pair is declared the other way round.
     */
    public static final int image_shadow_horizontal_big_width = 0x7f090054;
    public static final int image_shadow_horizontal_big_height = 0x7f090055;
    public static final int image_shadow_horizontal_small_width = 0x7f090052;
    public static final int image_shadow_horizontal_small_height = 0x7f090053;
    public static final int image_shadow_vertical_small_width = 0x7f090056;
    public static final int image_shadow_vertical_small_height = 0x7f090057;
    public static final int image_shadow_square_width = 0x7f090059;
    public static final int image_shadow_square_height = 0x7f090058;
    public static final int image_shadow_rect_height = 0x7f09005a;
    public static final int image_padding = 0x7f09005c;
    public static final int image_big_height = 0x7f09005b;

    /**
     * The four gridView fields hold 0x7f090083, 0x...84, 0x...81 and 0x...82.
     * gridView_item_text_height is therefore the lowest of them even though it is declared third.
     * They continue the run from details_star_actorName_amrgin (0x...80) and end just below
     * detail_star_grid_move_distance (0x...85).
     */
    public static final int gridView_item_height = 0x7f090083;
    public static final int gridView_item_online_height = 0x7f090084;
    public static final int gridView_item_text_height = 0x7f090081;
    public static final int gridview_item_padding_top = 0x7f090082;

    /**
     * From details_dialog_item_width (0x7f09007c) to details_star_actorName_amrgin (0x...80), the
     * five fields rise one by one in declared order. They pick up directly after
     * details_video_comment_et_width (0x...7b), which is declared just below them.
     */
    public static final int details_dialog_item_width = 0x7f09007c;

    public static final int details_dialog_item_height = 0x7f09007d;

    public static final int details_xuanji_left_and_right_padding = 0x7f09007e;
    public static final int details_popupwindow_height = 0x7f09007f;

    public static final int details_star_actorName_amrgin = 0x7f090080;

    /**
     * The details fields from here to details_video_comment_et_width cover 0x7f090070 to 0x...7b,
     * twelve values. details_top_padding is declared second but holds the lowest value.
     * details_video_logo_height (0x...75) is below details_video_logo_width (0x...76). The
     * playinfo logo width (0x...78) is above the playinfo video name width (0x...77).
     */
    public static final int details_left_and_right_padding = 0x7f090071;

    public static final int details_top_padding = 0x7f090070;
    public static final int details_tab_bottom_padding = 0x7f090072;
    public static final int details_tab_to_tab_padding = 0x7f090073;
    public static final int details_video_logo_height = 0x7f090075;
    public static final int details_video_logo_width = 0x7f090076;
    public static final int details_left_to_right_layout_padding = 0x7f090074;

    public static final int video_details_playinfo_logo_width = 0x7f090078;

    public static final int video_details_playinfo_video_name_width = 0x7f090077;

    public static final int details_video_btn_height = 0x7f090079;
    public static final int details_video_btn_width = 0x7f09007a;
    public static final int details_video_comment_et_width = 0x7f09007b;

    /**
     * The detail_star fields here and the two detail_star_grid_top fields near the end fill
     * 0x7f090085 to 0x...8c. The order is move_distance 0x...85, top1 0x...86, top2 0x...87,
     * marginLeft 0x...88, height1 0x...89, height2 0x...8a, then the resource item and star item
     * padding.
     */
    public static final int detail_star_grid_move_distance = 0x7f090085;
    public static final int detail_star_grid_height1 = 0x7f090089;
    public static final int detail_star_grid_height2 = 0x7f09008a;

    public static final int detail_star_grid_marginLeft = 0x7f090088;

    public static final int detail_resource_item_width_height = 0x7f09008b;

    public static final int detail_star_item_padding = 0x7f09008c;

    /**
     * The eighteen details_comment fields from here to
     * details_comment_obvivex_listview_item_text_margin_top rise one by one from 0x7f09008d to
     * 0x...09e in declared order. The field after the last one by value is item_height (0x...9f),
     * declared before this block.
     */
    public static final int details_comment_fragments_linearlayout_margin_top = 0x7f09008d;

    public static final int details_comment_fragments_imageview_width_height = 0x7f09008e;

    public static final int details_comment_fragments_imageview_padding_bottom = 0x7f09008f;

    public static final int details_comment_obvivex_relativelayout_margin_right = 0x7f090090;

    public static final int details_comment_obvivex_listview_margin_bottom = 0x7f090091;

    public static final int details_comment_error_relativelayout_margin_left = 0x7f090092;

    public static final int details_comment_error_relativelayout_margin_bottom = 0x7f090093;

    public static final int details_comment_error_relativelayout_height = 0x7f090094;

    public static final int details_comment_obvivex_listview_item_linearlayout_padding = 0x7f090095;

    public static final int details_comment_obvivex_listview_item_linearlayout_padding_left = 0x7f090096;

    public static final int details_comment_obvivex_listview_item_linearlayout_margin_top_bottom = 0x7f090097;

    public static final int details_comment_obvivex_listview_item_imageview_width_height = 0x7f090098;

    public static final int details_comment_obvivex_listview_item_imageview_margin_right = 0x7f090099;

    public static final int details_comment_obvivex_listview_item_imageview_margin_left = 0x7f09009a;

    public static final int details_comment_obvivex_listview_height = 0x7f09009b;

    public static final int details_comment_obvivex_listview_item_text_width = 0x7f09009c;

    public static final int details_comment_obvivex_listview_item_text_margin_right = 0x7f09009d;

    public static final int details_comment_obvivex_listview_item_text_margin_top = 0x7f09009e;

    /**
     * video_details_popupwindow_gridview_spacing (0x7f09015d) falls inside the
     * video_details_popupwindow range declared near the end of the class. With the seventeen
     * fields there, this field makes up all eighteen values from 0x...153 to 0x...164.
     */
    public static final int video_details_popupwindow_gridview_spacing = 0x7f09015d;

    /**
     * These category and button fields, with font_34px and font_30px, use values from 0x7f090039
     * to 0x...03f. The order is font_34px 0x...39, font_30px 0x...3a, btn_text_min_width 0x...3c,
     * recommend_category_btn_padding 0x...3d, category_btn_padding 0x...3e,
     * cateogry_btn_marginLeft 0x...3f. The gap 0x...3b belongs to width_35dp, the last field in
     * the class.
     */
    public static final int recommend_category_btn_padding = 0x7f09003d;
    public static final int cateogry_btn_marginLeft = 0x7f09003f;
    public static final int category_btn_padding = 0x7f09003e;
    public static final int btn_text_min_width = 0x7f09003c;
    /**
     * font_44px holds 0x7f090567, one above dp600 (0x...566). That puts it well apart from the
     * other font_ fields, which sit between 0x...011 and 0x...01e or at 0x...039 and 0x...03a. The
     * number in a name says nothing about the stored ID: font_42px holds 0x...015 and font_46px
     * holds 0x...014.
     */
    public static final int font_44px = 0x7f090567;
    public static final int font_34px = 0x7f090039;
    public static final int font_30px = 0x7f09003a;
    /**
     * top_jiaobiao_image_width and top_jiaobiao_image_height take 0x7f09013b and 0x...13c. The
     * values just below them, 0x...139 and 0x...13a, belong to the top_jiaobiao_imagecolor fields
     * declared near the end. The pinyin_input_pop fields begin at 0x...13d, just above.
     */
    public static final int top_jiaobiao_image_width = 0x7f09013b;
    public static final int top_jiaobiao_image_height = 0x7f09013c;
    /**
     * The weather_content fields here hold 0x7f09011c, 0x...11d and 0x...11f. The gap 0x...11e is
     * weather_content_line_height, declared near the end. Likewise, the onlive fields use 0x...129
     * to 0x...12f but skip 0x...12c, which is videoplayer_setwindow_paddingleft.
     * onlive_source_pidding, declared last here, holds 0x...12b.
     */
    public static final int weather_content_layout_width = 0x7f09011c;
    public static final int weather_content_layout_height = 0x7f09011d;
    public static final int weather_content_layout_margin_bottom = 0x7f09011f;
    public static final int onlive_source_width = 0x7f090129;
    public static final int onlive_source_height = 0x7f09012a;
    public static final int onlive_title_marginLeft_marginRight = 0x7f09012d;
    public static final int onlive_nowinfo_width = 0x7f09012e;
    public static final int progress_onlinewindow_marginTop_marginBottom = 0x7f09012f;
    public static final int onlive_source_pidding = 0x7f09012b;

    /**
     * pinyin_input_pop_center_height (0x7f090142) is the highest of the pinyin values. The other
     * five pinyin fields, declared in the name-sorted section, fill 0x...13d to 0x...141. The next
     * value, 0x...143, is channel_left_feature_width.
     */
    public static final int pinyin_input_pop_center_height = 0x7f090142;

    /**
     * btn_hight (0x7f0900f4) is declared before input_hight (0x...f3) but holds the higher value.
     * The two directly follow QR_code_image_width (0x...f2) and come just before
     * mediaplayer_back_window_padding (0x...f5).
     */
    public static final int btn_hight = 0x7f0900f4;

    public static final int input_hight = 0x7f0900f3;

    /**
     * channel_item_padding (0x7f09010f) is the one value between
     * video_details_recommend_item_padding (0x...10e) and search_item_padding (0x...110), both
     * declared near the top of the class.
     */
    public static final int channel_item_padding = 0x7f09010f;

    /**
     * The two activity margins hold the lowest values in the class, 0x7f090000 and 0x...001. The
     * mediaplayer_back_window fields that follow use 0x...f5 to 0x...f8 and 0x...fd to 0x...101.
     * The values in between, 0x...f9 to 0x...fc, go to
     * back_window_horizontal_scroll_view_margin_left_right, mediaplayer_back_btns_marginleft,
     * back_top and back_top_drama, declared later.
     */
    public static final int activity_horizontal_margin = 0x7f090000;
    public static final int activity_vertical_margin = 0x7f090001;
    public static final int mediaplayer_back_window_padding = 0x7f0900f5;
    public static final int mediaplayer_back_window_margintop = 0x7f0900f8;
    public static final int mediaplayer_back_window_item_width = 0x7f0900f6;
    public static final int mediaplayer_back_window_item_height = 0x7f0900f7;
    public static final int mediaplayer_back_window_logo_text_width = 0x7f0900fd;
    public static final int mediaplayer_back_window_logo_height = 0x7f0900fe;
    public static final int mediaplayer_back_window_text_height = 0x7f0900ff;
    public static final int mediaplayer_back_window_advert_layout_height = 0x7f090100;
    public static final int mediaplayer_back_window_advert_layout_margin_top = 0x7f090101;

    /**
     * search_result_margin_top (0x7f090184) sits inside the search range 0x...176 to 0x...187.
     * That range is made up of this field, search_margin_bottom (0x...177) and the sixteen search_
     * fields in the name-sorted section.
     */
    public static final int search_result_margin_top = 0x7f090184;

    /**
     * The thirteen advert_window fields cover 0x7f090297 to 0x...2a3, but the first one declared
     * holds 0x...29f. The two declared last, top_marginleft and top_marginright, hold the two
     * lowest values, 0x...297 and 0x...298. The range starts one above df_progress_w (0x...296).
     */
    public static final int advert_window_bottom_marginright = 0x7f09029f;
    public static final int advert_window_top_margin_topandbottom = 0x7f090299;
    public static final int advert_window_qr_width = 0x7f09029a;
    public static final int advert_window_qr_height = 0x7f09029b;
    public static final int advert_window_image_width = 0x7f09029c;
    public static final int advert_window_image_height = 0x7f09029d;
    public static final int advert_window_bottom_marginleft = 0x7f09029e;
    public static final int advert_window_circle_btn_width_and_height = 0x7f0902a0;
    public static final int advert_window_margin10 = 0x7f0902a1;
    public static final int advert_window_margin20 = 0x7f0902a2;
    public static final int advert_window_margin50 = 0x7f0902a3;
    public static final int advert_window_top_marginleft = 0x7f090297;
    public static final int advert_window_top_marginright = 0x7f090298;

    /**
     * QR_code_image_height (0x7f0900f1) and QR_code_image_width (0x...f2) are consecutive values,
     * even though search_margin_bottom (0x...177) is declared between them.
     */
    public static final int QR_code_image_height = 0x7f0900f1;

    public static final int search_margin_bottom = 0x7f090177;

    public static final int QR_code_image_width = 0x7f0900f2;
    /**
     * The nine app_center fields cover 0x7f0901ec to 0x...1f4. Sorted by value, they run gridview
     * margin, item background height, item image size, item image margin top, item text margin,
     * bottom layout height, button min width, button height, progress bar margin. From this field
     * on, declarations follow the names in sorted order, with the dp fields in numeric order,
     * instead of following value or screen.
     */
    public static final int app_center_bottom_layout_height = 0x7f0901f1;
    public static final int app_center_btn_height = 0x7f0901f3;
    public static final int app_center_btn_min_width = 0x7f0901f2;
    public static final int app_center_gridview_margin_left_right = 0x7f0901ec;
    public static final int app_center_item_bg_image_height = 0x7f0901ed;
    public static final int app_center_item_image_margin_top = 0x7f0901ef;
    public static final int app_center_item_image_width_height = 0x7f0901ee;
    public static final int app_center_item_text_margin = 0x7f0901f0;
    public static final int app_center_prigress_bar_margin = 0x7f0901f4;
    public static final int appointment_activity_height = 0x7f090227;
    public static final int back_top = 0x7f0900fb;
    public static final int back_top_drama = 0x7f0900fc;
    public static final int back_window_horizontal_scroll_view_margin_left_right = 0x7f0900f9;
    /**
     * The eleven channel_collect fields fill 0x7f090200 to 0x...20a.
     * channel_collect_view_pager_width holds the lowest value even though it is declared last.
     * channel_collect_online_icon_width (0x...209) is below channel_collect_online_icon_height
     * (0x...20a).
     */
    public static final int channel_collect_bottom_layout_height = 0x7f090205;
    public static final int channel_collect_bottom_layout_margin_left_right = 0x7f090206;
    public static final int channel_collect_fragment_gridview_horizontalSpacing = 0x7f090203;
    public static final int channel_collect_fragment_gridview_margin_left = 0x7f090201;
    public static final int channel_collect_fragment_gridview_padding = 0x7f090202;
    public static final int channel_collect_icon_width_height = 0x7f090207;
    public static final int channel_collect_name_max_width = 0x7f090208;
    public static final int channel_collect_online_icon_height = 0x7f09020a;
    public static final int channel_collect_online_icon_width = 0x7f090209;
    public static final int channel_collect_poster_image_height = 0x7f090204;
    public static final int channel_collect_view_pager_width = 0x7f090200;
    /**
     * cludemedia_gridview_height (0x7f0900dd) sits among the news and suggestion values near
     * 0x...dc and 0x...de, far from the cludmedia fields below. Those twenty-one cludmedia fields
     * hold 0x...1b8, 0x...1bb to 0x...1be and 0x...1c0 to 0x...1cf. The numbers in names such as
     * cludmedia_margin_left_100 are part of the name only; that field holds 0x...1c9.
     */
    public static final int cludemedia_gridview_height = 0x7f0900dd;
    public static final int cludmedia_delbtn_width_and_height = 0x7f0901cf;
    public static final int cludmedia_item_bottom_height_60 = 0x7f0901cb;
    public static final int cludmedia_item_height_500 = 0x7f0901c7;
    public static final int cludmedia_item_width_350 = 0x7f0901c8;
    public static final int cludmedia_margin_bottom_30 = 0x7f0901c6;
    public static final int cludmedia_margin_left_100 = 0x7f0901c9;
    public static final int cludmedia_margin_left_20 = 0x7f0901c4;
    public static final int cludmedia_margin_left_40 = 0x7f0901c3;
    public static final int cludmedia_margin_left_50 = 0x7f0901c2;
    public static final int cludmedia_margin_right_20 = 0x7f0901c1;
    public static final int cludmedia_margin_right_50 = 0x7f0901c0;
    public static final int cludmedia_margin_top_10 = 0x7f0901ca;
    public static final int cludmedia_margin_top_30 = 0x7f0901c5;
    public static final int cludmedia_marintop = 0x7f0901b8;
    public static final int cludmedia_padding_10 = 0x7f0901bb;
    public static final int cludmedia_padding_20 = 0x7f0901bd;
    public static final int cludmedia_padding_9 = 0x7f0901bc;
    public static final int cludmedia_userlogo_margin_left = 0x7f0901cd;
    public static final int cludmedia_userlogo_width_and_height = 0x7f0901cc;
    public static final int cludmedia_username_margin_left = 0x7f0901ce;
    public static final int cludmedia_widthheight = 0x7f0901be;
    public static final int detail_star_grid_top1 = 0x7f090086;
    public static final int detail_star_grid_top2 = 0x7f090087;
    /**
     * The nineteen details_activity fields fill 0x7f0902a4 to 0x...2b6. The
     * right_layout_margin_top fields, suffixed 8, 10, 15, 16 and 20, rise 0x...2ae, 0x...2af,
     * 0x...2b0, 0x...2b1, 0x...2b2. Because the declarations are sorted by name, the one suffixed
     * 8 comes last among them in the source.
     */
    public static final int details_activity_error_height = 0x7f0902a5;
    public static final int details_activity_height = 0x7f0902a4;
    public static final int details_activity_include_layout_margin_left = 0x7f0902ab;
    public static final int details_activity_line_margin_bottom = 0x7f0902ac;
    public static final int details_activity_line_margin_top = 0x7f0902ad;
    public static final int details_activity_right_layout_margin_left = 0x7f0902b3;
    public static final int details_activity_right_layout_margin_top10 = 0x7f0902af;
    public static final int details_activity_right_layout_margin_top15 = 0x7f0902b0;
    public static final int details_activity_right_layout_margin_top16 = 0x7f0902b1;
    public static final int details_activity_right_layout_margin_top20 = 0x7f0902b2;
    public static final int details_activity_right_layout_margin_top8 = 0x7f0902ae;
    public static final int details_activity_right_text_actors_width = 0x7f0902b5;
    public static final int details_activity_right_text_margin_right = 0x7f0902b4;
    public static final int details_activity_right_text_type_margin_right = 0x7f0902b6;
    public static final int details_activity_top_imageview_height = 0x7f0902aa;
    public static final int details_activity_top_imageview_width = 0x7f0902a9;
    public static final int details_activity_top_layout_margin_left = 0x7f0902a6;
    public static final int details_activity_top_layout_margin_right = 0x7f0902a7;
    public static final int details_activity_top_layout_margin_top = 0x7f0902a8;
    /**
     * The four details_comment child_item fields fill 0x7f0902bc to 0x...2bf. The padding_left
     * field holds the lowest value and content_padding_bottom the highest. The details_playinfo
     * fields declared below them hold the five values just under this run, 0x...2b7 to 0x...2bb.
     */
    public static final int details_comment_obvivex_child_item_content_padding_bottom = 0x7f0902bf;
    public static final int details_comment_obvivex_child_item_padding_bottom = 0x7f0902be;
    public static final int details_comment_obvivex_child_item_padding_left = 0x7f0902bc;
    public static final int details_comment_obvivex_child_item_padding_top = 0x7f0902bd;
    /**
     * The seven details_drama fields fill 0x7f0902c0 to 0x...2c6.
     * details_drama_rel_layout_margin_bottom, declared last, holds the lowest value. The grid item
     * width (0x...2c5) is below the grid item height (0x...2c6).
     */
    public static final int details_drama_grid_horizontal_spacing = 0x7f0902c3;
    public static final int details_drama_grid_item_height = 0x7f0902c6;
    public static final int details_drama_grid_item_width = 0x7f0902c5;
    public static final int details_drama_grid_vertical_spacing = 0x7f0902c4;
    public static final int details_drama_horizontal_list_height = 0x7f0902c1;
    public static final int details_drama_list_grid_height = 0x7f0902c2;
    public static final int details_drama_rel_layout_margin_bottom = 0x7f0902c0;
    public static final int details_playinfo_list_height = 0x7f0902b7;
    public static final int details_playinfo_list_margin_left = 0x7f0902b9;
    public static final int details_playinfo_list_margin_top = 0x7f0902b8;
    public static final int details_playinfo_text_margin_left = 0x7f0902ba;
    public static final int details_playinfo_text_margin_top = 0x7f0902bb;
    /**
     * The nine details_rel_recommend fields fill 0x7f0902c7 to 0x...2cf, starting just above
     * child_item_content_padding_bottom's run via the drama fields. The two scroll margins hold
     * the lowest values, 0x...2c7 and 0x...2c8, and the gridview horizontal spacing the highest,
     * 0x...2cf.
     */
    public static final int details_rel_recommend_gridview_height = 0x7f0902ce;
    public static final int details_rel_recommend_gridview_horizontal_spacing = 0x7f0902cf;
    public static final int details_rel_recommend_list_effect_y = 0x7f0902cd;
    public static final int details_rel_recommend_list_item_text_margin_left = 0x7f0902cc;
    public static final int details_rel_recommend_list_item_text_padding_left = 0x7f0902ca;
    public static final int details_rel_recommend_list_item_text_padding_right = 0x7f0902cb;
    public static final int details_rel_recommend_list_item_text_width = 0x7f0902c9;
    public static final int details_rel_recommend_scroll_margin_right = 0x7f0902c7;
    public static final int details_rel_recommend_scroll_margin_top = 0x7f0902c8;
    /**
     * The eight details_star_show fields fill 0x7f0902d0 to 0x...2d7. actor_brief_margin_left
     * (0x...2d0) is below actor_brief_margin_bottom (0x...2d1), and error_text_margin_top holds
     * the highest value. The next value, 0x...2d8, is home_rec_scroll_is_left_distance.
     */
    public static final int details_star_show_actor_brief_margin_bottom = 0x7f0902d1;
    public static final int details_star_show_actor_brief_margin_left = 0x7f0902d0;
    public static final int details_star_show_actor_brief_margin_top = 0x7f0902d2;
    public static final int details_star_show_error_margin_top = 0x7f0902d5;
    public static final int details_star_show_error_text_margin_top = 0x7f0902d7;
    public static final int details_star_show_list_item_text_margin_top = 0x7f0902d3;
    public static final int details_star_show_list_item_text_width = 0x7f0902d4;
    public static final int details_star_show_progress_margin_top = 0x7f0902d6;
    /**
     * The six df fields fill 0x7f090291 to 0x...296 in the order padding, padding_buttom,
     * image_wh, image_mragin, linea_w, progress_w. They sit just above
     * setting_application_arrow_margin_left_and_right (0x...290) and just below the advert_window
     * range.
     */
    public static final int df_image_mragin = 0x7f090294;
    public static final int df_image_wh = 0x7f090293;
    public static final int df_linea_w = 0x7f090295;
    public static final int df_padding = 0x7f090291;
    public static final int df_padding_buttom = 0x7f090292;
    public static final int df_progress_w = 0x7f090296;
    /**
     * The nine dialog_exit_app fields hold eleven consecutive values from 0x7f09019e to 0x...1a8,
     * minus 0x...1a3 and 0x...1a4. Those two belong to the videoplayer_dialog_exit_app_image width
     * and height fields declared near the end.
     */
    public static final int dialog_exit_app_bottom_height = 0x7f0901a6;
    public static final int dialog_exit_app_height = 0x7f09019f;
    public static final int dialog_exit_app_image_margin_left = 0x7f0901a5;
    public static final int dialog_exit_app_image_width_height = 0x7f0901a1;
    public static final int dialog_exit_app_left_btn_width = 0x7f0901a7;
    public static final int dialog_exit_app_parent_image_width_height = 0x7f0901a2;
    public static final int dialog_exit_app_right_btn_width = 0x7f0901a8;
    public static final int dialog_exit_app_top_height = 0x7f0901a0;
    public static final int dialog_exit_app_width = 0x7f09019e;

    /**
     * For dp1 through dp79, the value equals 0x7f090314 plus the number in the name minus one. For
     * example, dp50 holds 0x7f090314 + 49 = 0x7f090345. The number in a name is not the stored
     * int: dp10 holds 0x7f09031d, not 10. dp1 directly follows
     * myfriends_details_activity_add_text_margin_top (0x...313).
     */
    public static final int dp1 = 0x7f090314;
    public static final int dp2 = 0x7f090315;
    public static final int dp3 = 0x7f090316;
    public static final int dp4 = 0x7f090317;
    public static final int dp5 = 0x7f090318;
    public static final int dp6 = 0x7f090319;
    public static final int dp7 = 0x7f09031a;
    public static final int dp8 = 0x7f09031b;
    public static final int dp9 = 0x7f09031c;
    public static final int dp10 = 0x7f09031d;
    public static final int dp11 = 0x7f09031e;
    public static final int dp12 = 0x7f09031f;
    public static final int dp13 = 0x7f090320;
    public static final int dp14 = 0x7f090321;
    public static final int dp15 = 0x7f090322;
    public static final int dp16 = 0x7f090323;
    public static final int dp17 = 0x7f090324;
    public static final int dp18 = 0x7f090325;
    public static final int dp19 = 0x7f090326;
    public static final int dp20 = 0x7f090327;
    public static final int dp21 = 0x7f090328;
    public static final int dp22 = 0x7f090329;
    public static final int dp23 = 0x7f09032a;
    public static final int dp24 = 0x7f09032b;
    public static final int dp25 = 0x7f09032c;
    public static final int dp26 = 0x7f09032d;
    public static final int dp27 = 0x7f09032e;
    public static final int dp28 = 0x7f09032f;
    public static final int dp29 = 0x7f090330;
    public static final int dp30 = 0x7f090331;
    public static final int dp31 = 0x7f090332;
    public static final int dp32 = 0x7f090333;
    public static final int dp33 = 0x7f090334;
    public static final int dp34 = 0x7f090335;
    public static final int dp35 = 0x7f090336;
    public static final int dp36 = 0x7f090337;
    public static final int dp37 = 0x7f090338;
    public static final int dp38 = 0x7f090339;
    public static final int dp39 = 0x7f09033a;
    public static final int dp40 = 0x7f09033b;
    public static final int dp41 = 0x7f09033c;
    public static final int dp42 = 0x7f09033d;
    public static final int dp43 = 0x7f09033e;
    public static final int dp44 = 0x7f09033f;
    public static final int dp45 = 0x7f090340;
    public static final int dp46 = 0x7f090341;
    public static final int dp47 = 0x7f090342;
    public static final int dp48 = 0x7f090343;
    public static final int dp49 = 0x7f090344;
    public static final int dp50 = 0x7f090345;
    public static final int dp51 = 0x7f090346;
    public static final int dp52 = 0x7f090347;
    public static final int dp53 = 0x7f090348;
    public static final int dp54 = 0x7f090349;
    public static final int dp55 = 0x7f09034a;
    public static final int dp56 = 0x7f09034b;
    public static final int dp57 = 0x7f09034c;
    public static final int dp58 = 0x7f09034d;
    public static final int dp59 = 0x7f09034e;
    public static final int dp60 = 0x7f09034f;
    public static final int dp61 = 0x7f090350;
    public static final int dp62 = 0x7f090351;
    public static final int dp63 = 0x7f090352;
    public static final int dp64 = 0x7f090353;
    public static final int dp65 = 0x7f090354;
    public static final int dp66 = 0x7f090355;
    public static final int dp67 = 0x7f090356;
    public static final int dp68 = 0x7f090357;
    public static final int dp69 = 0x7f090358;
    public static final int dp70 = 0x7f090359;
    public static final int dp71 = 0x7f09035a;
    public static final int dp72 = 0x7f09035b;
    public static final int dp73 = 0x7f09035c;
    public static final int dp74 = 0x7f09035d;
    public static final int dp75 = 0x7f09035e;
    public static final int dp76 = 0x7f09035f;
    public static final int dp77 = 0x7f090360;
    public static final int dp78 = 0x7f090361;
    public static final int dp79 = 0x7f090362;
    /**
     * dp80 breaks the run and holds 0x7f09002f, next to vp_control_seekbar_timeimage-related
     * values. dp81 takes 0x...363, the value after dp79. From dp81 to dp105, the value is 0x...314
     * plus the number minus two. For example, dp100 = 0x314 + 98 = 0x...376.
     */
    public static final int dp80 = 0x7f09002f;
    public static final int dp81 = 0x7f090363;
    public static final int dp82 = 0x7f090364;
    public static final int dp83 = 0x7f090365;
    public static final int dp84 = 0x7f090366;
    public static final int dp85 = 0x7f090367;
    public static final int dp86 = 0x7f090368;
    public static final int dp87 = 0x7f090369;
    public static final int dp88 = 0x7f09036a;
    public static final int dp89 = 0x7f09036b;
    public static final int dp90 = 0x7f09036c;
    public static final int dp91 = 0x7f09036d;
    public static final int dp92 = 0x7f09036e;
    public static final int dp93 = 0x7f09036f;
    public static final int dp94 = 0x7f090370;
    public static final int dp95 = 0x7f090371;
    public static final int dp96 = 0x7f090372;
    public static final int dp97 = 0x7f090373;
    public static final int dp98 = 0x7f090374;
    public static final int dp99 = 0x7f090375;
    public static final int dp100 = 0x7f090376;
    public static final int dp101 = 0x7f090377;
    public static final int dp102 = 0x7f090378;
    public static final int dp103 = 0x7f090379;
    public static final int dp104 = 0x7f09037a;
    public static final int dp105 = 0x7f09037b;
    /**
     * dp106 holds 0x7f090030, one above dp80, so the main run skips another slot. dp107 is
     * 0x...37c, which is 0x...314 plus the number minus three (107 − 3 = 104 = 0x68).
     */
    public static final int dp106 = 0x7f090030;
    public static final int dp107 = 0x7f09037c;
    /**
     * dp108 holds 0x7f090031, in the same low block as dp80 and dp106. From dp109 to dp143, the
     * value is 0x...314 plus the number minus four. For example, dp120 = 0x314 + 116 = 0x...388.
     */
    public static final int dp108 = 0x7f090031;
    public static final int dp109 = 0x7f09037d;
    public static final int dp110 = 0x7f09037e;
    public static final int dp111 = 0x7f09037f;
    public static final int dp112 = 0x7f090380;
    public static final int dp113 = 0x7f090381;
    public static final int dp114 = 0x7f090382;
    public static final int dp115 = 0x7f090383;
    public static final int dp116 = 0x7f090384;
    public static final int dp117 = 0x7f090385;
    public static final int dp118 = 0x7f090386;
    public static final int dp119 = 0x7f090387;
    public static final int dp120 = 0x7f090388;
    public static final int dp121 = 0x7f090389;
    public static final int dp122 = 0x7f09038a;
    public static final int dp123 = 0x7f09038b;
    public static final int dp124 = 0x7f09038c;
    public static final int dp125 = 0x7f09038d;
    public static final int dp126 = 0x7f09038e;
    public static final int dp127 = 0x7f09038f;
    public static final int dp128 = 0x7f090390;
    public static final int dp129 = 0x7f090391;
    public static final int dp130 = 0x7f090392;
    public static final int dp131 = 0x7f090393;
    public static final int dp132 = 0x7f090394;
    public static final int dp133 = 0x7f090395;
    public static final int dp134 = 0x7f090396;
    public static final int dp135 = 0x7f090397;
    public static final int dp136 = 0x7f090398;
    public static final int dp137 = 0x7f090399;
    public static final int dp138 = 0x7f09039a;
    public static final int dp139 = 0x7f09039b;
    public static final int dp140 = 0x7f09039c;
    public static final int dp141 = 0x7f09039d;
    public static final int dp142 = 0x7f09039e;
    public static final int dp143 = 0x7f09039f;
    /**
     * dp144 holds 0x7f090032. From dp145 to dp163, the value is 0x...314 plus the number minus
     * five. For example, dp150 = 0x314 + 145 = 0x...3a5.
     */
    public static final int dp144 = 0x7f090032;
    public static final int dp145 = 0x7f0903a0;
    public static final int dp146 = 0x7f0903a1;
    public static final int dp147 = 0x7f0903a2;
    public static final int dp148 = 0x7f0903a3;
    public static final int dp149 = 0x7f0903a4;
    public static final int dp150 = 0x7f0903a5;
    public static final int dp151 = 0x7f0903a6;
    public static final int dp152 = 0x7f0903a7;
    public static final int dp153 = 0x7f0903a8;
    public static final int dp154 = 0x7f0903a9;
    public static final int dp155 = 0x7f0903aa;
    public static final int dp156 = 0x7f0903ab;
    public static final int dp157 = 0x7f0903ac;
    public static final int dp158 = 0x7f0903ad;
    public static final int dp159 = 0x7f0903ae;
    public static final int dp160 = 0x7f0903af;
    public static final int dp161 = 0x7f0903b0;
    public static final int dp162 = 0x7f0903b1;
    public static final int dp163 = 0x7f0903b2;
    /**
     * dp164 holds 0x7f090033, the last of the low-block dp fields before dp656. From dp165 to
     * dp600, the value is 0x...314 plus the number minus six. For example, dp300 = 0x314 + 294 =
     * 0x...43a.
     */
    public static final int dp164 = 0x7f090033;
    public static final int dp165 = 0x7f0903b3;
    public static final int dp166 = 0x7f0903b4;
    public static final int dp167 = 0x7f0903b5;
    public static final int dp168 = 0x7f0903b6;
    public static final int dp169 = 0x7f0903b7;
    public static final int dp170 = 0x7f0903b8;
    public static final int dp171 = 0x7f0903b9;
    public static final int dp172 = 0x7f0903ba;
    public static final int dp173 = 0x7f0903bb;
    public static final int dp174 = 0x7f0903bc;
    public static final int dp175 = 0x7f0903bd;
    public static final int dp176 = 0x7f0903be;
    public static final int dp177 = 0x7f0903bf;
    public static final int dp178 = 0x7f0903c0;
    public static final int dp179 = 0x7f0903c1;
    public static final int dp180 = 0x7f0903c2;
    public static final int dp181 = 0x7f0903c3;
    public static final int dp182 = 0x7f0903c4;
    public static final int dp183 = 0x7f0903c5;
    public static final int dp184 = 0x7f0903c6;
    public static final int dp185 = 0x7f0903c7;
    public static final int dp186 = 0x7f0903c8;
    public static final int dp187 = 0x7f0903c9;
    public static final int dp188 = 0x7f0903ca;
    public static final int dp189 = 0x7f0903cb;
    public static final int dp190 = 0x7f0903cc;
    public static final int dp191 = 0x7f0903cd;
    public static final int dp192 = 0x7f0903ce;
    public static final int dp193 = 0x7f0903cf;
    public static final int dp194 = 0x7f0903d0;
    public static final int dp195 = 0x7f0903d1;
    public static final int dp196 = 0x7f0903d2;
    public static final int dp197 = 0x7f0903d3;
    public static final int dp198 = 0x7f0903d4;
    public static final int dp199 = 0x7f0903d5;
    public static final int dp200 = 0x7f0903d6;
    public static final int dp201 = 0x7f0903d7;
    public static final int dp202 = 0x7f0903d8;
    public static final int dp203 = 0x7f0903d9;
    public static final int dp204 = 0x7f0903da;
    public static final int dp205 = 0x7f0903db;
    public static final int dp206 = 0x7f0903dc;
    public static final int dp207 = 0x7f0903dd;
    public static final int dp208 = 0x7f0903de;
    public static final int dp209 = 0x7f0903df;
    public static final int dp210 = 0x7f0903e0;
    public static final int dp211 = 0x7f0903e1;
    public static final int dp212 = 0x7f0903e2;
    public static final int dp213 = 0x7f0903e3;
    public static final int dp214 = 0x7f0903e4;
    public static final int dp215 = 0x7f0903e5;
    public static final int dp216 = 0x7f0903e6;
    public static final int dp217 = 0x7f0903e7;
    public static final int dp218 = 0x7f0903e8;
    public static final int dp219 = 0x7f0903e9;
    public static final int dp220 = 0x7f0903ea;
    public static final int dp221 = 0x7f0903eb;
    public static final int dp222 = 0x7f0903ec;
    public static final int dp223 = 0x7f0903ed;
    public static final int dp224 = 0x7f0903ee;
    public static final int dp225 = 0x7f0903ef;
    public static final int dp226 = 0x7f0903f0;
    public static final int dp227 = 0x7f0903f1;
    public static final int dp228 = 0x7f0903f2;
    public static final int dp229 = 0x7f0903f3;
    public static final int dp230 = 0x7f0903f4;
    public static final int dp231 = 0x7f0903f5;
    public static final int dp232 = 0x7f0903f6;
    public static final int dp233 = 0x7f0903f7;
    public static final int dp234 = 0x7f0903f8;
    public static final int dp235 = 0x7f0903f9;
    public static final int dp236 = 0x7f0903fa;
    public static final int dp237 = 0x7f0903fb;
    public static final int dp238 = 0x7f0903fc;
    public static final int dp239 = 0x7f0903fd;
    public static final int dp240 = 0x7f0903fe;
    public static final int dp241 = 0x7f0903ff;
    public static final int dp242 = 0x7f090400;
    public static final int dp243 = 0x7f090401;
    public static final int dp244 = 0x7f090402;
    public static final int dp245 = 0x7f090403;
    public static final int dp246 = 0x7f090404;
    public static final int dp247 = 0x7f090405;
    public static final int dp248 = 0x7f090406;
    public static final int dp249 = 0x7f090407;
    public static final int dp250 = 0x7f090408;
    public static final int dp251 = 0x7f090409;
    public static final int dp252 = 0x7f09040a;
    public static final int dp253 = 0x7f09040b;
    public static final int dp254 = 0x7f09040c;
    public static final int dp255 = 0x7f09040d;
    public static final int dp256 = 0x7f09040e;
    public static final int dp257 = 0x7f09040f;
    public static final int dp258 = 0x7f090410;
    public static final int dp259 = 0x7f090411;
    public static final int dp260 = 0x7f090412;
    public static final int dp261 = 0x7f090413;
    public static final int dp262 = 0x7f090414;
    public static final int dp263 = 0x7f090415;
    public static final int dp264 = 0x7f090416;
    public static final int dp265 = 0x7f090417;
    public static final int dp266 = 0x7f090418;
    public static final int dp267 = 0x7f090419;
    public static final int dp268 = 0x7f09041a;
    public static final int dp269 = 0x7f09041b;
    public static final int dp270 = 0x7f09041c;
    public static final int dp271 = 0x7f09041d;
    public static final int dp272 = 0x7f09041e;
    public static final int dp273 = 0x7f09041f;
    public static final int dp274 = 0x7f090420;
    public static final int dp275 = 0x7f090421;
    public static final int dp276 = 0x7f090422;
    public static final int dp277 = 0x7f090423;
    public static final int dp278 = 0x7f090424;
    public static final int dp279 = 0x7f090425;
    public static final int dp280 = 0x7f090426;
    public static final int dp281 = 0x7f090427;
    public static final int dp282 = 0x7f090428;
    public static final int dp283 = 0x7f090429;
    public static final int dp284 = 0x7f09042a;
    public static final int dp285 = 0x7f09042b;
    public static final int dp286 = 0x7f09042c;
    public static final int dp287 = 0x7f09042d;
    public static final int dp288 = 0x7f09042e;
    public static final int dp289 = 0x7f09042f;
    public static final int dp290 = 0x7f090430;
    public static final int dp291 = 0x7f090431;
    public static final int dp292 = 0x7f090432;
    public static final int dp293 = 0x7f090433;
    public static final int dp294 = 0x7f090434;
    public static final int dp295 = 0x7f090435;
    public static final int dp296 = 0x7f090436;
    public static final int dp297 = 0x7f090437;
    public static final int dp298 = 0x7f090438;
    public static final int dp299 = 0x7f090439;
    public static final int dp300 = 0x7f09043a;
    public static final int dp301 = 0x7f09043b;
    public static final int dp302 = 0x7f09043c;
    public static final int dp303 = 0x7f09043d;
    public static final int dp304 = 0x7f09043e;
    public static final int dp305 = 0x7f09043f;
    public static final int dp306 = 0x7f090440;
    public static final int dp307 = 0x7f090441;
    public static final int dp308 = 0x7f090442;
    public static final int dp309 = 0x7f090443;
    public static final int dp310 = 0x7f090444;
    public static final int dp311 = 0x7f090445;
    public static final int dp312 = 0x7f090446;
    public static final int dp313 = 0x7f090447;
    public static final int dp314 = 0x7f090448;
    public static final int dp315 = 0x7f090449;
    public static final int dp316 = 0x7f09044a;
    public static final int dp317 = 0x7f09044b;
    public static final int dp318 = 0x7f09044c;
    public static final int dp319 = 0x7f09044d;
    public static final int dp320 = 0x7f09044e;
    public static final int dp321 = 0x7f09044f;
    public static final int dp322 = 0x7f090450;
    public static final int dp323 = 0x7f090451;
    public static final int dp324 = 0x7f090452;
    public static final int dp325 = 0x7f090453;
    public static final int dp326 = 0x7f090454;
    public static final int dp327 = 0x7f090455;
    public static final int dp328 = 0x7f090456;
    public static final int dp329 = 0x7f090457;
    public static final int dp330 = 0x7f090458;
    public static final int dp331 = 0x7f090459;
    public static final int dp332 = 0x7f09045a;
    public static final int dp333 = 0x7f09045b;
    public static final int dp334 = 0x7f09045c;
    public static final int dp335 = 0x7f09045d;
    public static final int dp336 = 0x7f09045e;
    public static final int dp337 = 0x7f09045f;
    public static final int dp338 = 0x7f090460;
    public static final int dp339 = 0x7f090461;
    public static final int dp340 = 0x7f090462;
    public static final int dp341 = 0x7f090463;
    public static final int dp342 = 0x7f090464;
    public static final int dp343 = 0x7f090465;
    public static final int dp344 = 0x7f090466;
    public static final int dp345 = 0x7f090467;
    public static final int dp346 = 0x7f090468;
    public static final int dp347 = 0x7f090469;
    public static final int dp348 = 0x7f09046a;
    public static final int dp349 = 0x7f09046b;
    public static final int dp350 = 0x7f09046c;
    public static final int dp351 = 0x7f09046d;
    public static final int dp352 = 0x7f09046e;
    public static final int dp353 = 0x7f09046f;
    public static final int dp354 = 0x7f090470;
    public static final int dp355 = 0x7f090471;
    public static final int dp356 = 0x7f090472;
    public static final int dp357 = 0x7f090473;
    public static final int dp358 = 0x7f090474;
    public static final int dp359 = 0x7f090475;
    public static final int dp360 = 0x7f090476;
    public static final int dp361 = 0x7f090477;
    public static final int dp362 = 0x7f090478;
    public static final int dp363 = 0x7f090479;
    public static final int dp364 = 0x7f09047a;
    public static final int dp365 = 0x7f09047b;
    public static final int dp366 = 0x7f09047c;
    public static final int dp367 = 0x7f09047d;
    public static final int dp368 = 0x7f09047e;
    public static final int dp369 = 0x7f09047f;
    public static final int dp370 = 0x7f090480;
    public static final int dp371 = 0x7f090481;
    public static final int dp372 = 0x7f090482;
    public static final int dp373 = 0x7f090483;
    public static final int dp374 = 0x7f090484;
    public static final int dp375 = 0x7f090485;
    public static final int dp376 = 0x7f090486;
    public static final int dp377 = 0x7f090487;
    public static final int dp378 = 0x7f090488;
    public static final int dp379 = 0x7f090489;
    public static final int dp380 = 0x7f09048a;
    public static final int dp381 = 0x7f09048b;
    public static final int dp382 = 0x7f09048c;
    public static final int dp383 = 0x7f09048d;
    public static final int dp384 = 0x7f09048e;
    public static final int dp385 = 0x7f09048f;
    public static final int dp386 = 0x7f090490;
    public static final int dp387 = 0x7f090491;
    public static final int dp388 = 0x7f090492;
    public static final int dp389 = 0x7f090493;
    public static final int dp390 = 0x7f090494;
    public static final int dp391 = 0x7f090495;
    public static final int dp392 = 0x7f090496;
    public static final int dp393 = 0x7f090497;
    public static final int dp394 = 0x7f090498;
    public static final int dp395 = 0x7f090499;
    public static final int dp396 = 0x7f09049a;
    public static final int dp397 = 0x7f09049b;
    public static final int dp398 = 0x7f09049c;
    public static final int dp399 = 0x7f09049d;
    public static final int dp400 = 0x7f09049e;
    public static final int dp401 = 0x7f09049f;
    public static final int dp402 = 0x7f0904a0;
    public static final int dp403 = 0x7f0904a1;
    public static final int dp404 = 0x7f0904a2;
    public static final int dp405 = 0x7f0904a3;
    public static final int dp406 = 0x7f0904a4;
    public static final int dp407 = 0x7f0904a5;
    public static final int dp408 = 0x7f0904a6;
    public static final int dp409 = 0x7f0904a7;
    public static final int dp410 = 0x7f0904a8;
    public static final int dp411 = 0x7f0904a9;
    public static final int dp412 = 0x7f0904aa;
    public static final int dp413 = 0x7f0904ab;
    public static final int dp414 = 0x7f0904ac;
    public static final int dp415 = 0x7f0904ad;
    public static final int dp416 = 0x7f0904ae;
    public static final int dp417 = 0x7f0904af;
    public static final int dp418 = 0x7f0904b0;
    public static final int dp419 = 0x7f0904b1;
    public static final int dp420 = 0x7f0904b2;
    public static final int dp421 = 0x7f0904b3;
    public static final int dp422 = 0x7f0904b4;
    public static final int dp423 = 0x7f0904b5;
    public static final int dp424 = 0x7f0904b6;
    public static final int dp425 = 0x7f0904b7;
    public static final int dp426 = 0x7f0904b8;
    public static final int dp427 = 0x7f0904b9;
    public static final int dp428 = 0x7f0904ba;
    public static final int dp429 = 0x7f0904bb;
    public static final int dp430 = 0x7f0904bc;
    public static final int dp431 = 0x7f0904bd;
    public static final int dp432 = 0x7f0904be;
    public static final int dp433 = 0x7f0904bf;
    public static final int dp434 = 0x7f0904c0;
    public static final int dp435 = 0x7f0904c1;
    public static final int dp436 = 0x7f0904c2;
    public static final int dp437 = 0x7f0904c3;
    public static final int dp438 = 0x7f0904c4;
    public static final int dp439 = 0x7f0904c5;
    public static final int dp440 = 0x7f0904c6;
    public static final int dp441 = 0x7f0904c7;
    public static final int dp442 = 0x7f0904c8;
    public static final int dp443 = 0x7f0904c9;
    public static final int dp444 = 0x7f0904ca;
    public static final int dp445 = 0x7f0904cb;
    public static final int dp446 = 0x7f0904cc;
    public static final int dp447 = 0x7f0904cd;
    public static final int dp448 = 0x7f0904ce;
    public static final int dp449 = 0x7f0904cf;
    public static final int dp450 = 0x7f0904d0;
    public static final int dp451 = 0x7f0904d1;
    public static final int dp452 = 0x7f0904d2;
    public static final int dp453 = 0x7f0904d3;
    public static final int dp454 = 0x7f0904d4;
    public static final int dp455 = 0x7f0904d5;
    public static final int dp456 = 0x7f0904d6;
    public static final int dp457 = 0x7f0904d7;
    public static final int dp458 = 0x7f0904d8;
    public static final int dp459 = 0x7f0904d9;
    public static final int dp460 = 0x7f0904da;
    public static final int dp461 = 0x7f0904db;
    public static final int dp462 = 0x7f0904dc;
    public static final int dp463 = 0x7f0904dd;
    public static final int dp464 = 0x7f0904de;
    public static final int dp465 = 0x7f0904df;
    public static final int dp466 = 0x7f0904e0;
    public static final int dp467 = 0x7f0904e1;
    public static final int dp468 = 0x7f0904e2;
    public static final int dp469 = 0x7f0904e3;
    public static final int dp470 = 0x7f0904e4;
    public static final int dp471 = 0x7f0904e5;
    public static final int dp472 = 0x7f0904e6;
    public static final int dp473 = 0x7f0904e7;
    public static final int dp474 = 0x7f0904e8;
    public static final int dp475 = 0x7f0904e9;
    public static final int dp476 = 0x7f0904ea;
    public static final int dp477 = 0x7f0904eb;
    public static final int dp478 = 0x7f0904ec;
    public static final int dp479 = 0x7f0904ed;
    public static final int dp480 = 0x7f0904ee;
    public static final int dp481 = 0x7f0904ef;
    public static final int dp482 = 0x7f0904f0;
    public static final int dp483 = 0x7f0904f1;
    public static final int dp484 = 0x7f0904f2;
    public static final int dp485 = 0x7f0904f3;
    public static final int dp486 = 0x7f0904f4;
    public static final int dp487 = 0x7f0904f5;
    public static final int dp488 = 0x7f0904f6;
    public static final int dp489 = 0x7f0904f7;
    public static final int dp490 = 0x7f0904f8;
    public static final int dp491 = 0x7f0904f9;
    public static final int dp492 = 0x7f0904fa;
    public static final int dp493 = 0x7f0904fb;
    public static final int dp494 = 0x7f0904fc;
    public static final int dp495 = 0x7f0904fd;
    public static final int dp496 = 0x7f0904fe;
    public static final int dp497 = 0x7f0904ff;
    public static final int dp498 = 0x7f090500;
    public static final int dp499 = 0x7f090501;
    public static final int dp500 = 0x7f090502;
    public static final int dp501 = 0x7f090503;
    public static final int dp502 = 0x7f090504;
    public static final int dp503 = 0x7f090505;
    public static final int dp504 = 0x7f090506;
    public static final int dp505 = 0x7f090507;
    public static final int dp506 = 0x7f090508;
    public static final int dp507 = 0x7f090509;
    public static final int dp508 = 0x7f09050a;
    public static final int dp509 = 0x7f09050b;
    public static final int dp510 = 0x7f09050c;
    public static final int dp511 = 0x7f09050d;
    public static final int dp512 = 0x7f09050e;
    public static final int dp513 = 0x7f09050f;
    public static final int dp514 = 0x7f090510;
    public static final int dp515 = 0x7f090511;
    public static final int dp516 = 0x7f090512;
    public static final int dp517 = 0x7f090513;
    public static final int dp518 = 0x7f090514;
    public static final int dp519 = 0x7f090515;
    public static final int dp520 = 0x7f090516;
    public static final int dp521 = 0x7f090517;
    public static final int dp522 = 0x7f090518;
    public static final int dp523 = 0x7f090519;
    public static final int dp524 = 0x7f09051a;
    public static final int dp525 = 0x7f09051b;
    public static final int dp526 = 0x7f09051c;
    public static final int dp527 = 0x7f09051d;
    public static final int dp528 = 0x7f09051e;
    public static final int dp529 = 0x7f09051f;
    public static final int dp530 = 0x7f090520;
    public static final int dp531 = 0x7f090521;
    public static final int dp532 = 0x7f090522;
    public static final int dp533 = 0x7f090523;
    public static final int dp534 = 0x7f090524;
    public static final int dp535 = 0x7f090525;
    public static final int dp536 = 0x7f090526;
    public static final int dp537 = 0x7f090527;
    public static final int dp538 = 0x7f090528;
    public static final int dp539 = 0x7f090529;
    public static final int dp540 = 0x7f09052a;
    public static final int dp541 = 0x7f09052b;
    public static final int dp542 = 0x7f09052c;
    public static final int dp543 = 0x7f09052d;
    public static final int dp544 = 0x7f09052e;
    public static final int dp545 = 0x7f09052f;
    public static final int dp546 = 0x7f090530;
    public static final int dp547 = 0x7f090531;
    public static final int dp548 = 0x7f090532;
    public static final int dp549 = 0x7f090533;
    public static final int dp550 = 0x7f090534;
    public static final int dp551 = 0x7f090535;
    public static final int dp552 = 0x7f090536;
    public static final int dp553 = 0x7f090537;
    public static final int dp554 = 0x7f090538;
    public static final int dp555 = 0x7f090539;
    public static final int dp556 = 0x7f09053a;
    public static final int dp557 = 0x7f09053b;
    public static final int dp558 = 0x7f09053c;
    public static final int dp559 = 0x7f09053d;
    public static final int dp560 = 0x7f09053e;
    public static final int dp561 = 0x7f09053f;
    public static final int dp562 = 0x7f090540;
    public static final int dp563 = 0x7f090541;
    public static final int dp564 = 0x7f090542;
    public static final int dp565 = 0x7f090543;
    public static final int dp566 = 0x7f090544;
    public static final int dp567 = 0x7f090545;
    public static final int dp568 = 0x7f090546;
    public static final int dp569 = 0x7f090547;
    public static final int dp570 = 0x7f090548;
    public static final int dp571 = 0x7f090549;
    public static final int dp572 = 0x7f09054a;
    public static final int dp573 = 0x7f09054b;
    public static final int dp574 = 0x7f09054c;
    public static final int dp575 = 0x7f09054d;
    public static final int dp576 = 0x7f09054e;
    public static final int dp577 = 0x7f09054f;
    public static final int dp578 = 0x7f090550;
    public static final int dp579 = 0x7f090551;
    public static final int dp580 = 0x7f090552;
    public static final int dp581 = 0x7f090553;
    public static final int dp582 = 0x7f090554;
    public static final int dp583 = 0x7f090555;
    public static final int dp584 = 0x7f090556;
    public static final int dp585 = 0x7f090557;
    public static final int dp586 = 0x7f090558;
    public static final int dp587 = 0x7f090559;
    public static final int dp588 = 0x7f09055a;
    public static final int dp589 = 0x7f09055b;
    public static final int dp590 = 0x7f09055c;
    public static final int dp591 = 0x7f09055d;
    public static final int dp592 = 0x7f09055e;
    public static final int dp593 = 0x7f09055f;
    public static final int dp594 = 0x7f090560;
    public static final int dp595 = 0x7f090561;
    public static final int dp596 = 0x7f090562;
    public static final int dp597 = 0x7f090563;
    public static final int dp598 = 0x7f090564;
    public static final int dp599 = 0x7f090565;
    /**
     * dp600 ends the main run at 0x7f090566, since 0x314 + 594 = 0x566. The next value, 0x...567,
     * is font_44px, declared near the top of the class.
     */
    public static final int dp600 = 0x7f090566;
    /**
     * dp656 holds 0x7f090034, which completes the low block. That block assigns dp80, dp106,
     * dp108, dp144, dp164 and dp656 to 0x...02f through 0x...034 in that order. The six fields do
     * not follow the 0x...314-based formula.
     */
    public static final int dp656 = 0x7f090034;

    /**
     * drama_item_tilte_width holds 0x7f0901f5, one above app_center_prigress_bar_margin
     * (0x...1f4). The seventeen epg fields below fill 0x...213 to 0x...223. The padding fields
     * hold the lowest values (top, bottom, left), and epg_26 holds the highest, even though it is
     * declared second because the fields are sorted by name.
     */
    public static final int drama_item_tilte_width = 0x7f0901f5;
    public static final int epg_20dp = 0x7f090218;
    public static final int epg_26 = 0x7f090223;
    public static final int epg_40dp = 0x7f090219;
    public static final int epg_8dp = 0x7f090222;
    public static final int epg_arrow_height = 0x7f090217;
    public static final int epg_arrow_width = 0x7f090216;
    public static final int epg_btn_height = 0x7f090221;
    public static final int epg_btn_width = 0x7f090220;
    public static final int epg_item_margin_left = 0x7f09021f;
    public static final int epg_item_margin_right = 0x7f09021e;
    public static final int epg_item_margin_top = 0x7f09021d;
    public static final int epg_item_padding_left = 0x7f09021c;
    public static final int epg_item_padding_right = 0x7f09021a;
    public static final int epg_line_margin_bottom = 0x7f09021b;
    public static final int epg_padding_bottom = 0x7f090214;
    public static final int epg_padding_left = 0x7f090215;
    public static final int epg_padding_top = 0x7f090213;
    /**
     * The first twelve font_ fields, font_12px to font_50px, count down from 0x7f09001e to
     * 0x...013 as they are declared. font_55px (0x...011) and font_80px (0x...012) do not follow
     * that pattern. margin_50px_neg takes 0x...01f, one above font_12px.
     */
    public static final int font_12px = 0x7f09001e;
    public static final int font_15px = 0x7f09001d;
    public static final int font_18px = 0x7f09001c;
    public static final int font_21px = 0x7f09001b;
    public static final int font_24px = 0x7f09001a;
    public static final int font_28px = 0x7f090019;
    public static final int font_32px = 0x7f090018;
    public static final int font_36px = 0x7f090017;
    public static final int font_40px = 0x7f090016;
    public static final int font_42px = 0x7f090015;
    public static final int font_46px = 0x7f090014;
    public static final int font_50px = 0x7f090013;
    public static final int font_55px = 0x7f090011;
    public static final int font_80px = 0x7f090012;
    /**
     * home_category_scroll_distance (0x7f0901bf) lies within the cludmedia value range, between
     * cludmedia_widthheight (0x...1be) and cludmedia_margin_right_50 (0x...1c0). The home_rec
     * fields and the three image_shadow fields declared just after home_top together fill 0x...2d8
     * to 0x...2df.
     */
    public static final int home_category_scroll_distance = 0x7f0901bf;
    public static final int home_rec_scroll_distance = 0x7f0902da;
    public static final int home_rec_scroll_is_left_distance = 0x7f0902d8;
    public static final int home_rec_scroll_is_right_distance = 0x7f0902d9;
    public static final int home_rec_title_bg_height = 0x7f0902de;
    public static final int home_rec_title_bg_margin_bottom = 0x7f0902df;
    /**
     * The twelve home_top fields fill 0x7f090040 to 0x...04b. home_top_logo_margin_left holds the
     * lowest value and home_top_date_time_padding the highest. The run starts one above
     * cateogry_btn_marginLeft (0x...03f) and ends just below image_horizontal_small_height
     * (0x...04c).
     */
    public static final int home_top_btn_padding = 0x7f090048;
    public static final int home_top_city_width = 0x7f090045;
    public static final int home_top_date_time_padding = 0x7f09004b;
    public static final int home_top_dot_margin = 0x7f090047;
    public static final int home_top_item_height = 0x7f090043;
    public static final int home_top_item_width = 0x7f090042;
    public static final int home_top_logo_margin_left = 0x7f090040;
    public static final int home_top_message_tv_margin = 0x7f090041;
    public static final int home_top_search_btn_margin_right = 0x7f09004a;
    public static final int home_top_weather_img_width = 0x7f090044;
    public static final int home_top_weather_margin_right = 0x7f090046;
    public static final int home_top_weather_padding_top = 0x7f090049;
    /**
     * These three image_shadow fields sit among the home_rec values: qxzq_height holds 0x7f0902db,
     * rec_big_width 0x...2dc and rec_big_height 0x...2dd. They fill the gap between
     * home_rec_scroll_distance (0x...2da) and home_rec_title_bg_height (0x...2de).
     */
    public static final int image_shadow_horizontal_rec_big_height = 0x7f0902dd;
    public static final int image_shadow_horizontal_rec_big_width = 0x7f0902dc;
    public static final int image_shadow_vertical_qxzq_height = 0x7f0902db;
    /**
     * The four intelligent_epg widths fill 0x7f090131 to 0x...134 in the order classify, channel,
     * program, date. They sit just above progress_onlinewindow_height (0x...130).
     */
    public static final int intelligent_epg_channel_layout_width = 0x7f090132;
    public static final int intelligent_epg_classify_layout_width = 0x7f090131;
    public static final int intelligent_epg_date_layout_width = 0x7f090134;
    public static final int intelligent_epg_program_layout_width = 0x7f090133;
    /**
     * The twenty-two key_board fields fill 0x7f090188 to 0x...19d. The edit padding fields hold
     * the two lowest values and key_board_tab_all_width the highest. The run starts just above
     * search_nav_item_margin_top (0x...187) and ends just below dialog_exit_app_width (0x...19e).
     */
    public static final int key_board_all_keys_item_height = 0x7f090195;
    public static final int key_board_all_keys_item_margin_left = 0x7f090196;
    public static final int key_board_all_keys_item_margin_right = 0x7f090197;
    public static final int key_board_all_keys_item_margin_top = 0x7f090198;
    public static final int key_board_all_keys_item_width = 0x7f090192;
    public static final int key_board_all_keys_item_width_1 = 0x7f090193;
    public static final int key_board_all_keys_item_width_2 = 0x7f090194;
    public static final int key_board_bihua_item_width_1 = 0x7f090191;
    public static final int key_board_commom_margin_top = 0x7f09018a;
    public static final int key_board_edit_drawalbe_left_width_height = 0x7f09018b;
    public static final int key_board_edit_padding_left = 0x7f090188;
    public static final int key_board_edit_padding_right = 0x7f090189;
    public static final int key_board_t9_item_height = 0x7f09018d;
    public static final int key_board_t9_item_margin_left = 0x7f09018e;
    public static final int key_board_t9_item_margin_right = 0x7f09018f;
    public static final int key_board_t9_item_margin_top = 0x7f090190;
    public static final int key_board_t9_item_width = 0x7f09018c;
    public static final int key_board_tab_all_width = 0x7f09019d;
    public static final int key_board_tab_item_height = 0x7f09019a;
    public static final int key_board_tab_item_margin_left = 0x7f09019b;
    public static final int key_board_tab_item_margin_right = 0x7f09019c;
    public static final int key_board_tab_item_width = 0x7f090199;
    /**
     * margin_50px_neg (0x7f09001f) lies between font_12px (0x...01e) and vp_control_time_image_w
     * (0x...020). mediaplayer_back_btns_marginleft takes 0x...0fa, inside the back-window run. The
     * four message_center fields fill 0x...06c to 0x...06f; margin_top_and_bottom is the lowest of
     * them.
     */
    public static final int margin_50px_neg = 0x7f09001f;
    public static final int mediaplayer_back_btns_marginleft = 0x7f0900fa;
    public static final int message_center_list_item_minheight = 0x7f09006e;
    public static final int message_center_list_item_padding = 0x7f09006f;
    public static final int message_center_list_margin_left_and_right = 0x7f09006d;
    public static final int message_center_list_margin_top_and_bottom = 0x7f09006c;
    /**
     * The seventy-three mv_ fields from here to mv_top_margin_top fill every value from 0x7f090237
     * to 0x...27f. Their order in the source follows the names, not the values.
     * mv_search_margin_top holds the lowest value and mv_ranking_grid_view_vertical_spacing the
     * highest.
     */
    public static final int mv_activity_scroll_view_height = 0x7f090250;
    public static final int mv_activity_scroll_view_margin_top1 = 0x7f090251;
    public static final int mv_activity_scroll_view_margin_top2 = 0x7f090252;
    public static final int mv_arrow_margin = 0x7f090243;
    public static final int mv_arrow_margin_top = 0x7f090244;
    public static final int mv_big_playlogo_width_and_hegiht = 0x7f09027d;
    public static final int mv_content_grid_view_margin_left = 0x7f090247;
    public static final int mv_content_grid_view_margin_right = 0x7f090248;
    public static final int mv_content_grid_view_margin_top = 0x7f090246;
    public static final int mv_content_grid_view_vertical_spacing = 0x7f090245;
    public static final int mv_content_margin_top = 0x7f090242;
    public static final int mv_filter_custext_margintop = 0x7f090266;
    public static final int mv_filter_gridview_margintop = 0x7f090267;
    public static final int mv_filter_gridview_paddingLeft = 0x7f090268;
    public static final int mv_filter_gridview_paddingbottom = 0x7f09026b;
    public static final int mv_filter_gridview_paddingright = 0x7f090269;
    public static final int mv_filter_gridview_paddingtop = 0x7f09026a;
    public static final int mv_filter_left_item_height = 0x7f090277;
    public static final int mv_filter_left_item_width = 0x7f090276;
    public static final int mv_filter_left_linearlayout_lefttoright = 0x7f090275;
    public static final int mv_filter_left_linearlayout_marginbottom = 0x7f090274;
    public static final int mv_filter_left_linearlayout_marginleft = 0x7f090271;
    public static final int mv_filter_left_linearlayout_marginright = 0x7f090272;
    public static final int mv_filter_left_linearlayout_margintop = 0x7f090273;
    public static final int mv_filter_left_toplayout_height = 0x7f09026c;
    public static final int mv_filter_left_toplayout_marginleft = 0x7f09026e;
    public static final int mv_filter_left_toplayout_margintop = 0x7f09026d;
    public static final int mv_filter_left_toplayout_view_marginleft = 0x7f090270;
    public static final int mv_filter_left_toplayout_viewheight = 0x7f09026f;
    public static final int mv_filter_leftlayout_width = 0x7f090262;
    public static final int mv_filter_marginbottom = 0x7f090265;
    public static final int mv_filter_rlayout_marginleft = 0x7f090264;
    public static final int mv_filter_rlayout_marginright = 0x7f090263;
    public static final int mv_grid_view_item_height = 0x7f090249;
    public static final int mv_grid_view_item_text_margin_left = 0x7f09024d;
    public static final int mv_grid_view_item_text_margin_top = 0x7f09024b;
    public static final int mv_grid_view_item_text_margin_top2 = 0x7f09024c;
    public static final int mv_grid_view_item_width = 0x7f09024a;
    public static final int mv_radio_btn_height = 0x7f090257;
    public static final int mv_radio_btn_margin_bottom = 0x7f09025a;
    public static final int mv_radio_btn_margin_left = 0x7f090258;
    public static final int mv_radio_btn_margin_right = 0x7f090259;
    public static final int mv_radio_btn_margin_top = 0x7f09025b;
    public static final int mv_radio_btn_width = 0x7f090256;
    public static final int mv_radio_btns_focus_height = 0x7f090261;
    public static final int mv_radio_btns_focus_width = 0x7f090260;
    public static final int mv_radio_btns_focusimage_height = 0x7f09025d;
    public static final int mv_radio_btns_focusimage_width = 0x7f09025c;
    public static final int mv_radio_focus_height = 0x7f09025f;
    public static final int mv_radio_foucs_width = 0x7f09025e;
    public static final int mv_radio_grid_view_item_height = 0x7f09024f;
    public static final int mv_radio_margin_bottom = 0x7f09024e;
    public static final int mv_radio_top_margin_left = 0x7f090253;
    public static final int mv_radio_top_margin_right = 0x7f090255;
    public static final int mv_radio_top_margin_top = 0x7f090254;
    public static final int mv_ranking_grid_view_horizontal_spacing = 0x7f09027e;
    public static final int mv_ranking_grid_view_vertical_spacing = 0x7f09027f;
    public static final int mv_search_arror_imageview_margin_bottom = 0x7f09023e;
    public static final int mv_search_grid_view_item_height = 0x7f09023b;
    public static final int mv_search_grid_view_item_logo_height = 0x7f09023a;
    public static final int mv_search_grid_view_item_logo_width = 0x7f090239;
    public static final int mv_search_grid_view_item_padding_top = 0x7f09023c;
    public static final int mv_search_grid_view_item_title_height = 0x7f090240;
    public static final int mv_search_grid_view_item_title_width = 0x7f09023f;
    public static final int mv_search_grid_view_move_instance = 0x7f090241;
    public static final int mv_search_grid_view_vertical_spacing = 0x7f09023d;
    public static final int mv_search_margin_top = 0x7f090237;
    public static final int mv_search_result_margin_top = 0x7f090238;
    public static final int mv_small_playlogo_width_and_hegiht = 0x7f09027c;
    public static final int mv_top_content_height = 0x7f090278;
    public static final int mv_top_margin_left = 0x7f09027a;
    public static final int mv_top_margin_right = 0x7f09027b;
    public static final int mv_top_margin_top = 0x7f090279;
    /**
     * The seven my_channel fields fill 0x7f090165 to 0x...16b, with the logo width lowest. The six
     * my_friend_main fields continue from 0x...16c to 0x...171 in declared order.
     */
    public static final int my_channel_item_layout_margin_left = 0x7f090167;
    public static final int my_channel_item_layout_margin_right = 0x7f090168;
    public static final int my_channel_item_logo_height = 0x7f090166;
    public static final int my_channel_item_logo_width = 0x7f090165;
    public static final int my_channel_item_progress_margin_bottom = 0x7f09016b;
    public static final int my_channel_item_progress_margin_top = 0x7f09016a;
    public static final int my_channel_item_text_margin_top = 0x7f090169;
    public static final int my_friend_main_btn_layout_margin_left = 0x7f09016c;
    public static final int my_friend_main_btn_layout_margin_top = 0x7f09016d;
    public static final int my_friend_main_btn_margin_right = 0x7f09016e;
    public static final int my_friend_main_btn_padding = 0x7f09016f;
    public static final int my_friend_main_content_layout_margin_left = 0x7f090170;
    public static final int my_friend_main_content_layout_margin_right = 0x7f090171;
    /**
     * myfriend_friends_padding (0x7f090113) fills the gap between the star_show and
     * myfriend_videos values. Apart from the two gv_height fields (0x...172 and 0x...173), the
     * twenty-five myfriends fields below fill 0x...2fb to 0x...313. myfriends_main_top holds the
     * lowest of those values.
     */
    public static final int myfriend_friends_padding = 0x7f090113;
    public static final int myfriends_add_friends_gv_height = 0x7f090173;
    public static final int myfriends_arrow_image_marginBottom = 0x7f0902fc;
    public static final int myfriends_details_activity_add_btn_margin_top = 0x7f090312;
    public static final int myfriends_details_activity_add_text_margin_top = 0x7f090313;
    public static final int myfriends_details_activity_friends_recommend_margin_bottom = 0x7f09030f;
    public static final int myfriends_details_activity_friends_recommend_margin_left = 0x7f090311;
    public static final int myfriends_details_activity_friends_recommend_margin_top = 0x7f090310;
    public static final int myfriends_details_activity_icon_width = 0x7f09030c;
    public static final int myfriends_details_activity_is_friend_padding_left = 0x7f09030d;
    public static final int myfriends_details_activity_line_margin_top = 0x7f09030e;
    public static final int myfriends_details_bottom_layout_margin_left = 0x7f090308;
    public static final int myfriends_details_data_margin_top = 0x7f09030a;
    public static final int myfriends_details_margin_left = 0x7f090306;
    public static final int myfriends_details_margin_top = 0x7f090307;
    public static final int myfriends_details_text_margin_left = 0x7f090309;
    public static final int myfriends_friends_list_gv_height = 0x7f090172;
    public static final int myfriends_gridview_margin_left = 0x7f090305;
    public static final int myfriends_gridview_margin_top = 0x7f090304;
    public static final int myfriends_main_grid_item_margin_bottom = 0x7f0902ff;
    public static final int myfriends_main_grid_item_margin_top = 0x7f0902fe;
    public static final int myfriends_main_grid_item_video_details_rec_item_del_height = 0x7f090303;
    public static final int myfriends_main_grid_item_video_details_rec_item_del_width = 0x7f090302;
    public static final int myfriends_main_grid_vertical_spacing = 0x7f0902fd;
    public static final int myfriends_main_gridview_item_title_padding_left = 0x7f090300;
    public static final int myfriends_main_gridview_item_title_padding_right = 0x7f090301;
    public static final int myfriends_main_top = 0x7f0902fb;
    public static final int myfriends_view_background_width = 0x7f09030b;
    /**
     * The sixteen news_topic fields fill 0x7f0902e0 to 0x...2ef.
     * news_topic_text_margin_left_right, declared last, holds the lowest value. The two
     * online_back fields after them take 0x...225 and 0x...226, inside the epg-adjacent range.
     */
    public static final int news_topic_list_item_frame_height = 0x7f0902e8;
    public static final int news_topic_list_item_image_height = 0x7f0902e2;
    public static final int news_topic_list_item_image_width = 0x7f0902e1;
    public static final int news_topic_list_item_margin_bottom = 0x7f0902e5;
    public static final int news_topic_list_item_margin_left = 0x7f0902e3;
    public static final int news_topic_list_item_margin_right = 0x7f0902e4;
    public static final int news_topic_list_item_text_date_height = 0x7f0902e7;
    public static final int news_topic_list_item_text_height = 0x7f0902e6;
    public static final int news_topic_list_margin_bottom = 0x7f0902e9;
    public static final int news_topic_scroll_view_height = 0x7f0902ea;
    public static final int news_topic_scroll_view_margin_bottom = 0x7f0902ee;
    public static final int news_topic_scroll_view_margin_left_right = 0x7f0902ef;
    public static final int news_topic_scroll_view_margin_top = 0x7f0902ed;
    public static final int news_topic_scroll_view_move_instance = 0x7f0902eb;
    public static final int news_topic_scroll_view_y = 0x7f0902ec;
    public static final int news_topic_text_margin_left_right = 0x7f0902e0;
    public static final int online_back_bottom_height = 0x7f090225;
    public static final int online_back_flay_height = 0x7f090226;
    public static final int pinyin_input_pop_center_width = 0x7f090141;
    public static final int pinyin_input_pop_height = 0x7f09013e;
    public static final int pinyin_input_pop_horizontal_height = 0x7f09013f;
    public static final int pinyin_input_pop_vertical_width = 0x7f090140;
    public static final int pinyin_input_pop_width = 0x7f09013d;
    /**
     * The thirteen playmv and playnew fields fill 0x7f0901dc to 0x...1e8. The two playnew margins
     * come first by value, and playnew_vertical_spacing comes last. The two playpause fields take
     * 0x...22d for the button and 0x...22c for the layout button, the reverse of their declared
     * order.
     */
    public static final int playmv_item_height = 0x7f0901e2;
    public static final int playmv_item_margin_left = 0x7f0901e6;
    public static final int playmv_item_margin_right = 0x7f0901e7;
    public static final int playmv_item_width = 0x7f0901e3;
    public static final int playnew_item_height = 0x7f0901e4;
    public static final int playnew_item_margin = 0x7f0901dc;
    public static final int playnew_item_width = 0x7f0901e5;
    public static final int playnew_itemimage_width = 0x7f0901e0;
    public static final int playnew_itemtext_width = 0x7f0901e1;
    public static final int playnew_margin = 0x7f0901dd;
    public static final int playnew_margin_left = 0x7f0901de;
    public static final int playnew_vertical_spacing = 0x7f0901e8;
    public static final int playnew_width = 0x7f0901df;
    public static final int playpause_button_width = 0x7f09022d;
    public static final int playpause_layout_button_width = 0x7f09022c;
    /**
     * The ten prerelease fields here, with prerelease_top_margin_top near the top of the class,
     * fill 0x7f0902f0 to 0x...2fa. progress_onlinewindow_height (0x...130) is one above
     * progress_onlinewindow_marginTop_marginBottom (0x...12f). The two regulation fields below
     * take 0x...174 for the text and 0x...175 for the button.
     */
    public static final int prerelease_gridview_height = 0x7f0902f0;
    public static final int prerelease_gridview_horizontal_spacing = 0x7f0902f1;
    public static final int prerelease_item_text_margin_left = 0x7f0902fa;
    public static final int prerelease_logo_margin_left = 0x7f0902f8;
    public static final int prerelease_logo_margin_top = 0x7f0902f9;
    public static final int prerelease_margin_top = 0x7f0902f6;
    public static final int prerelease_text_width = 0x7f0902f7;
    public static final int prerelease_top_margin_bottom = 0x7f0902f5;
    public static final int prerelease_top_margin_left = 0x7f0902f2;
    public static final int prerelease_top_margin_right = 0x7f0902f3;
    public static final int progress_onlinewindow_height = 0x7f090130;
    public static final int regulation_btn_width = 0x7f090175;
    public static final int regulation_text_max_width = 0x7f090174;
    /**
     * The sixteen search_ fields here cover 0x7f090176 to 0x...187 except 0x...177 and 0x...184.
     * Those two go to search_margin_bottom and search_result_margin_top, declared earlier.
     * search_margin_top holds the lowest value of the range.
     */
    public static final int search_hot_word_item_padding_left_and_right = 0x7f09017b;
    public static final int search_hot_word_item_padding_top_and_bottom = 0x7f09017a;
    public static final int search_hot_word_list_view_height = 0x7f090178;
    public static final int search_hot_word_list_view_item_width = 0x7f090179;
    public static final int search_item_margin_left_1 = 0x7f09017f;
    public static final int search_item_margin_right_1 = 0x7f090180;
    public static final int search_keyboard_layout_width = 0x7f090181;
    public static final int search_line_margin_left = 0x7f09017c;
    public static final int search_line_margin_right = 0x7f09017d;
    public static final int search_line_margin_top = 0x7f09017e;
    public static final int search_margin_top = 0x7f090176;
    public static final int search_nav_item_margin_top = 0x7f090187;
    public static final int search_nav_item_minwidth = 0x7f090185;
    public static final int search_nav_item_padding = 0x7f090186;
    public static final int search_nav_layout_width = 0x7f090182;
    public static final int search_title_text_height = 0x7f090183;
    /**
     * selector_left (0x7f090282), the twelve setting_multi_screen fields (0x...283 to 0x...28e)
     * and the two setting_application fields (0x...28f, 0x...290) form one run of fifteen values.
     * The five setting_aboutus fields are elsewhere, at 0x...232 to 0x...236.
     */
    public static final int selector_left = 0x7f090282;
    public static final int setting_aboutus_image_width = 0x7f090234;
    public static final int setting_aboutus_margin_top = 0x7f090235;
    public static final int setting_aboutus_padding_left = 0x7f090232;
    public static final int setting_aboutus_padding_top = 0x7f090233;
    public static final int setting_aboutus_small_image_width = 0x7f090236;
    public static final int setting_application_arrow_margin_bottom = 0x7f09028f;
    public static final int setting_application_arrow_margin_left_and_right = 0x7f090290;
    public static final int setting_multi_screen_left_image_height = 0x7f090283;
    public static final int setting_multi_screen_left_image_margin_top = 0x7f090285;
    public static final int setting_multi_screen_left_image_pidding_left = 0x7f090286;
    public static final int setting_multi_screen_left_image_width = 0x7f090284;
    public static final int setting_multi_screen_linear1_margin_top = 0x7f09028e;
    public static final int setting_multi_screen_linear_image_margin_left = 0x7f09028c;
    public static final int setting_multi_screen_linear_image_margin_top = 0x7f09028d;
    public static final int setting_multi_screen_linear_margin_left = 0x7f090287;
    public static final int setting_multi_screen_linear_margin_right = 0x7f090288;
    public static final int setting_multi_screen_linear_margin_top = 0x7f090289;
    public static final int setting_multi_screen_linear_text_line_spacing = 0x7f09028a;
    public static final int setting_multi_screen_linear_text_pidding_top = 0x7f09028b;
    /**
     * The sixteen setup fields fill 0x7f0900e1 to 0x...0f0. setup_first_item_margin_top holds the
     * lowest value and setup_value_checked_iv_height the highest. The run starts just above
     * suggestion_type_info_margin_bottom (0x...0e0) and ends just below QR_code_image_height
     * (0x...0f1).
     */
    public static final int setup_first_item_margin_top = 0x7f0900e1;
    public static final int setup_key_item_height = 0x7f0900e7;
    public static final int setup_key_item_margin_top = 0x7f0900e2;
    public static final int setup_key_layout_width = 0x7f0900e3;
    public static final int setup_key_tv_margin_left = 0x7f0900e5;
    public static final int setup_key_tv_margin_right = 0x7f0900e6;
    public static final int setup_key_tv_width = 0x7f0900e4;
    public static final int setup_value_checked_iv_height = 0x7f0900f0;
    public static final int setup_value_checked_iv_margin_left = 0x7f0900ef;
    public static final int setup_value_checked_iv_width = 0x7f0900ee;
    public static final int setup_value_item_height = 0x7f0900ea;
    public static final int setup_value_item_margin_top = 0x7f0900eb;
    public static final int setup_value_layout_height = 0x7f0900e9;
    public static final int setup_value_layout_width = 0x7f0900e8;
    public static final int setup_value_tv_margin_left = 0x7f0900ed;
    public static final int setup_value_tv_width = 0x7f0900ec;
    /**
     * The three sport fields fill 0x7f0901e9 to 0x...1eb, in the reverse of their declared order.
     * The star_details fields split into three runs: info at 0x...1f6 to 0x...1fc, video at
     * 0x...1fd to 0x...1ff, and fragment plus item at 0x...20b to 0x...212.
     */
    public static final int sport_gridview_margin_right = 0x7f0901eb;
    public static final int sport_item_image_to_text = 0x7f0901ea;
    public static final int sports_left_feature_margin = 0x7f0901e9;
    public static final int star_details_fragment_gridview_height = 0x7f09020b;
    public static final int star_details_fragment_gridview_horizontal_spacing = 0x7f09020e;
    public static final int star_details_fragment_gridview_margin_left = 0x7f09020d;
    public static final int star_details_fragment_gridview_vertical_spacing = 0x7f09020c;
    public static final int star_details_info_arrow_to_right = 0x7f0901fc;
    public static final int star_details_info_content_marginright = 0x7f0901f9;
    public static final int star_details_info_content_margintop = 0x7f0901f8;
    public static final int star_details_info_logo_height = 0x7f0901f7;
    public static final int star_details_info_logo_width = 0x7f0901f6;
    public static final int star_details_info_textview_spacing = 0x7f0901fb;
    public static final int star_details_info_to_logo = 0x7f0901fa;
    public static final int star_details_item_icon_height = 0x7f090210;
    public static final int star_details_item_icon_width = 0x7f090211;
    public static final int star_details_item_layout_margin_top = 0x7f090212;
    public static final int star_details_item_title_layout = 0x7f09020f;
    public static final int star_details_video_item_title_layout_width = 0x7f0901ff;
    public static final int star_details_video_jiaobiao_height = 0x7f0901fe;
    public static final int star_details_video_jiaobiao_width = 0x7f0901fd;
    /**
     * The three suggestion_type fields count down as declared, from 0x7f0900e0 to 0x...0de. They
     * sit between cludemedia_gridview_height (0x...0dd) and setup_first_item_margin_top
     * (0x...0e1).
     */
    public static final int suggestion_type_info_margin_bottom = 0x7f0900e0;
    public static final int suggestion_type_info_margin_left = 0x7f0900df;
    public static final int suggestion_type_select_margin_left = 0x7f0900de;
    /**
     * The top_ fields here fill 0x7f090135 to 0x...13a: top_linearlayout_width is lowest, then
     * text width, text left and right margins, then the two imagecolor fields. The two update_dot
     * fields take 0x...280 for the width and 0x...281 for the height, opposite to their declared
     * order.
     */
    public static final int top_jiaobiao_imagecolor_height = 0x7f09013a;
    public static final int top_jiaobiao_imagecolor_width = 0x7f090139;
    public static final int top_linearlayout_width = 0x7f090135;
    public static final int top_text_marginLeft = 0x7f090137;
    public static final int top_text_marginRight = 0x7f090138;
    public static final int top_text_width = 0x7f090136;
    public static final int update_dot_height = 0x7f090281;
    public static final int update_dot_width = 0x7f090280;
    /**
     * user_info_margin_top (0x7f09006a) and user_register_margin_top (0x...06b) directly follow
     * home_scroll_is_right_distance (0x...069). The five userlogin fields fill 0x...1d0 to
     * 0x...1d4; margin_top54 holds 0x...1d2 and margin_top40 holds 0x...1d3, the reverse of their
     * declared order.
     */
    public static final int user_info_margin_top = 0x7f09006a;
    public static final int user_register_margin_top = 0x7f09006b;
    public static final int userlogin_layout_margin = 0x7f0901d0;
    public static final int userlogin_layout_margin_top = 0x7f0901d1;
    public static final int userlogin_layout_margin_top40 = 0x7f0901d3;
    public static final int userlogin_layout_margin_top54 = 0x7f0901d2;
    public static final int userlogin_layout_width = 0x7f0901d4;
    /**
     * The four v_onlive_epg fields fill 0x7f09022e to 0x...231. The width field holds the lowest
     * value even though it is declared last. The run follows playpause_button_width (0x...22d) and
     * precedes setting_aboutus_padding_left (0x...232).
     */
    public static final int v_onlive_epg_h = 0x7f09022f;
    public static final int v_onlive_epg_margin = 0x7f090230;
    public static final int v_onlive_epg_margin_left = 0x7f090231;
    public static final int v_onlive_epg_w = 0x7f09022e;
    /**
     * The seventeen video_details_popupwindow fields here, with the gridview spacing field
     * declared earlier, fill 0x7f090153 to 0x...164. listview_item_minheight holds the lowest
     * value and order_arrow_width_height the highest. The range starts just above
     * channel_left_margin_top (0x...152).
     */
    public static final int video_details_popupwindow_listview_extra_height = 0x7f090158;
    public static final int video_details_popupwindow_listview_height = 0x7f09015b;
    public static final int video_details_popupwindow_listview_item_minheight = 0x7f090153;
    public static final int video_details_popupwindow_listview_item_padding_bottom = 0x7f090157;
    public static final int video_details_popupwindow_listview_item_padding_left = 0x7f090154;
    public static final int video_details_popupwindow_listview_item_padding_right = 0x7f090155;
    public static final int video_details_popupwindow_listview_item_padding_top = 0x7f090156;
    public static final int video_details_popupwindow_listview_margin_bottom = 0x7f090159;
    public static final int video_details_popupwindow_listview_margin_top_bottom = 0x7f09015c;
    public static final int video_details_popupwindow_listview_width = 0x7f09015a;
    public static final int video_details_popupwindow_order_arrow_width_height = 0x7f090164;
    public static final int video_details_popupwindow_order_top_image_margin_right = 0x7f090162;
    public static final int video_details_popupwindow_order_top_margin_bottom = 0x7f090161;
    public static final int video_details_popupwindow_order_top_margin_left = 0x7f09015e;
    public static final int video_details_popupwindow_order_top_margin_right = 0x7f09015f;
    public static final int video_details_popupwindow_order_top_margin_top = 0x7f090160;
    public static final int video_details_popupwindow_order_top_text_margin_top = 0x7f090163;
    /**
     * video_item_title_width takes 0x7f090224, inside the epg-adjacent run. The three fields after
     * it hold low values: video_linear_marginto 0x...035, videoload_control_marginRight 0x...036
     * and videoload_MarqueeTextView_width 0x...037. So the MarqueeTextView field is above the
     * control field, though it is declared first.
     */
    public static final int video_item_title_width = 0x7f090224;
    public static final int video_linear_marginto = 0x7f090035;
    public static final int videoload_MarqueeTextView_width = 0x7f090037;
    public static final int videoload_control_marginRight = 0x7f090036;
    /**
     * videoplayer_dialog_exit_app_image_height (0x7f0901a4) and its width (0x...1a3) fill the two
     * slots left inside the dialog_exit_app range. videoplayer_setwindow_paddingleft (0x...12c)
     * fills the slot inside the onlive range.
     */
    public static final int videoplayer_dialog_exit_app_image_height = 0x7f0901a4;
    public static final int videoplayer_dialog_exit_app_image_width = 0x7f0901a3;
    public static final int videoplayer_setwindow_paddingleft = 0x7f09012c;
    /**
     * The ten weather fields here fill 0x7f09011e and 0x...120 to 0x...128. Together with the
     * three weather_content_layout fields declared earlier, they make up 0x...11c to 0x...128. The
     * city list width (0x...127) and city item height (0x...128) hold the two highest values.
     */
    public static final int weather_content_date_height = 0x7f090122;
    public static final int weather_content_icon_height = 0x7f090121;
    public static final int weather_content_icon_width = 0x7f090120;
    public static final int weather_content_line_height = 0x7f09011e;
    public static final int weather_setup_city_item_height = 0x7f090128;
    public static final int weather_setup_city_layout_height = 0x7f090125;
    public static final int weather_setup_city_layout_width = 0x7f090126;
    public static final int weather_setup_city_list_width = 0x7f090127;
    public static final int weather_setup_margin_left = 0x7f090124;
    public static final int weather_setup_margin_top = 0x7f090123;
    /**
     * The four weixin_layout and weixin_image fields fill 0x7f090228 to 0x...22b, counting down as
     * declared. The seven weixin_log, title and text fields fill 0x...1d5 to 0x...1db, starting
     * just above userlogin_layout_width (0x...1d4).
     */
    public static final int weixin_image_width_height = 0x7f09022b;
    public static final int weixin_layout_image_margin_top_buttom = 0x7f09022a;
    public static final int weixin_layout_image_padding = 0x7f090229;
    public static final int weixin_layout_image_width_height = 0x7f090228;
    public static final int weixin_log_margin_right = 0x7f0901d8;
    public static final int weixin_log_margin_top = 0x7f0901d9;
    public static final int weixin_log_marginleft = 0x7f0901d7;
    public static final int weixin_log_widthheight = 0x7f0901d5;
    public static final int weixin_log_widthheight1 = 0x7f0901d6;
    public static final int weixin_text_margin_top = 0x7f0901db;
    public static final int weixin_title_margin_left = 0x7f0901da;
    /**
     * The seventeen weixinhelp fields fill 0x7f0901a9 to 0x...1b7 plus 0x...1b9 and 0x...1ba. The
     * slot 0x...1b8 goes to cludmedia_marintop. weixinhelp_layout_marginTop_10 holds the lowest
     * value.
     */
    public static final int weixinhelp_imagenumber_height = 0x7f0901b5;
    public static final int weixinhelp_imagenumber_width = 0x7f0901b4;
    public static final int weixinhelp_layout_margin = 0x7f0901af;
    public static final int weixinhelp_layout_marginBottom_10 = 0x7f0901aa;
    public static final int weixinhelp_layout_marginBottom_20 = 0x7f0901ad;
    public static final int weixinhelp_layout_marginTop_10 = 0x7f0901a9;
    public static final int weixinhelp_layout_marginTop_20 = 0x7f0901ab;
    public static final int weixinhelp_layout_marginTop_30 = 0x7f0901ac;
    public static final int weixinhelp_layout_margin_top = 0x7f0901b0;
    public static final int weixinhelp_leftheight = 0x7f0901b1;
    public static final int weixinhelp_padding = 0x7f0901b2;
    public static final int weixinhelp_rel_imagenumber_height = 0x7f0901b6;
    public static final int weixinhelp_rel_imagenumber_width = 0x7f0901b7;
    public static final int weixinhelp_right_image_height = 0x7f0901b9;
    public static final int weixinhelp_right_image_width = 0x7f0901ba;
    public static final int weixinhelp_textnumber_width = 0x7f0901b3;
    public static final int weixinhelp_textview_marginleft = 0x7f0901ae;
    /**
     * width_35dp holds 0x7f09003b, the slot between font_30px (0x...03a) and btn_text_min_width
     * (0x...03c). It closes the name-sorted section because it is last by name, not by value.
     */
    public static final int width_35dp = 0x7f09003b;
}
