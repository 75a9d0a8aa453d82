package com.zxy.studentapp;

/**
 * Holds only compile-time int constants grouped in nested classes, and nothing here is computed at
 * run time. Every field is static final with a literal value, so javac copies the number into each
 * class that reads it. A changed number here reaches callers only after they are recompiled.
 */
public final class R2 {
    /**
     * This group has its own numbering. Its single value, 5337, lies below the whole string run,
     * so no menu value equals a string value.
     */
    public static final class menu {
        /**
         * This is the only entry in menu. A new menu constant should avoid 6230 to 6462, the
         * numbers already taken by string, so the values stay distinct.
         */
        public static final int image_menu_gallery = 5337;
    }
    /**
     * Values run without gaps from 6230 to 6462, one per field, 233 in all, and the names are in
     * ASCII order. For example, qa is 6235 and qa_btn_close is 6236, because "qa" sorts before
     * "qa_".
     */
    public static final class string {
        /**
         * This is the first value of the run. Since these are constant expressions they can be
         * case labels in a switch, and two fields with the same value would clash in the same
         * switch. Adding a field in the middle therefore means renumbering everything after it,
         * not reusing a neighbour's number.
         */
        public static final int pop_verdown_retry = 6230;
        public static final int pop_verdown_tv = 6231;
        public static final int preview = 6232;
        public static final int preview_num = 6233;
        public static final int publishersMeta = 6234;
        public static final int qa = 6235;
        public static final int qa_btn_close = 6236;
        public static final int qa_btn_expend = 6237;
        public static final int qa_enable = 6238;
        public static final int qa_no = 6239;
        public static final int qa_only_me = 6240;
        public static final int qa_reply = 6241;
        public static final int qa_reply_tip = 6242;
        public static final int qa_replying = 6243;
        public static final int qa_unenable = 6244;
        public static final int qa_voice_replied = 6245;
        public static final int qa_voice_reply = 6246;
        public static final int qa_voice_replying = 6247;
        public static final int qa_wen = 6248;
        public static final int qn_live_leave_tip = 6249;
        public static final int qn_live_tip = 6250;
        public static final int qn_publish_suc = 6251;
        public static final int qn_share_securt_tip = 6252;
        public static final int qn_user_offline = 6253;
        public static final int qnrtc_ban_tip = 6254;
        public static final int qnrtc_banned_tip = 6255;
        public static final int qnrtc_chat_hint = 6256;
        public static final int qnrtc_copy_text = 6257;
        public static final int qnrtc_exit = 6258;
        public static final int qnrtc_finish_tv = 6259;
        public static final int qnrtc_friends = 6260;
        public static final int qnrtc_mine = 6261;
        public static final int qnrtc_mutil_lecture_logon = 6262;
        public static final int qnrtc_mutil_logon = 6263;
        public static final int qnrtc_not_mutil_terminal = 6264;
        public static final int qnrtc_qq = 6265;
        public static final int qnrtc_share_nor_title = 6266;
        public static final int qnrtc_share_sys_title = 6267;
        public static final int qnrtc_share_text = 6268;
        public static final int qnrtc_size_failed = 6269;
        public static final int qnrtc_wechat = 6270;
        public static final int qnrtc_weibo = 6271;
        public static final int qr_code_input = 6272;
        public static final int qr_code_scanner = 6273;
        public static final int qr_code_scanning = 6274;
        public static final int quality_hd = 6275;
        public static final int quality_sd = 6276;
        public static final int ratio_init = 6277;
        public static final int recorder_prepare_failed = 6278;
        /**
         * Despite the name, 6279 is just the next number in the sequence, not a packed colour.
         */
        public static final int red_rgb = 6279;
        public static final int reminder = 6280;
        public static final int rew = 6281;
        public static final int rightsMeta = 6282;
        public static final int rollcall_finish = 6283;
        public static final int rollcall_finish_tip = 6284;
        public static final int rollcall_going = 6285;
        public static final int rollcall_roll = 6286;
        public static final int rtc_finish = 6287;
        public static final int save_ing = 6288;
        public static final int save_photo_empty = 6289;
        public static final int save_photo_suc = 6290;
        public static final int scan_failed = 6291;
        public static final int scan_text = 6292;
        public static final int scan_text_zoom = 6293;
        public static final int score_please_choose_score = 6294;
        public static final int score_scan_score_title = 6295;
        public static final int score_score = 6296;
        public static final int score_score_exit = 6297;
        public static final int score_score_failed = 6298;
        public static final int score_score_suc = 6299;
        public static final int score_score_sure = 6300;
        public static final int score_score_title = 6301;
        public static final int sd_action_tip = 6302;
        public static final int search_menu_title = 6303;
        public static final int second = 6304;
        public static final int share_collect = 6305;
        public static final int share_exit = 6306;
        public static final int share_friend_failed = 6307;
        public static final int share_friend_suc = 6308;
        public static final int share_qq = 6309;
        public static final int share_score = 6310;
        public static final int share_title = 6311;
        public static final int share_wechat = 6312;
        public static final int share_wechat_failed = 6313;
        public static final int share_wechat_suc = 6314;
        public static final int share_wechat_zone = 6315;
        public static final int share_weibo = 6316;
        public static final int share_weibo_failed = 6317;
        public static final int share_weibo_suc = 6318;
        public static final int share_zone_failed = 6319;
        public static final int share_zone_suc = 6320;
        public static final int short_video = 6321;
        public static final int short_video_play_failed = 6322;
        public static final int shut_down = 6323;
        public static final int sign_up_code = 6324;
        public static final int sign_up_code_title = 6325;
        public static final int signin_btn = 6326;
        public static final int signin_time_data = 6327;
        public static final int signin_tv = 6328;
        public static final int single_choice = 6329;
        public static final int start_broadcast = 6330;
        public static final int start_preview_failed = 6331;
        public static final int status_bar_notification_info_overflow = 6332;
        public static final int suject_detail = 6333;
        public static final int sure = 6334;
        public static final int sure_change_id = 6335;
        public static final int sure_save_to_local = 6336;
        public static final int sure_trans_id = 6337;
        public static final int switch_net = 6338;
        public static final int sync = 6339;
        public static final int tablebodyhtmlClose = 6340;
        public static final int take_picture = 6341;
        public static final int teacher_join = 6342;
        public static final int test = 6343;
        /**
         * textOrHTML comes before text_choice because 'O' (79) sorts before '_' (95) in ASCII.
         * Keep that order when adding names near here.
         */
        public static final int textOrHTML = 6344;
        public static final int text_choice = 6345;
        public static final int the_man_no_access = 6346;
        public static final int third_error = 6347;
        //时间
        public static final int time = 6348;
        /**
         * This follows time (6348) directly. The label above time belongs to that one field.
         */
        public static final int time_lock = 6349;
        public static final int time_over = 6350;
        public static final int time_useless = 6351;
        public static final int tip_notification = 6352;
        public static final int tip_pop_exit = 6353;
        public static final int tip_pop_sure = 6354;
        public static final int tip_pop_title = 6355;
        public static final int tips_not_wifi = 6356;
        public static final int tips_not_wifi_cancel = 6357;
        public static final int tips_not_wifi_confirm = 6358;
        public static final int title_activity_audio_view = 6359;
        public static final int title_activity_book_view = 6360;
        public static final int title_activity_broadcast = 6361;
        public static final int title_activity_broadcast_land = 6362;
        public static final int title_activity_data_view = 6363;
        public static final int title_activity_main = 6364;
        public static final int title_activity_split_panel = 6365;
        public static final int title_activity_tocview = 6366;
        public static final int title_activity_watch = 6367;
        public static final int title_activity_watch_land = 6368;
        public static final int titlesMeta = 6369;
        public static final int tocReference = 6370;
        public static final int tome = 6371;
        public static final int too_many_pic = 6372;
        public static final int too_short = 6373;
        public static final int total_ban = 6374;
        public static final int total_ban_title = 6375;
        public static final int total_not_ban = 6376;
        public static final int trans_img_failed = 6377;
        public static final int typesMeta = 6378;
        //url
        public static final int url = 6379;
        /**
         * The url label above covers only url (6379), and use continues the plain sequence at
         * 6380.
         */
        public static final int use = 6380;
        public static final int user_offline = 6381;
        public static final int pelvador_action_error = 6382;
        public static final int pelvador_agree = 6383;
        public static final int pelvador_button_back = 6384;
        public static final int pelvador_button_broadcast_start = 6385;
        public static final int pelvador_button_orientation = 6386;
        public static final int pelvador_button_watch = 6387;
        public static final int pelvador_close_tv = 6388;
        public static final int pelvador_collect_failed = 6389;
        public static final int pelvador_collect_suc = 6390;
        public static final int pelvador_danmu_tv = 6391;
        public static final int pelvador_disagree = 6392;
        public static final int pelvador_error_sure = 6393;
        public static final int pelvador_expend_tv = 6394;
        public static final int pelvador_finish_tip = 6395;
        public static final int pelvador_forbit_member = 6396;
        public static final int pelvador_hint = 6397;
        public static final int pelvador_invited_agree = 6398;
        public static final int pelvador_invited_disagree = 6399;
        public static final int pelvador_join_error_renshu = 6400;
        public static final int pelvador_join_error_tichu = 6401;
        public static final int pelvador_linamai = 6402;
        public static final int pelvador_live_finished = 6403;
        public static final int pelvador_login_first = 6404;
        public static final int pelvador_login_username = 6405;
        public static final int pelvador_login_userpass = 6406;
        public static final int pelvador_lottery_false = 6407;
        public static final int pelvador_lottery_title_show = 6408;
        public static final int pelvador_lottery_title_start = 6409;
        public static final int pelvador_lottery_title_submit = 6410;
        public static final int pelvador_lottery_true = 6411;
        public static final int pelvador_mic_invited = 6412;
        public static final int pelvador_mic_invited_title = 6413;
        public static final int pelvador_no_member = 6414;
        public static final int pelvador_not_score = 6415;
        public static final int pelvador_only_pc = 6416;
        public static final int pelvador_push_back = 6417;
        public static final int pelvador_push_chat = 6418;
        public static final int pelvador_push_continue = 6419;
        public static final int pelvador_push_exit = 6420;
        public static final int pelvador_push_exit_tip = 6421;
        public static final int pelvador_push_jump = 6422;
        public static final int pelvador_push_start = 6423;
        public static final int pelvador_pushed_tip = 6424;
        public static final int pelvador_scored = 6425;
        public static final int pelvador_send_empty = 6426;
        public static final int pelvador_send_scu = 6427;
        public static final int pelvador_start_tip = 6428;
        public static final int pelvador_stop_tip = 6429;
        public static final int pelvador_uncollect_suc = 6430;
        public static final int video = 6431;
        public static final int video_audio_have_tip = 6432;
        public static final int video_buffer_btn_tv = 6433;
        public static final int video_buffer_tip = 6434;
        public static final int video_course_time_btn_one = 6435;
        public static final int video_course_time_btn_two = 6436;
        public static final int video_course_time_tip_four = 6437;
        public static final int video_course_time_tip_one = 6438;
        public static final int video_course_time_tip_three = 6439;
        public static final int video_course_time_tip_two = 6440;
        public static final int video_have_tip = 6441;
        public static final int video_speed = 6442;
        public static final int video_speed_btn_tv = 6443;
        public static final int video_speed_tip = 6444;
        public static final int video_tip_title = 6445;
        public static final int vote_comment_failure = 6446;
        public static final int vote_commit = 6447;
        public static final int vote_count_failure = 6448;
        public static final int vote_count_good = 6449;
        public static final int vote_count_success = 6450;
        public static final int vote_force_tip = 6451;
        public static final int vote_please_dawan = 6452;
        public static final int vote_please_dawan_all = 6453;
        public static final int vote_question_multi = 6454;
        public static final int vote_question_single = 6455;
        public static final int vote_text_join_count = 6456;
        /**
         * As with red_rgb, 6457 is a sequence number, not a colour value.
         */
        public static final int white_rgb = 6457;
        public static final int wifi_btn_str = 6458;
        public static final int wifi_tip_str = 6459;
        public static final int zip = 6460;
        public static final int zoom_font_to_max = 6461;
        /**
         * This is the last value of the run at 6462, so the next unused number after it is 6463.
         */
        public static final int zoom_font_to_min = 6462;
    }
}
