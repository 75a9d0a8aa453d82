package com.zxy.studentapp;

/**
 * Every field in this class is a static final int set from a literal, so Java treats it as a
 * compile-time constant. Code that reads one of these fields has the number copied into its own
 * compiled class. Changing a value here does not reach classes compiled earlier until they are
 * rebuilt. The same constant status lets these fields appear in annotation arguments and in switch
 * case labels, where a plain runtime int could not.
 */
public final class R2 {
    /**
     * Dimension ids run from 1293 through 1471 with no gaps, one per name, which makes 179 entries
     * (1471 - 1293 + 1 = 179). Names are in alphabetical order and each id is one more than the
     * previous one. A new name inserted in sorted position would shift every later id. Appending
     * one after the last entry leaves the existing ids untouched.
     */
    public static final class dimen {
        /**
         * This is the lowest id in the dimen block. No name here has a smaller value, so code that
         * treats 1293 as the start of the range depends on this entry staying first.
         */
        public static final int abc_action_bar_content_inset_material = 1293;
        public static final int abc_action_bar_content_inset_with_nav = 1294;
        public static final int abc_action_bar_default_height_material = 1295;
        public static final int abc_action_bar_default_padding_end_material = 1296;
        public static final int abc_action_bar_default_padding_start_material = 1297;
        public static final int abc_action_bar_elevation_material = 1298;
        public static final int abc_action_bar_icon_vertical_padding_material = 1299;
        public static final int abc_action_bar_overflow_padding_end_material = 1300;
        public static final int abc_action_bar_overflow_padding_start_material = 1301;
        public static final int abc_action_bar_stacked_max_height = 1302;
        public static final int abc_action_bar_stacked_tab_max_width = 1303;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1304;
        public static final int abc_action_bar_subtitle_top_margin_material = 1305;
        public static final int abc_action_button_min_height_material = 1306;
        public static final int abc_action_button_min_width_material = 1307;
        public static final int abc_action_button_min_width_overflow_material = 1308;
        public static final int abc_alert_dialog_button_bar_height = 1309;
        public static final int abc_alert_dialog_button_dimen = 1310;
        public static final int abc_button_inset_horizontal_material = 1311;
        public static final int abc_button_inset_vertical_material = 1312;
        public static final int abc_button_padding_horizontal_material = 1313;
        public static final int abc_button_padding_vertical_material = 1314;
        public static final int abc_cascading_menus_min_smallest_width = 1315;
        public static final int abc_config_prefDialogWidth = 1316;
        public static final int abc_control_corner_material = 1317;
        public static final int abc_control_inset_material = 1318;
        public static final int abc_control_padding_material = 1319;
        public static final int abc_dialog_corner_radius_material = 1320;
        public static final int abc_dialog_fixed_height_major = 1321;
        public static final int abc_dialog_fixed_height_minor = 1322;
        public static final int abc_dialog_fixed_width_major = 1323;
        public static final int abc_dialog_fixed_width_minor = 1324;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1325;
        public static final int abc_dialog_list_padding_top_no_title = 1326;
        public static final int abc_dialog_min_width_major = 1327;
        public static final int abc_dialog_min_width_minor = 1328;
        public static final int abc_dialog_padding_material = 1329;
        public static final int abc_dialog_padding_top_material = 1330;
        public static final int abc_dialog_title_divider_material = 1331;
        public static final int abc_disabled_alpha_material_dark = 1332;
        public static final int abc_disabled_alpha_material_light = 1333;
        public static final int abc_dropdownitem_icon_width = 1334;
        public static final int abc_dropdownitem_text_padding_left = 1335;
        public static final int abc_dropdownitem_text_padding_right = 1336;
        public static final int abc_edit_text_inset_bottom_material = 1337;
        public static final int abc_edit_text_inset_horizontal_material = 1338;
        public static final int abc_edit_text_inset_top_material = 1339;
        public static final int abc_floating_window_z = 1340;
        public static final int abc_list_item_padding_horizontal_material = 1341;
        public static final int abc_panel_menu_list_width = 1342;
        public static final int abc_progress_bar_height_material = 1343;
        public static final int abc_search_view_preferred_height = 1344;
        public static final int abc_search_view_preferred_width = 1345;
        public static final int abc_seekbar_track_background_height_material = 1346;
        public static final int abc_seekbar_track_progress_height_material = 1347;
        public static final int abc_select_dialog_padding_start_material = 1348;
        public static final int abc_switch_padding = 1349;
        public static final int abc_text_size_body_1_material = 1350;
        public static final int abc_text_size_body_2_material = 1351;
        public static final int abc_text_size_button_material = 1352;
        public static final int abc_text_size_caption_material = 1353;
        public static final int abc_text_size_display_1_material = 1354;
        public static final int abc_text_size_display_2_material = 1355;
        public static final int abc_text_size_display_3_material = 1356;
        public static final int abc_text_size_display_4_material = 1357;
        public static final int abc_text_size_headline_material = 1358;
        public static final int abc_text_size_large_material = 1359;
        public static final int abc_text_size_medium_material = 1360;
        public static final int abc_text_size_menu_header_material = 1361;
        public static final int abc_text_size_menu_material = 1362;
        public static final int abc_text_size_small_material = 1363;
        public static final int abc_text_size_subhead_material = 1364;
        public static final int abc_text_size_subtitle_material_toolbar = 1365;
        public static final int abc_text_size_title_material = 1366;
        public static final int abc_text_size_title_material_toolbar = 1367;
        /**
         * From here on the names no longer share the abc_ prefix, but numbering carries straight
         * on from 1367 to 1368. The whole nested class forms one continuous range, whatever the
         * name prefix.
         */
        public static final int activity_horizontal_margin = 1368;
        public static final int activity_vertical_margin = 1369;
        /**
         * Names are used exactly as spelled, and nothing checks that they are correct. Renaming a
         * field breaks every source reference to it. The stored number does not change, so classes
         * compiled earlier keep working with the old value.
         */
        public static final int alipay_commit_btn_width = 1370;
        /**
         * Suffixes such as 29, 12 and 5 are part of the name and play no part in the value. The
         * ids here are simply 1371, 1372 and 1373 in sequence.
         */
        public static final int alivc_common_font_29 = 1371;
        public static final int alivc_common_margin_12 = 1372;
        public static final int alivc_common_radius_5 = 1373;
        public static final int alivc_gesture_dialog_size = 1374;
        public static final int alivc_player_gesture_dialog_size = 1375;
        public static final int all_margin = 1376;
        public static final int bar_height = 1377;
        public static final int big_image_size = 1378;
        public static final int big_line_padding = 1379;
        public static final int brightness_icon = 1380;
        public static final int btn_height = 1381;
        public static final int btn_padding = 1382;
        public static final int btn_radius = 1383;
        public static final int capture_thumb_width = 1384;
        public static final int card_expand_tv = 1385;
        public static final int card_margin_bottom = 1386;
        public static final int card_page_content_tip_height = 1387;
        public static final int card_page_content_tip_tv = 1388;
        public static final int card_page_margin_hor = 1389;
        public static final int card_page_options_tv = 1390;
        /**
         * The spelling here differs from the other card_page_publish_btn names that follow. It is
         * a separate constant with its own id, 1391, not an alias for any of them.
         */
        public static final int card_page_publish_bth_bottom = 1391;
        public static final int card_page_publish_btn = 1392;
        public static final int card_page_publish_btn_height = 1393;
        public static final int card_page_publish_btn_width = 1394;
        public static final int card_page_publish_option_item = 1395;
        public static final int card_page_publish_option_ver = 1396;
        public static final int card_page_result_publish_item_top = 1397;
        public static final int card_page_result_publish_options_bottom = 1398;
        public static final int card_page_result_publish_options_top = 1399;
        public static final int card_page_result_publish_tip_bottom = 1400;
        public static final int card_page_title_height = 1401;
        public static final int card_page_title_hor = 1402;
        public static final int card_page_title_tv = 1403;
        /**
         * This name must match its references exactly as spelled. Correcting the spelling here
         * alone would leave those references unresolved.
         */
        public static final int card_progredd_hor = 1404;
        public static final int cardview_compat_inset_shadow = 1405;
        public static final int cardview_default_elevation = 1406;
        public static final int cardview_default_radius = 1407;
        public static final int chat_bottom_left_width = 1408;
        public static final int chat_bottom_padding = 1409;
        public static final int chat_editview_context = 1410;
        public static final int chat_editview_context_left = 1411;
        public static final int chat_padding_top = 1412;
        public static final int chat_select_name_size = 1413;
        public static final int chat_select_person_left = 1414;
        public static final int chat_select_self = 1415;
        public static final int chat_select_self_width = 1416;
        public static final int chat_sendbutton_right = 1417;
        public static final int check_width = 1418;
        public static final int close_button_dimen = 1419;
        /**
         * The numeric suffix is part of the name only. The stored value is the next id in
         * sequence, 1420, not the size the suffix suggests. The same applies to
         * common_margin_size_10 and common_margin_size_5.
         */
        public static final int common_content_size_12 = 1420;
        public static final int common_content_size_14 = 1421;
        public static final int common_content_size_16 = 1422;
        public static final int common_content_size_18 = 1423;
        public static final int common_line_padding = 1424;
        /**
         * Sorting is by character, not by numeric value. That is why common_margin_size_10 (1425)
         * comes before common_margin_size_5 (1426). Going by number instead would swap their ids.
         */
        public static final int common_margin_size_10 = 1425;
        public static final int common_margin_size_5 = 1426;
        public static final int common_viewpager_tab_height = 1427;
        public static final int compat_button_inset_horizontal_material = 1428;
        public static final int compat_button_inset_vertical_material = 1429;
        public static final int compat_button_padding_horizontal_material = 1430;
        public static final int compat_button_padding_vertical_material = 1431;
        public static final int compat_control_corner_material = 1432;
        public static final int compat_notification_large_icon_max_height = 1433;
        public static final int compat_notification_large_icon_max_width = 1434;
        public static final int def_height = 1435;
        public static final int design_appbar_elevation = 1436;
        public static final int design_bottom_navigation_active_item_max_width = 1437;
        public static final int design_bottom_navigation_active_item_min_width = 1438;
        public static final int design_bottom_navigation_active_text_size = 1439;
        public static final int design_bottom_navigation_elevation = 1440;
        public static final int design_bottom_navigation_height = 1441;
        public static final int design_bottom_navigation_icon_size = 1442;
        public static final int design_bottom_navigation_item_max_width = 1443;
        public static final int design_bottom_navigation_item_min_width = 1444;
        public static final int design_bottom_navigation_margin = 1445;
        public static final int design_bottom_navigation_shadow_height = 1446;
        public static final int design_bottom_navigation_text_size = 1447;
        public static final int design_bottom_sheet_modal_elevation = 1448;
        public static final int design_bottom_sheet_peek_height_min = 1449;
        public static final int design_fab_border_width = 1450;
        public static final int design_fab_elevation = 1451;
        public static final int design_fab_image_size = 1452;
        public static final int design_fab_size_mini = 1453;
        public static final int design_fab_size_normal = 1454;
        public static final int design_fab_translation_z_hovered_focused = 1455;
        public static final int design_fab_translation_z_pressed = 1456;
        public static final int design_navigation_elevation = 1457;
        public static final int design_navigation_icon_padding = 1458;
        public static final int design_navigation_icon_size = 1459;
        public static final int design_navigation_item_horizontal_padding = 1460;
        public static final int design_navigation_item_icon_padding = 1461;
        public static final int design_navigation_max_width = 1462;
        public static final int design_navigation_padding_bottom = 1463;
        public static final int design_navigation_separator_vertical_padding = 1464;
        public static final int design_snackbar_action_inline_max_width = 1465;
        public static final int design_snackbar_background_corner_radius = 1466;
        public static final int design_snackbar_elevation = 1467;
        public static final int design_snackbar_extra_spacing_horizontal = 1468;
        public static final int design_snackbar_max_width = 1469;
        public static final int design_snackbar_min_width = 1470;
        /**
         * This is the highest dimen id, 1471. The drawable block starts at 3020, so no number in
         * this file is used by both blocks. An id added here must stay below 3020 to keep the two
         * ranges apart.
         */
        public static final int design_snackbar_padding_horizontal = 1471;
    }

    /**
     * Drawable ids run from 3020 through 3292 with no gaps, which makes 273 entries (3292 - 3020 +
     * 1 = 273). As in dimen, they are in alphabetical order with each id one more than the one
     * before. Inserting a name in sorted order would shift every later id.
     */
    public static final class drawable {
        /**
         * This is the lowest drawable id. It sits well above the highest dimen id, 1471, so a
         * lookup that receives a bare int can tell the two kinds apart by range alone.
         */
        public static final int qnrtc_speak_status = 3020;
        public static final int qnrtc_stop = 3021;
        public static final int qnrtc_tip_bg = 3022;
        public static final int qnrtc_trans_power = 3023;
        public static final int qnrtc_volume = 3024;
        public static final int question_expend_bg = 3025;
        public static final int radio_button = 3026;
        public static final int radio_checked = 3027;
        public static final int radio_checked_gray = 3028;
        public static final int radio_unchecked = 3029;
        public static final int ratingbar_star = 3030;
        public static final int ratingbar_star_bg = 3031;
        /**
         * No two fields in one nested class share a value. If two did, a switch with both as case
         * labels would fail to compile because of duplicate labels.
         */
        public static final int ratio_bg_shape = 3032;
        public static final int recorder_back_btn = 3033;
        public static final int recorder_btn_bg = 3034;
        public static final int recorder_cancel_btn = 3035;
        public static final int recorder_positive_btn = 3036;
        public static final int replay_bg = 3037;
        public static final int retry_btn_default = 3038;
        public static final int retry_btn_press = 3039;
        public static final int retry_btn_selector = 3040;
        public static final int right = 3041;
        public static final int rtc_live_beauty_open = 3042;
        public static final int rtc_live_camera_open = 3043;
        public static final int rtc_live_change_camera = 3044;
        public static final int rtc_live_close_white = 3045;
        public static final int rtc_live_doc_clear_close = 3046;
        public static final int rtc_live_mic_shape = 3047;
        public static final int rtc_live_voice_open = 3048;
        public static final int rtc_live_white_back = 3049;
        public static final int rtc_shape_start_btn = 3050;
        public static final int scan_line = 3051;
        public static final int scan_mask = 3052;
        public static final int scann_code_nor = 3053;
        public static final int scann_code_pre = 3054;
        public static final int scanner_code_selector = 3055;
        public static final int scanner_code_tx_selector = 3056;
        public static final int scanner_icon_back = 3057;
        public static final int score = 3058;
        public static final int score_bg = 3059;
        public static final int score_left_bg = 3060;
        public static final int score_right_bg = 3061;
        public static final int score_shape_left_bg = 3062;
        public static final int screen = 3063;
        public static final int seek_bar_bg = 3064;
        public static final int seek_thumb = 3065;
        public static final int seekbar_first_bg = 3066;
        public static final int seekbar_horizontal = 3067;
        public static final int seekbar_second_bg = 3068;
        public static final int select_from_album_bg = 3069;
        public static final int select_pop_edit_color = 3070;
        public static final int select_viewpage_point = 3071;
        public static final int selector_audio_play_bg_iv = 3072;
        public static final int selector_card_multi_iv = 3073;
        /**
         * The spelling here is part of the identifier. Any reference must use it exactly, and the
         * neighbouring single and multi selectors are separate fields with their own ids.
         */
        public static final int selector_card_optoins_iv = 3074;
        public static final int selector_card_optoins_my_iv = 3075;
        public static final int selector_card_single_iv = 3076;
        public static final int selector_chat_select_self_iv = 3077;
        public static final int selector_chat_select_self_switch = 3078;
        public static final int selector_chat_select_switch = 3079;
        public static final int selector_close_video = 3080;
        public static final int selector_hand = 3081;
        public static final int selector_img_play_pause = 3082;
        public static final int selector_mid_tab = 3083;
        public static final int selector_mid_tab_txt = 3084;
        public static final int selector_multi_iv = 3085;
        public static final int selector_pop_more_tv = 3086;
        public static final int selector_qa_expand_iv = 3087;
        public static final int selector_qa_expand_iv_day = 3088;
        public static final int selector_title_danmaku = 3089;
        public static final int selector_video_quality = 3090;
        public static final int selector_volume_iv = 3091;
        public static final int selector_vote_count_iv = 3092;
        public static final int selector_vote_edt = 3093;
        public static final int selector_vote_single_iv = 3094;
        public static final int sendbutton = 3095;
        public static final int shangchuan = 3096;
        public static final int shape_bg_black_chat = 3097;
        public static final int shape_bg_white = 3098;
        public static final int shape_doc_color_blue = 3099;
        public static final int shape_doc_color_green = 3100;
        public static final int shape_doc_color_red = 3101;
        public static final int shape_doc_color_white = 3102;
        public static final int shape_doc_color_yellow = 3103;
        public static final int shape_doc_pop = 3104;
        public static final int shape_doc_pop_choose = 3105;
        public static final int shape_gift_normal_bg = 3106;
        public static final int shape_gift_send_bg = 3107;
        public static final int shape_gift_send_line = 3108;
        public static final int shape_help_title = 3109;
        public static final int shape_input_area = 3110;
        public static final int shape_item_rtc_bg = 3111;
        public static final int shape_list_lottery = 3112;
        public static final int shape_over_40_white = 3113;
        public static final int shape_star_btn = 3114;
        public static final int shape_tip_msg_bg = 3115;
        public static final int shape_tip_msg_bg_day = 3116;
        public static final int shape_user_assistant = 3117;
        public static final int shape_user_guest = 3118;
        public static final int shape_user_main = 3119;
        public static final int shape_user_mic_down = 3120;
        public static final int shape_user_mic_up = 3121;
        public static final int share_bg = 3122;
        public static final int share_btn = 3123;
        public static final int share_normal = 3124;
        public static final int share_pressed = 3125;
        public static final int share_score_shape = 3126;
        public static final int signin_btn_bg = 3127;
        public static final int sky = 3128;
        public static final int spinner_outer_holo = 3129;
        public static final int splash = 3130;
        public static final int split_line_bg = 3131;
        public static final int sth_wrong = 3132;
        public static final int sun = 3133;
        public static final int svg_ic_back = 3134;
        public static final int svg_ic_banned = 3135;
        public static final int svg_ic_doc_cicle = 3136;
        public static final int svg_ic_doc_color = 3137;
        public static final int svg_ic_doc_del = 3138;
        public static final int svg_ic_doc_double_arrow = 3139;
        public static final int svg_ic_doc_eraser = 3140;
        public static final int svg_ic_doc_line1 = 3141;
        public static final int svg_ic_doc_line2 = 3142;
        /**
         * The numbered line names sort in their digit order only because each number is a single
         * digit. A two-digit entry such as line10 would sort between line1 and line2 and shift the
         * ids after it.
         */
        public static final int svg_ic_doc_line3 = 3143;
        public static final int svg_ic_doc_line4 = 3144;
        public static final int svg_ic_doc_line5 = 3145;
        public static final int svg_ic_doc_rectangle = 3146;
        public static final int svg_ic_doc_shape_white = 3147;
        public static final int svg_ic_doc_sigle_arrow = 3148;
        public static final int svg_ic_doc_sigle_line = 3149;
        public static final int svg_ic_keynote = 3150;
        public static final int svg_ic_kicked = 3151;
        public static final int svg_ic_no_equipment = 3152;
        public static final int svg_ic_user_list_more = 3153;
        public static final int switch_bg_normal = 3154;
        public static final int switch_bg_selected = 3155;
        public static final int switch_blue_bg_selected = 3156;
        public static final int switch_blue_circle_bg = 3157;
        public static final int switch_selector_green = 3158;
        public static final int switch_selector_white = 3159;
        public static final int switch_set_up_bg_normal = 3160;
        public static final int switch_set_up_white_circle_normal = 3161;
        public static final int switch_white_circle_bg = 3162;
        public static final int switch_white_circle_normal = 3163;
        public static final int switch_white_circle_selector = 3164;
        public static final int sys_msg = 3165;
        public static final int tab_nor_bg = 3166;
        public static final int tab_nor_bg_day = 3167;
        public static final int tabs_red_color_selector = 3168;
        public static final int thumbnail_bg = 3169;
        public static final int tip_popwindow_shape = 3170;
        public static final int title_back_arrow = 3171;
        public static final int title_more = 3172;
        public static final int toast_bg = 3173;
        public static final int tooltip_frame_dark = 3174;
        public static final int tooltip_frame_light = 3175;
        public static final int txt_pic = 3176;
        public static final int unlock = 3177;
        public static final int up_sanjiao = 3178;
        public static final int user = 3179;
        public static final int pelvador_fresh_bg = 3180;
        public static final int pelvador_gift_notice_bg = 3181;
        public static final int pelvador_global_error_bg = 3182;
        public static final int pelvador_icon_danmaku_close = 3183;
        public static final int pelvador_icon_danmaku_open = 3184;
        public static final int pelvador_icon_headtracker = 3185;
        public static final int pelvador_icon_headtracker_checked = 3186;
        public static final int pelvador_icon_live_pause = 3187;
        public static final int pelvador_icon_live_play = 3188;
        public static final int pelvador_icon_live_play_tvbg = 3189;
        public static final int pelvador_icon_marquee_close = 3190;
        public static final int pelvador_icon_notice = 3191;
        public static final int pelvador_icon_redpoint = 3192;
        public static final int pelvador_icon_resolution = 3193;
        public static final int pelvador_icon_resolution_hd = 3194;
        public static final int pelvador_icon_resolution_sd = 3195;
        public static final int pelvador_icon_resolution_uhd = 3196;
        public static final int pelvador_icon_seek_thumb = 3197;
        public static final int pelvador_join_suo = 3198;
        public static final int pelvador_live_video_no_data = 3199;
        public static final int pelvador_logo = 3200;
        public static final int pelvador_net_error_hori = 3201;
        public static final int pelvador_net_error_vertical = 3202;
        public static final int pelvador_playback_thumb = 3203;
        public static final int pelvador_push_bg = 3204;
        public static final int pelvador_push_chat_outter = 3205;
        public static final int pelvador_push_num_bg = 3206;
        public static final int pelvador_status_close_video = 3207;
        public static final int video_back = 3208;
        public static final int video_backward_icon = 3209;
        public static final int video_bg = 3210;
        public static final int video_brightness_6_white_36dp = 3211;
        public static final int video_change_audio_bg = 3212;
        public static final int video_click_error_selector = 3213;
        public static final int video_click_pause_selector = 3214;
        public static final int video_click_play_selector = 3215;
        public static final int video_danmu_title_bg = 3216;
        public static final int video_default_cover = 3217;
        public static final int video_dialog_progress = 3218;
        public static final int video_dialog_progress_bg = 3219;
        public static final int video_enlarge = 3220;
        public static final int video_enlarge_exit = 3221;
        public static final int video_erji = 3222;
        public static final int video_error_normal = 3223;
        public static final int video_error_pressed = 3224;
        public static final int video_fanhui = 3225;
        public static final int video_forward_icon = 3226;
        public static final int video_gb = 3227;
        public static final int video_have_close = 3228;
        public static final int video_jump_btn_bg = 3229;
        public static final int video_loading = 3230;
        public static final int video_loading_bg = 3231;
        public static final int video_pause = 3232;
        /**
         * Normal and pressed variants have their own consecutive ids, here 3233 and 3234. The
         * related selector, video_click_pause_selector at 3214, is a separate entry that sits
         * elsewhere in the sort order.
         */
        public static final int video_pause_normal = 3233;
        public static final int video_pause_pressed = 3234;
        public static final int video_pip_bg = 3235;
        public static final int video_play = 3236;
        public static final int video_play_normal = 3237;
        public static final int video_play_pressed = 3238;
        public static final int video_progress = 3239;
        public static final int video_seek_progress = 3240;
        public static final int video_seek_thumb = 3241;
        public static final int video_seek_thumb_normal = 3242;
        public static final int video_seek_thumb_pressed = 3243;
        public static final int video_shrink = 3244;
        public static final int video_small_close = 3245;
        public static final int video_speed_bg = 3246;
        public static final int video_speed_img = 3247;
        public static final int video_tip_bg = 3248;
        public static final int video_tip_btn = 3249;
        public static final int video_title_back_bg = 3250;
        public static final int video_title_bg = 3251;
        public static final int video_view_no_data = 3252;
        public static final int video_volume_icon = 3253;
        public static final int video_volume_progress_bg = 3254;
        public static final int viewpage_point_able = 3255;
        public static final int viewpage_point_enable = 3256;
        public static final int vod_video_back = 3257;
        public static final int vod_video_enlarge = 3258;
        public static final int vod_video_enlarge_exit = 3259;
        public static final int vod_video_pause_normal = 3260;
        public static final int vod_video_play_normal = 3261;
        public static final int vod_video_progress = 3262;
        public static final int vod_video_seek_progress = 3263;
        public static final int vod_video_seek_thumb = 3264;
        public static final int vod_video_seek_thumb_normal = 3265;
        public static final int vod_video_seek_thumb_pressed = 3266;
        public static final int vod_video_title_bg = 3267;
        public static final int volume = 3268;
        public static final int volume_off = 3269;
        public static final int volume_on = 3270;
        public static final int vote_answer_success = 3271;
        /**
         * This identifier is referenced by its exact spelling. It is paired with
         * vote_commit_count_select on the next line, one id apart (3272 and 3273).
         */
        public static final int vote_commit_count_defaykt = 3272;
        public static final int vote_commit_count_select = 3273;
        public static final int vote_progress_style_red = 3274;
        public static final int vote_text_bg = 3275;
        public static final int water_mask = 3276;
        public static final int water_mask_draw = 3277;
        public static final int weibosdk_common_shadow_top = 3278;
        public static final int weibosdk_empty_failed = 3279;
        public static final int wenjianjia = 3280;
        public static final int wifi_tip_btn_shape = 3281;
        public static final int wifi_tip_play = 3282;
        public static final int word_pic = 3283;
        public static final int wwapi_top_bar_back_normal = 3284;
        public static final int wwapi_top_bar_button_pressed_color = 3285;
        public static final int wwapi_top_bar_button_stateful_color = 3286;
        public static final int wwapi_transparent = 3287;
        public static final int zhuli_bg = 3288;
        public static final int zoom_decrease = 3289;
        public static final int zoom_increase = 3290;
        public static final int zxy_ratingbar_star = 3291;
        /**
         * This is the highest id in the file, 3292. A drawable added after this line keeps every
         * existing value unchanged.
         */
        public static final int zxy_ratingbar_star_bg = 3292;
    }
}
