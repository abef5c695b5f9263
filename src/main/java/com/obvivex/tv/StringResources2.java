/*
 * Holds named int constants whose names cover user-facing text for a TV video app: player errors
 * and loading notices, update prompts, dialog buttons, on-screen keyboard keys, settings pages,
 * video details and music-video screens. There are no methods and no shared state; code elsewhere
 * reads a field by name and hands the number on, so each field's meaning lives only in its value.
 * Every field is a compile-time constant, so the Java compiler copies the number into each class
 * that reads it, and a changed value here has no effect on such a class until that class is
 * recompiled.
 */
package com.obvivex.tv;

/**
 * Final and holding only static fields, so nothing needs an instance. Values begin at 2131099648
 * with app_name and end at 2131100025 with mv_finshed; a new field should take a number not
 * already present, since two names sharing one value could not be told apart by whoever receives
 * the int.
 */
public final class StringResources2 {
	public static final int app_name = 2131099648;

	/**
	 * vitamio_library_app_name and vitamio_init_decoders take 2131099649 and 2131099650, directly
	 * after app_name and before the permission_* fields.
	 */
	public static final int vitamio_library_app_name = 2131099649;

	public static final int vitamio_init_decoders = 2131099650;

	/**
	 * The permission_* fields come in label/description pairs whose description is one above its
	 * label: tools at 2131099651/2131099652, receive_messages at 2131099653/2131099654 and
	 * write_providers at 2131099655/2131099656.
	 */
	public static final int permission_group_tools_label = 2131099651;

	public static final int permission_group_tools_description = 2131099652;

	public static final int permission_receive_messages_label = 2131099653;

	public static final int permission_receive_messages_description = 2131099654;

	public static final int permission_write_providers_label = 2131099655;

	public static final int permission_write_providers_description = 2131099656;

	/**
	 * The four VideoView_* fields form one run from the title at 2131099657 through the button at
	 * 2131099660, with the invalid-progressive-playback and unknown texts between them.
	 */
	public static final int VideoView_error_title = 2131099657;

	public static final int VideoView_error_text_invalid_progressive_playback = 2131099658;

	public static final int VideoView_error_text_unknown = 2131099659;

	public static final int VideoView_error_button = 2131099660;

	public static final int mediacontroller_play_pause = 2131099661;

	public static final int action_settings = 2131099662;

	/**
	 * startservice (2131099663) and stopservice (2131099664) are distinct from msg_startService
	 * (2131099721) and msg_alreadyStart (2131099720) further down; the similar names do not share
	 * values.
	 */
	public static final int startservice = 2131099663;

	public static final int stopservice = 2131099664;

	public static final int time_zero = 2131099665;

	public static final int seperater = 2131099666;

	/**
	 * The device-name fields run 2131099667 to 2131099670 in the order title, set, cancel, ok;
	 * title_device_name and summary_device_name hold their own separate numbers.
	 */
	public static final int new_title_device_name = 2131099667;

	public static final int set_device_name = 2131099668;

	public static final int set_device_cancel = 2131099669;

	public static final int set_device_ok = 2131099670;

	public static final int settings_top = 2131099671;

	public static final int auto_run = 2131099672;

	public static final int summary_device_name = 2131099673;

	public static final int network_speed = 2131099674;

	/**
	 * player_loading and player_loading_fail (2131099675, 2131099676) are separate from
	 * str_video_loading, str_playloading and str_playloading1, which hold 2131099691, 2131099732
	 * and 2131099733.
	 */
	public static final int player_loading = 2131099675;

	public static final int player_loading_fail = 2131099676;

	public static final int load = 2131099677;

	public static final int s_loadingplay = 2131099678;

	public static final int s_loadingmusic = 2131099679;

	/**
	 * The str_* error fields from str_network_error (2131099683) to str_streaming_server_error
	 * (2131099688) form six consecutive values, followed by the cannot-play title and content at
	 * 2131099689 and 2131099690.
	 */
	public static final int str_title = 2131099680;

	public static final int switch_enginemode = 2131099681;

	public static final int str_ok = 2131099682;

	public static final int str_network_error = 2131099683;

	public static final int str_storage_unenough_for_buffer = 2131099684;

	public static final int str_streaming_timeout = 2131099685;

	public static final int str_unsupport_file = 2131099686;

	public static final int str_getvideosource_failed = 2131099687;

	public static final int str_streaming_server_error = 2131099688;

	public static final int str_videoplayer_cannot_play_title = 2131099689;

	public static final int str_videoplayer_cannot_play_content = 2131099690;

	public static final int str_video_loading = 2131099691;

	public static final int str_please_input_com = 2131099692;

	/**
	 * In each of the four add…/…failed pairs the failure value is one above the success value,
	 * e.g. addlove_success 2131099693 and addlove_failed 2131099694; addcomment_sucess at
	 * 2131099701 has no failure partner in this class.
	 */
	public static final int addlove_success = 2131099693;

	public static final int addlove_failed = 2131099694;

	public static final int addhate_success = 2131099695;

	public static final int addhate_failed = 2131099696;

	public static final int addrecd_sucess = 2131099697;

	public static final int addrecd_failed = 2131099698;

	public static final int addfavorite_sucess = 2131099699;

	public static final int addfavorite_failed = 2131099700;

	public static final int addcomment_sucess = 2131099701;

	public static final int msg_addmovie_success = 2131099702;

	public static final int msg_read_data_error = 2131099703;

	public static final int plaseLoginFirststr = 2131099704;

	public static final int hate_str = 2131099705;

	/**
	 * add_hate_success_str and add_hate_fail_str (2131099706, 2131099707) keep the
	 * success-then-failure order of addhate_success and addhate_failed at 2131099695 and
	 * 2131099696 under different numbers; the add_looked pair follows the same order at 2131099709
	 * and 2131099710.
	 */
	public static final int add_hate_success_str = 2131099706;

	public static final int add_hate_fail_str = 2131099707;

	public static final int looked_str = 2131099708;

	public static final int add_looked_success_str = 2131099709;

	public static final int add_looked_fail_str = 2131099710;

	/**
	 * msg_noallhtml5 through msg_nofunction take the five values 2131099711 to 2131099715, with
	 * msg_neterror in the middle at 2131099713, a different value from str_network_error at
	 * 2131099683.
	 */
	public static final int msg_noallhtml5 = 2131099711;

	public static final int msg_noallflash = 2131099712;

	public static final int msg_neterror = 2131099713;

	public static final int msg_nohtml5 = 2131099714;

	public static final int msg_nofunction = 2131099715;

	public static final int nopermission = 2131099716;

	public static final int ok = 2131099717;

	/**
	 * msg_player_mute and msg_reset_mute sit at 2131099718 and 2131099719, directly after ok at
	 * 2131099717.
	 */
	public static final int msg_player_mute = 2131099718;

	public static final int msg_reset_mute = 2131099719;

	public static final int msg_alreadyStart = 2131099720;

	public static final int msg_startService = 2131099721;

	public static final int str_videoplayer_onlive_help = 2131099722;

	public static final int str_videoplayer_video_help = 2131099723;

	/**
	 * str_ok_new lies between the two direction names, so this group runs up/down, OK, left/right,
	 * menu over 2131099724 to 2131099727; the str_video_onlive_* group (2131099728 to 2131099731)
	 * and the vp_load_* group (2131099734 to 2131099737) keep that order, so within each group
	 * offset 0 is up/down, 1 OK, 2 left/right and 3 menu.
	 */
	public static final int str_top_and_bottom = 2131099724;

	public static final int str_ok_new = 2131099725;

	public static final int str_left_and_right = 2131099726;

	public static final int str_menu = 2131099727;

	public static final int str_video_onlive_downup = 2131099728;

	public static final int str_video_onlive_ok = 2131099729;

	public static final int str_video_onlive_leftright = 2131099730;

	public static final int str_video_onlive_menu = 2131099731;

	public static final int str_playloading = 2131099732;

	public static final int str_playloading1 = 2131099733;

	public static final int vp_load_top_buttom = 2131099734;

	public static final int vp_load_left_right = 2131099735;

	public static final int vp_load_ok = 2131099736;

	public static final int vp_load_menu = 2131099737;

	/**
	 * The fields from check_version at 2131099738 to dialog_title_updata at 2131099758 run
	 * unbroken in declaration order, twenty-one consecutive values.
	 */
	public static final int check_version = 2131099738;

	public static final int update_content = 2131099739;

	public static final int update = 2131099740;

	public static final int updata_never_reminder = 2131099741;

	public static final int updata_never = 2131099742;

	public static final int not_updata_temporary = 2131099743;

	public static final int update_in_background = 2131099744;

	public static final int update_stop = 2131099745;

	public static final int download_from = 2131099746;

	public static final int download_after = 2131099747;

	public static final int update_apk = 2131099748;

	public static final int no_update_apk = 2131099749;

	public static final int downloading = 2131099750;

	public static final int wait = 2131099751;

	public static final int no_update = 2131099752;

	public static final int version_low = 2131099753;

	public static final int msg_latest_version = 2131099754;

	public static final int getfail = 2131099755;

	public static final int no_space = 2131099756;

	public static final int delete_strs = 2131099757;

	public static final int dialog_title_updata = 2131099758;

	/**
	 * candidate_updates holds 2131099771 although it is declared between dialog_title_updata
	 * (2131099758) and cannel (2131099759); numerically it falls between repeat_click_exit
	 * (2131099770) and regulation (2131099772), so reading fields in source order does not give
	 * rising values here.
	 */
	public static final int candidate_updates = 2131099771;

	/**
	 * cannel takes up the run at 2131099759, one above dialog_title_updata, and the documented
	 * tele_, program_guide and device fields below continue upward to 2131099770.
	 */
	public static final int cannel = 2131099759;

	/** 集数 */
	public static final int tele_episode = 2131099760;

	/** 全部 */
	public static final int tele_all_str = 2131099761;

	/** 节目导视 */
	public static final int program_guide = 2131099762;

	/** 用户正在注册设备 */
	public static final int registering_kanketv_device = 2131099763;

	/** 注册设备失败 */
	public static final int create_kanketv_failed = 2131099764;

	/** 注册的device名称 */
	public static final int title_device_name = 2131099765;

	/** 加载呈现错误数据 */
	public static final int load_error_info = 2131099766;

	/** 数据提交成功 */
	public static final int data_commit_succ = 2131099767;

	/** 数据提交失败 */
	public static final int data_commit_fail = 2131099768;

	/** 暂时不支持此功能 */
	public static final int lack_function_prompt = 2131099769;

	/** 量多次点击返回退出客户端 */
	public static final int repeat_click_exit = 2131099770;

	/**
	 * regulation jumps from 2131099770 to 2131099772 because 2131099771 is already held by
	 * candidate_updates; giving regulation 2131099771 would make the two fields share a value.
	 */
	public static final int regulation = 2131099772;

	/** 小屏播放时，不可使用订购业务 */
	public static final int online_small_player_remind = 2131099773;

	/** 提交按钮 */
	public static final int btn_commit = 2131099774;

	/** 确认按钮 */
	public static final int btn_confirm = 2131099775;

	/** 取消按钮 */
	public static final int btn_cancel = 2131099776;

	/** 清除按钮 */
	public static final int btn_clear = 2131099777;

	/** 登陆按钮 */
	public static final int btn_login = 2131099778;

	/** 注册按钮 */
	public static final int btn_register = 2131099779;

	/** 更新数据按钮 */
	public static final int btn_check_update = 2131099780;

	/** 数据加载失败 */
	public static final int error_load_data = 2131099781;

	/** 网络请求错误 */
	public static final int error_net = 2131099782;

	/** 此条目数据库没有任何数据 */
	public static final int no_data = 2131099783;

	/** 没有消息 */
	public static final int no_data_meesage_center = 2131099784;

	/** 没有微信分享的数据 */
	public static final int no_data_weixin_share = 2131099785;

	/** 正在加载全屏进度条 */
	public static final int progress_bar_loading = 2131099786;

	/** 没有搜索到数据 */
	public static final int search_no_data = 2131099787;

	/** 观看历史没有数据 */
	public static final int watch_history_no_data = 2131099788;

	/** 我的好友没有数据 */
	public static final int fridends_no_data = 2131099789;

	/** 评论没有数据 */
	public static final int comment_no_data = 2131099790;

	/** 互动没有数据 */
	public static final int weibo_comment_no_data = 2131099791;

	/** 弹出对话框标题 */
	public static final int dialog_prompt = 2131099792;

	/** 自动升级提示语 */
	public static final int dialog_version_update = 2131099793;

	/** 当前软件更新版本和最新版本 */
	public static final int dialog_version_update_with_param = 2131099794;

	/** 加载数据对话框提示 */
	public static final int dialog_data_loading = 2131099795;

	/** 登陆对话框提示 */
	public static final int dialog_login_loading = 2131099796;

	/** 提交对话框提示 */
	public static final int dialog_commit_loading = 2131099797;

	/** 注册对话框提示 */
	public static final int dialog_register_loading = 2131099798;

	/** 对话框确认按钮 */
	public static final int dialog_confirm = 2131099799;

	/** 对话框取消按钮 */
	public static final int dialog_cancel = 2131099800;

	/**
	 * dialog_update (2131099801) and dialog_clear (2131099802) sit between dialog_cancel at
	 * 2131099800 and dialog_exit_app at 2131099803, inside the run of dialog-related values.
	 */
	public static final int dialog_update = 2131099801;

	public static final int dialog_clear = 2131099802;

	/** 退出应用程序 */
	public static final int dialog_exit_app = 2131099803;

	/** 扫描二维码对话框提示tv */
	public static final int dialog_sweep_QR_code = 2131099804;

	/** 扫描二维码对话框提示android */
	public static final int dialog_sweep_QR_code1 = 2131099805;

	/** 对话框取消按钮 */
	public static final int dialog_btn_cancel_exit = 2131099806;

	/** 对话框确认按钮 */
	public static final int dialog_btn_comfirm_exit = 2131099807;

	/** 开 */
	public static final int turn_on = 2131099808;

	/** 关 */
	public static final int turn_off = 2131099809;

	/** 视频简介 */
	public static final int video_brief = 2131099810;

	/** 此视频正在更新中,暂无更多剧集信息 */
	public static final int video_info_no_data = 2131099811;

	/** 没有视频简介 */
	public static final int video_star_brief_nodata = 2131099812;

	/** 视频源 */
	public static final int video_url = 2131099813;

	/** 音量设置 */
	public static final int video_volume = 2131099814;

	/** 显示媒介 */
	public static final int video_videomedia = 2131099815;

	/** 滤镜 */
	public static final int video_settranspint = 2131099816;

	/** 缩放 */
	public static final int video_setscal = 2131099817;

	/** 播放模式 */
	public static final int videoplay_setmet = 2131099818;

	/** 字节大小 */
	public static final int videoplay_setmst = 2131099819;

	/** 选择城市 */
	public static final int select_city = 2131099820;

	/** 天气没有数据 */
	public static final int no_weather_data = 2131099821;

	/** 今天天气 */
	public static final int weather_today = 2131099822;

	/** 明天天气 */
	public static final int weather_tomorrow = 2131099823;

	/** 后天天气 */
	public static final int weather_afterday = 2131099824;

	/** 消息中心 */
	public static final int message_center_title = 2131099825;

	/** 清零 */
	public static final int keyboard_item_clean = 2131099826;

	/** 0 */
	public static final int keyboard_item_zore = 2131099827;

	/** 删除 */
	public static final int keyboard_item_del = 2131099828;

	/** 横 */
	public static final int keyboard_bihua_heng = 2131099829;

	/** 竖 */
	public static final int keyboard_bihua_shu = 2131099830;

	/** 撇 */
	public static final int keyboard_bihua_pie = 2131099831;

	/** 捺 */
	public static final int keyboard_bihua_la = 2131099832;

	/** 折 */
	public static final int keyboard_bihua_zhe = 2131099833;

	/** 1 */
	public static final int keyboard_t9_1 = 2131099834;

	/** 2 */
	public static final int keyboard_t9_2 = 2131099835;

	/** 3 */
	public static final int keyboard_t9_3 = 2131099836;

	/** 4 */
	public static final int keyboard_t9_4 = 2131099837;

	/** 5 */
	public static final int keyboard_t9_5 = 2131099838;

	/** 6 */
	public static final int keyboard_t9_6 = 2131099839;

	/** 7 */
	public static final int keyboard_t9_7 = 2131099840;

	/** 8 */
	public static final int keyboard_t9_8 = 2131099841;

	/** 9 */
	public static final int keyboard_t9_9 = 2131099842;

	/**
	 * The four keyboard tabs take 2131099843 to 2131099846 in the order t9, pinyin, all keys,
	 * bihua, directly after keyboard_t9_9 at 2131099842; the t9 keys above start at keyboard_t9_1
	 * (2131099834), and no keyboard_t9_0 field exists.
	 */
	public static final int keyboard_tab_t9 = 2131099843;

	public static final int keyboard_tab_pinyin = 2131099844;

	public static final int keyboard_tab_all_keys = 2131099845;

	public static final int keyboard_tab_bihua = 2131099846;

	/**
	 * The letter keys form an unbroken run from keyboard_all_keys_a at 2131099847, so a letter's
	 * value is that base plus its zero-based alphabet position; for example c is 2131099847 + 2 =
	 * 2131099849. Offset arithmetic like this holds only while no field in the run is renumbered.
	 */
	public static final int keyboard_all_keys_a = 2131099847;

	public static final int keyboard_all_keys_b = 2131099848;

	public static final int keyboard_all_keys_c = 2131099849;

	public static final int keyboard_all_keys_d = 2131099850;

	public static final int keyboard_all_keys_e = 2131099851;

	public static final int keyboard_all_keys_f = 2131099852;

	public static final int keyboard_all_keys_g = 2131099853;

	public static final int keyboard_all_keys_h = 2131099854;

	public static final int keyboard_all_keys_i = 2131099855;

	public static final int keyboard_all_keys_j = 2131099856;

	public static final int keyboard_all_keys_k = 2131099857;

	public static final int keyboard_all_keys_l = 2131099858;

	public static final int keyboard_all_keys_m = 2131099859;

	public static final int keyboard_all_keys_n = 2131099860;

	public static final int keyboard_all_keys_o = 2131099861;

	public static final int keyboard_all_keys_p = 2131099862;

	public static final int keyboard_all_keys_q = 2131099863;

	public static final int keyboard_all_keys_r = 2131099864;

	public static final int keyboard_all_keys_s = 2131099865;

	public static final int keyboard_all_keys_t = 2131099866;

	public static final int keyboard_all_keys_u = 2131099867;

	public static final int keyboard_all_keys_v = 2131099868;

	public static final int keyboard_all_keys_w = 2131099869;

	public static final int keyboard_all_keys_x = 2131099870;

	public static final int keyboard_all_keys_y = 2131099871;

	/**
	 * keyboard_all_keys_z closes the letters at 2131099872 and keyboard_all_keys_0 follows at
	 * 2131099873, so letters and digits share one 36-value block ending with keyboard_all_keys_9
	 * at 2131099882; digit d in it is 2131099873 + d.
	 */
	public static final int keyboard_all_keys_z = 2131099872;

	/** 0 */
	public static final int keyboard_all_keys_0 = 2131099873;

	/** 1 */
	public static final int keyboard_all_keys_1 = 2131099874;

	/** 2 */
	public static final int keyboard_all_keys_2 = 2131099875;

	/** 3 */
	public static final int keyboard_all_keys_3 = 2131099876;

	/** 4 */
	public static final int keyboard_all_keys_4 = 2131099877;

	/** 5 */
	public static final int keyboard_all_keys_5 = 2131099878;

	/** 6 */
	public static final int keyboard_all_keys_6 = 2131099879;

	/** 7 */
	public static final int keyboard_all_keys_7 = 2131099880;

	/** 8 */
	public static final int keyboard_all_keys_8 = 2131099881;

	/** 9 */
	public static final int keyboard_all_keys_9 = 2131099882;

	/**
	 * title_search through search_tips_search_result take 2131099883 to 2131099892, with the four
	 * input-method prompts in the middle.
	 */
	public static final int title_search = 2131099883;

	public static final int search_hint = 2131099884;

	public static final int search_hint_mv = 2131099885;

	/**
	 * The prompts run t9, default, pinyin, bihua over 2131099886 to 2131099889, while
	 * keyboard_tab_* run t9, pinyin, all keys, bihua; the same offset from each base does not
	 * match by name, since offset 1 gives keyboard_tab_pinyin but input_method_default_prompt.
	 */
	public static final int input_method_t9_prompt = 2131099886;

	public static final int input_method_default_prompt = 2131099887;

	public static final int input_method_pinyin_prompt = 2131099888;

	public static final int input_method_bihua_prompt = 2131099889;

	public static final int btn_most_search = 2131099890;

	public static final int search_tips_most_search = 2131099891;

	public static final int search_tips_search_result = 2131099892;

	/** 当前版本号 */
	public static final int current_version_no = 2131099893;

	/** 当前版本 */
	public static final int cur_version = 2131099894;

	/** 当前最新版本 */
	public static final int current_latest_version = 2131099895;

	/** 检测新版本出现错误 */
	public static final int error_check_version = 2131099896;

	/** 视频缩放标题 */
	public static final int video_scale = 2131099897;

	/** 视频解码标题 */
	public static final int video_decode_way = 2131099899;

	/** 视频伴音 */
	public static final int video_articulation = 2131099898;

	/** 直播转码 */
	public static final int video_live_change = 2131099900;

	/** 片头片尾 */
	public static final int video_jump_titles = 2131099901;

	/** 视频播放器 */
	public static final int video_player = 2131099902;

	/** 在线播放器 */
	public static final int video_online_player = 2131099903;

	/** 弹幕 */
	public static final int video_danmu = 2131099904;

	/** 提示语---是否清除缓存的数据 */
	public static final int clear_cache_prompt = 2131099905;

	/** 您是否真的要清除我们所有缓存数据 */
	public static final int is_clear_cache_data = 2131099906;

	/** 已经缓存清除 */
	public static final int cleaned_cache_data = 2131099907;

	/** 感谢您的反馈 */
	public static final int thank_feedback = 2131099908;

	/**
	 * select_suggestion_type (2131099909) follows thank_feedback at 2131099908 and precedes the
	 * contact and feedback fields that continue from 2131099910.
	 */
	public static final int select_suggestion_type = 2131099909;

	/** 联系方式 */
	public static final int contact_way = 2131099910;

	/** 您的联系方式(选填) */
	public static final int contact_way_hint = 2131099911;

	/** 意见反馈 */
	public static final int suggestion_feedback = 2131099912;

	/** 您的宝贵建议，会促进我们更好的成长。 */
	public static final int suggestion_feedback_hint = 2131099913;

	/** 请输入您的意见 */
	public static final int suggestion_feedback_not_null = 2131099914;

	/** 通过微信公共账号反馈意见的说明 */
	public static final int weixin_account_features = 2131099915;

	/** 1.客服全天24小时待命 */
	public static final int weixin_account_features_1 = 2131099916;

	/** 2.会在第一时间反馈自己的问题 */
	public static final int weixin_account_features_2 = 2131099917;

	/** 3.第一时间为你解决自己的问题 */
	public static final int weixin_account_features_3 = 2131099918;

	/** 4.充分为用户着想 */
	public static final int weixin_account_features_4 = 2131099919;

	/** 您是否扫一扫设备中的二维码 */
	public static final int sweep_QR_code = 2131099920;

	/** 按键音 */
	public static final int key_tone = 2131099921;

	/** 消息提示 */
	public static final int message_reminder = 2131099922;

	/** 开机自启动 */
	public static final int auto_startup = 2131099923;

	/** 启动默认主页 */
	public static final int home_page_default = 2131099924;

	/** 默认输入法 */
	public static final int setup_default_input = 2131099925;

	/** 默认背景 */
	public static final int setup_default_bg = 2131099926;

	/** 为了您的设备可以正常使用第三方投屏应用，请使用扫码功能扫描设备上的二维码 */
	public static final int suggestion_info = 2131099927;

	/** 为了您的设备可以正常使用第三方投屏应用，请使用扫码功能扫描设备上的二维码 */
	public static final int suggestion_info1 = 2131099928;

	/** 1.打开IOS新版客户端 */
	public static final int multi_screen_interactive_desc0 = 2131099929;

	/** 2.扫码或直接输入设备名字连接 */
	public static final int multi_screen_interactive_desc1 = 2131099930;

	/** 扫码终端 */
	public static final int device_id0 = 2131099931;

	/** 设备名称 */
	public static final int device_id1 = 2131099932;

	/** 设备ID */
	public static final int device_id2 = 2131099933;

	/**
	 * device_id_null at 2131099934 follows device_id0, device_id1 and device_id2 at 2131099931 to
	 * 2131099933, so the three numbered ids and the null case form four consecutive values.
	 */
	public static final int device_id_null = 2131099934;

	/** 安卓客户端 */
	public static final int terminal_android = 2131099935;

	/** iphone客户端 */
	public static final int terminal_iphone = 2131099936;

	/** 平板客户端 */
	public static final int terminal_ipad = 2131099937;

	/** 客户端下载 */
	public static final int terminal_download = 2131099938;

	/**
	 * current_version, update_time and setting_version_string (2131099939 to 2131099941) are
	 * separate from current_version_no, cur_version and current_latest_version, which hold
	 * 2131099893 to 2131099895.
	 */
	public static final int current_version = 2131099939;

	public static final int update_time = 2131099940;

	public static final int setting_version_string = 2131099941;

	/** 关于我们 */
	public static final int about_us = 2131099942;

	/** 微信公共帐号 */
	public static final int weixin_account = 2131099943;

	/** 新浪官方微博 */
	public static final int sina_account = 2131099944;

	/** SNS社区 */
	public static final int sina_obvivex_account = 2131099945;

	/** 论坛 */
	public static final int forum_account = 2131099946;

	/** QQ帐号 */
	public static final int qq_account = 2131099947;

	/** 微信二维码 */
	public static final int weixin_QR_code = 2131099948;

	/** 新浪微博二维码 */
	public static final int sina_QR_code = 2131099949;

	/** 检测 */
	public static final int setting_default_desc = 2131099950;

	/** 多屏互动 */
	public static final int setting_multiScreen = 2131099951;

	/** 版本升级 */
	public static final int setting_version_updates = 2131099952;

	/** 播放器设置 */
	public static final int setting_play_setup = 2131099953;

	/** 偏好设置 */
	public static final int setting_preference_setup = 2131099954;

	/** 微信助手 */
	public static final int setting_weixin_helper = 2131099955;

	/** 系统设置 */
	public static final int setting_system_setup = 2131099956;

	/** 意见反馈 */
	public static final int setting_suggestion_feedback = 2131099957;

	/** 壁纸更换 */
	public static final int setting_wallpapers_sutep = 2131099958;

	/** 清除数据 */
	public static final int setting_clear_data = 2131099959;

	/** 天气设置 */
	public static final int setting_weather_setup = 2131099960;

	/** 关于我们 */
	public static final int setting_about_us = 2131099961;

	/**
	 * mediaplayer_back_window_prompt opens a run at 2131099962; the three onlive_info fields
	 * follow at 2131099963 to 2131099965, then the user_* fields from 2131099966.
	 */
	public static final int mediaplayer_back_window_prompt = 2131099962;

	public static final int onlive_info = 2131099963;

	public static final int now_onlive_info = 2131099964;

	public static final int next_onlive_info = 2131099965;

	public static final int user_account = 2131099966;

	public static final int user_friends = 2131099967;

	public static final int user_channel = 2131099968;

	/**
	 * The five register_*_hint fields take 2131099969 to 2131099973 in the order name, nickname,
	 * password, email, brithday.
	 */
	public static final int register_name_hint = 2131099969;

	public static final int register_nickname_hint = 2131099970;

	public static final int register_password_hint = 2131099971;

	public static final int register_email_hint = 2131099972;

	public static final int register_brithday_hint = 2131099973;

	public static final int video_details_last_time_position = 2131099974;

	public static final int video_details_source = 2131099975;

	public static final int view_live = 2131099976;

	public static final int video_details_play = 2131099977;

	public static final int video_details_drama = 2131099978;

	public static final int video_details_relative_recommend = 2131099979;

	public static final int video_details_comment = 2131099980;

	public static final int video_details_star = 2131099981;

	/**
	 * Collect and recommend each use four values in the order base, _ok, _text, _text_ok: collect
	 * at 2131099982 to 2131099985 and recommend at 2131099986 to 2131099989, so each _text_ok form
	 * is its base plus 3.
	 */
	public static final int video_details_collect = 2131099982;

	public static final int video_details_collect_ok = 2131099983;

	public static final int video_details_collect_text = 2131099984;

	public static final int video_details_collect_text_ok = 2131099985;

	public static final int video_details_recommend = 2131099986;

	public static final int video_details_recommend_ok = 2131099987;

	public static final int video_details_recommend_text = 2131099988;

	public static final int video_details_recommend_text_ok = 2131099989;

	/**
	 * The four result fields run collect, cancel collect, recommend, cancel recommend over
	 * 2131099990 to 2131099993, and the prompt_video_* pair at 2131099994 and 2131099995 keeps
	 * collect before recommend.
	 */
	public static final int video_collect_succ = 2131099990;

	public static final int video_cancel_collect_succ = 2131099991;

	public static final int video_recommend_succ = 2131099992;

	public static final int video_cancel_recommend_succ = 2131099993;

	public static final int prompt_video_collected = 2131099994;

	public static final int prompt_video_recommended = 2131099995;

	public static final int my_channel_no_data = 2131099996;

	public static final int more = 2131099997;

	public static final int delete_behavior = 2131099998;

	/**
	 * delete_clude holds 2131099999 and recommendation_software_on_month below jumps to
	 * 2131100001; the skipped 2131100000 belongs to application_center_title at the end of the
	 * class.
	 */
	public static final int delete_clude = 2131099999;

	public static final int recommendation_software_on_month = 2131100001;

	public static final int btn_open_application = 2131100002;

	public static final int btn_download_application = 2131100003;

	public static final int channel_collet_title = 2131100004;

	public static final int channel_often_look_title = 2131100005;

	public static final int mv_title_preniere = 2131100006;

	public static final int mv_title_concert = 2131100007;

	public static final int mv_title_collect = 2131100008;

	public static final int mv_title_ranking_list = 2131100009;

	/**
	 * mv_title_btn_text1 to mv_title_btn_text7 run from 2131100010, so button n maps to 2131100009
	 * + n; for example text4 is 2131100013.
	 */
	public static final int mv_title_btn_text1 = 2131100010;

	public static final int mv_title_btn_text2 = 2131100011;

	public static final int mv_title_btn_text3 = 2131100012;

	public static final int mv_title_btn_text4 = 2131100013;

	public static final int mv_title_btn_text5 = 2131100014;

	public static final int mv_title_btn_text6 = 2131100015;

	public static final int mv_title_btn_text7 = 2131100016;

	/**
	 * The six mv_title_item_* fields take 2131100017 to 2131100022, starting with the all entry,
	 * and mv_title_menu_modify continues at 2131100023.
	 */
	public static final int mv_title_item_all = 2131100017;

	public static final int mv_title_item_inland = 2131100018;

	public static final int mv_title_item_rthk = 2131100019;

	public static final int mv_title_item_america = 2131100020;

	public static final int mv_title_item_korea = 2131100021;

	public static final int mv_title_item_japan = 2131100022;

	public static final int mv_title_menu_modify = 2131100023;

	public static final int mv_del_all = 2131100024;

	public static final int mv_finshed = 2131100025;

	/**
	 * application_center_title is declared last but holds 2131100000, placing it numerically
	 * between delete_clude and recommendation_software_on_month; the largest value in the class is
	 * mv_finshed's 2131100025.
	 */
	public static final int application_center_title = 2131100000;;
}
