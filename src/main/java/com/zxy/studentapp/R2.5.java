package com.zxy.studentapp;

/**
 * The suppression covers the nested class as well. Without it, its lowercase type name and its
 * lowercase or mixed-case constant names would raise naming-convention warnings.
 */
@SuppressWarnings("ALL")
public final class R2 {
  /**
   * Callers refer to each id by its full name, such as R2.string.gs_sure. The nested type is named
   * "string" in lowercase, so it does not collide with java.lang.String inside this file.
   */
  public static final class string {

    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant. The compiler copies the number into every class that reads it. If a value here
     * changes, every referencing class must be recompiled, or it keeps using the old number.
     * Because they are constants, these ids can also be used as switch case labels and annotation
     * arguments. The block runs from 5760 to 6229 with no gaps, which is 470 entries. Each value
     * is exactly one more than the one before it.
     */
    public static final int fs_gs_idc_title = 5760;

    /**
     * The names are in ascending character order, and the values rise in the same order. The
     * fs_gs_ group appears to have a matching gs_ group further down, but the ids are not a fixed
     * distance apart. fs_gs_join_panelist is 5761 and gs_join_panelist is 5994, a gap of 233.
     * Never compute one id from its counterpart; always use the name.
     */
    public static final int fs_gs_join_panelist = 5761;

    public static final int fs_gs_join_reconnecting = 5762;

    public static final int fs_gs_join_webcast_err_codec = 5763;

    public static final int fs_gs_join_webcast_err_host = 5764;

    public static final int fs_gs_join_webcast_err_ip = 5765;

    public static final int fs_gs_join_webcast_err_license = 5766;

    public static final int fs_gs_join_webcast_err_locked = 5767;

    public static final int fs_gs_join_webcast_err_param = 5768;

    public static final int fs_gs_join_webcast_err_third_auth = 5769;

    public static final int fs_gs_join_webcast_err_too_early = 5770;

    public static final int fs_gs_join_webcast_timeout = 5771;

    public static final int fs_gs_leave_err_close_tip = 5772;

    public static final int fs_gs_leave_err_eject_tip = 5773;

    public static final int fs_gs_leave_err_ip_deny = 5774;

    public static final int fs_gs_leave_other_place_login = 5775;

    /**
     * This entry and fs_gs_leave_other_place_login have no gs_ counterpart in this class. That is
     * one reason the gap between paired fs_gs_ and gs_ ids shrinks from 233 to 231 after this
     * point.
     */
    public static final int fs_gs_leave_unknow_reason = 5776;

    /**
     * This is 5777, while gs_leave_webcast_err_timeup is 6008, a gap of 231. Earlier pairs are 233
     * apart, so any code that converts between the two groups by adding a fixed number would pick
     * the wrong string.
     */
    public static final int fs_gs_leave_webcast_err_timeup = 5777;

    public static final int fs_gs_live_pause = 5778;

    public static final int fs_gs_live_pause_tip = 5779;

    public static final int fs_gs_live_resume = 5780;

    public static final int fs_gs_lod_is_on = 5781;

    public static final int fs_gs_mic_hang_up = 5782;

    public static final int fs_gs_mic_open = 5783;

    public static final int fs_gs_net_2g = 5784;

    public static final int fs_gs_net_3g = 5785;

    public static final int fs_gs_net_4g = 5786;

    public static final int fs_gs_net_connecting = 5787;

    public static final int fs_gs_net_disconnect = 5788;

    public static final int fs_gs_net_have_disconnect = 5789;

    public static final int fs_gs_net_have_disconnect_tip = 5790;

    public static final int fs_gs_net_no_network = 5791;

    public static final int fs_gs_net_x_g_host = 5792;

    public static final int fs_gs_no_content = 5793;

    public static final int fs_gs_no_video = 5794;

    public static final int fs_gs_open_video = 5795;

    public static final int fs_gs_package_no_camera_perssmion = 5796;

    public static final int fs_gs_reminder_open_camera_normal = 5797;

    public static final int fs_gs_reminder_open_mic = 5798;

    public static final int fs_gs_reminder_open_mic_normal = 5799;

    public static final int fs_gs_remove_somebody = 5800;

    public static final int fs_gs_reward_text = 5801;

    public static final int fs_gs_role_normal_user = 5802;

    public static final int fs_gs_role_panelist_training = 5803;

    public static final int fs_gs_role_panelist_webcast = 5804;

    /**
     * The capitalised "Saying" sorts ahead of "alipay" because uppercase letters come before
     * lowercase ones in character order. That is why this entry sits first in its small sponsor
     * group.
     */
    public static final int fs_gs_sponsor_Saying = 5805;

    public static final int fs_gs_sponsor_alipay = 5806;

    public static final int fs_gs_sponsor_custom_sum = 5807;

    public static final int fs_gs_sponsor_encouragement = 5808;

    public static final int fs_gs_start_live = 5809;

    public static final int fs_gs_sure = 5810;

    public static final int fs_gs_sure_1 = 5811;

    public static final int fs_gs_tip_board = 5812;

    public static final int fs_gs_tip_server_fail = 5813;

    public static final int fs_gs_tip_tiped = 5814;

    public static final int fs_gs_tip_total = 5815;

    public static final int fs_gs_tip_total_empty = 5816;

    public static final int fs_gs_user_disable_chat = 5817;

    public static final int fs_gs_user_eject = 5818;

    public static final int fs_gs_user_enable_chat = 5819;

    public static final int fs_gs_xlistview_footer_hint_normal = 5820;

    public static final int fs_gs_xlistview_footer_hint_ready = 5821;

    public static final int fs_gs_xlistview_header_hint_loading = 5822;

    public static final int fs_gs_xlistview_header_hint_normal = 5823;

    public static final int fs_gs_xlistview_header_hint_ready = 5824;

    public static final int fs_gs_xlistview_header_last_time = 5825;

    /**
     * The fs_gs_ run ends at 5825 with fs_gs_xlistview_header_last_time. The fs_introdution
     * entries continue directly from 5826, so the groups share one unbroken numbering.
     */
    public static final int fs_introdution = 5826;

    public static final int fs_introdution_intro = 5827;

    public static final int fs_introdution_intro_class = 5828;

    public static final int fs_introdution_intro_courseware = 5829;

    public static final int fs_introdution_intro_vod = 5830;

    public static final int fs_introdution_plan_title = 5831;

    public static final int fs_introdution_plan_title_class = 5832;

    public static final int fs_introdution_plan_title_courseware = 5833;

    public static final int fs_introdution_plan_title_vod = 5834;

    public static final int fs_introdution_speaker_title_training = 5835;

    public static final int fs_introdution_speaker_title_webcast = 5836;

    public static final int fs_live_err_third_certification_authourity = 5837;

    public static final int fs_loading = 5838;

    public static final int fs_lottery_going = 5839;

    public static final int fs_lottery_name_list = 5840;

    public static final int fs_lottery_pause = 5841;

    public static final int fs_lottery_pause_tip = 5842;

    public static final int fs_multi_choice = 5843;

    public static final int fs_mute_volume = 5844;

    public static final int fs_new_msg_tip = 5845;

    public static final int fs_package_no_camera_perssmion = 5846;

    public static final int fs_qa = 5847;

    public static final int fs_qa_enable = 5848;

    public static final int fs_qa_no = 5849;

    public static final int fs_qa_only_me = 5850;

    public static final int fs_qa_reply = 5851;

    public static final int fs_qa_reply_tip = 5852;

    public static final int fs_qa_replying = 5853;

    public static final int fs_qa_unenable = 5854;

    public static final int fs_qa_voice_replied = 5855;

    public static final int fs_qa_voice_reply = 5856;

    public static final int fs_qa_voice_replying = 5857;

    public static final int fs_qa_wen = 5858;

    public static final int fs_quality_hd = 5859;

    public static final int fs_quality_sd = 5860;

    public static final int fs_rollcall_finish = 5861;

    public static final int fs_rollcall_finish_tip = 5862;

    public static final int fs_rollcall_going = 5863;

    public static final int fs_rollcall_roll = 5864;

    public static final int fs_share = 5865;

    public static final int fs_single_choice = 5866;

    public static final int fs_switch_net = 5867;

    public static final int fs_text_choice = 5868;

    public static final int fs_user_offline = 5869;

    public static final int fs_video = 5870;

    public static final int fs_video_audio_have_tip = 5871;

    public static final int fs_video_have_tip = 5872;

    public static final int fs_vod_chapter = 5873;

    public static final int fs_vod_err_data_timeout = 5874;

    public static final int fs_vod_err_domain = 5875;

    public static final int fs_vod_err_lisence = 5876;

    public static final int fs_vod_err_param = 5877;

    public static final int fs_vod_err_service = 5878;

    public static final int fs_vod_err_site_unused = 5879;

    public static final int fs_vod_err_time_out = 5880;

    public static final int fs_vod_err_un_invoke_getobject = 5881;

    public static final int fs_vod_err_un_net = 5882;

    public static final int fs_vod_err_unsupport_mobile = 5883;

    public static final int fs_vod_err_vod_acc_pwd_err = 5884;

    public static final int fs_vod_err_vod_init_fail = 5885;

    public static final int fs_vod_err_vod_init_failure = 5886;

    public static final int fs_vod_err_vod_num_unexist = 5887;

    public static final int fs_vod_err_vod_pwd_err = 5888;

    public static final int fs_vod_pause_failure = 5889;

    public static final int fs_vod_play_exit = 5890;

    public static final int fs_vod_play_failure = 5891;

    public static final int fs_vod_play_init_failure = 5892;

    public static final int fs_vod_resume_failure = 5893;

    public static final int fs_vod_stop_failure = 5894;

    public static final int fs_vote_comment_failure = 5895;

    public static final int fs_vote_commit = 5896;

    public static final int fs_vote_correct_text = 5897;

    public static final int fs_vote_count_failure = 5898;

    public static final int fs_vote_count_good = 5899;

    public static final int fs_vote_count_success = 5900;

    public static final int fs_vote_force_tip = 5901;

    public static final int fs_vote_please_dawan = 5902;

    public static final int fs_vote_please_dawan_all = 5903;

    public static final int fs_vote_question_multi = 5904;

    public static final int fs_vote_question_single = 5905;

    public static final int fs_vote_text_join_count = 5906;

    /**
     * fs_vote_text_join_count (5906) is the last fs_-prefixed entry. Everything from here on has
     * other prefixes but continues the same sequence.
     */
    public static final int full_path = 5907;

    public static final int gensee_crowded_tip = 5908;

    public static final int gensee_exit = 5909;

    public static final int gensee_invited_agree = 5910;

    public static final int gensee_invited_disagree = 5911;

    public static final int gensee_no_data = 5912;

    public static final int gensee_sure = 5913;

    public static final int gensee_tip = 5914;

    public static final int gensee_tip_cancel = 5915;

    public static final int gensee_tip_confirm = 5916;

    public static final int gensture_bright_change = 5917;

    public static final int gensture_progress_increace = 5918;

    public static final int gensture_progress_quit = 5919;

    public static final int gensture_progress_reduce = 5920;

    public static final int gensture_speed_increase = 5921;

    public static final int gensture_speed_reduce = 5922;

    public static final int gensture_volume_change = 5923;

    public static final int get_chat_error = 5924;

    public static final int get_out = 5925;

    public static final int getting_cover = 5926;

    public static final int global_open_ban_tip_notification = 5927;

    public static final int global_tip_notification = 5928;

    public static final int green_rgb = 5929;

    public static final int gs_accept_mic_open = 5930;

    public static final int gs_accept_mic_refuse = 5931;

    public static final int gs_as_is_on = 5932;

    public static final int gs_as_is_on_msg = 5933;

    public static final int gs_as_other_begin = 5934;

    public static final int gs_as_video_active = 5935;

    public static final int gs_audio_closed = 5936;

    public static final int gs_audio_opened = 5937;

    public static final int gs_cancel = 5938;

    public static final int gs_cast_status_end = 5939;

    public static final int gs_cast_status_ing = 5940;

    public static final int gs_cast_status_notstart = 5941;

    public static final int gs_cast_status_pause = 5942;

    public static final int gs_chat_activity_start = 5943;

    public static final int gs_chat_forbid = 5944;

    public static final int gs_chat_host_join = 5945;

    public static final int gs_chat_host_leave = 5946;

    public static final int gs_chat_is_alowed_to_chat = 5947;

    public static final int gs_chat_is_disable_to_chat = 5948;

    public static final int gs_chat_is_kicked_out = 5949;

    public static final int gs_chat_me = 5950;

    public static final int gs_chat_mode_only_private = 5951;

    public static final int gs_chat_mode_only_pub = 5952;

    public static final int gs_chat_only_me = 5953;

    public static final int gs_chat_publicchat_close = 5954;

    public static final int gs_chat_publicchat_open = 5955;

    public static final int gs_chat_quickly = 5956;

    public static final int gs_chat_say = 5957;

    public static final int gs_chat_send = 5958;

    public static final int gs_chat_sys = 5959;

    public static final int gs_chat_to = 5960;

    public static final int gs_chat_unenable = 5961;

    public static final int gs_close_video = 5962;

    public static final int gs_continues = 5963;

    public static final int gs_diagnosis_end = 5964;

    public static final int gs_diagnosis_fail = 5965;

    public static final int gs_diagnosis_ing = 5966;

    public static final int gs_disable_somebody_chat = 5967;

    public static final int gs_domain_error = 5968;

    public static final int gs_end = 5969;

    public static final int gs_end_webcast = 5970;

    public static final int gs_error_authourization_not_enough = 5971;

    public static final int gs_error_data_timeout = 5972;

    public static final int gs_error_fail_webcast = 5973;

    public static final int gs_error_invalid_address = 5974;

    public static final int gs_error_isonly_web = 5975;

    public static final int gs_error_login = 5976;

    public static final int gs_error_number_unexist = 5977;

    public static final int gs_error_owner_error = 5978;

    public static final int gs_error_param = 5979;

    public static final int gs_error_role = 5980;

    public static final int gs_error_room_overdue = 5981;

    public static final int gs_error_room_unenable = 5982;

    public static final int gs_error_service = 5983;

    public static final int gs_error_token = 5984;

    public static final int gs_error_unsupport_mobile = 5985;

    public static final int gs_error_untimely = 5986;

    public static final int gs_error_webcast_unstart = 5987;

    public static final int gs_exit = 5988;

    public static final int gs_exit_tip = 5989;

    public static final int gs_exit_webcast = 5990;

    public static final int gs_i_known = 5991;

    /**
     * gs_idc_no_data has no fs_gs_ counterpart. This is another place where the two groups differ
     * in membership, so their positions in the sequence do not line up one-to-one.
     */
    public static final int gs_idc_no_data = 5992;

    public static final int gs_idc_title = 5993;

    public static final int gs_join_panelist = 5994;

    public static final int gs_join_reconnecting = 5995;

    public static final int gs_join_webcast_err_codec = 5996;

    public static final int gs_join_webcast_err_host = 5997;

    public static final int gs_join_webcast_err_ip = 5998;

    public static final int gs_join_webcast_err_license = 5999;

    public static final int gs_join_webcast_err_locked = 6000;

    public static final int gs_join_webcast_err_param = 6001;

    public static final int gs_join_webcast_err_third_auth = 6002;

    public static final int gs_join_webcast_err_too_early = 6003;

    public static final int gs_join_webcast_timeout = 6004;

    public static final int gs_leave_err_close_tip = 6005;

    public static final int gs_leave_err_eject_tip = 6006;

    public static final int gs_leave_err_ip_deny = 6007;

    public static final int gs_leave_webcast_err_timeup = 6008;

    public static final int gs_live_pause = 6009;

    public static final int gs_live_pause_tip = 6010;

    public static final int gs_live_resume = 6011;

    public static final int gs_lod_is_on = 6012;

    public static final int gs_mic_hang_up = 6013;

    public static final int gs_mic_open = 6014;

    public static final int gs_net_2g = 6015;

    public static final int gs_net_3g = 6016;

    public static final int gs_net_4g = 6017;

    public static final int gs_net_connecting = 6018;

    public static final int gs_net_disconnect = 6019;

    public static final int gs_net_have_disconnect = 6020;

    public static final int gs_net_have_disconnect_tip = 6021;

    public static final int gs_net_no_network = 6022;

    public static final int gs_net_x_g_host = 6023;

    public static final int gs_no_content = 6024;

    public static final int gs_no_video = 6025;

    public static final int gs_open_video = 6026;

    public static final int gs_package_no_camera_perssmion = 6027;

    public static final int gs_reminder_open_camera_normal = 6028;

    public static final int gs_reminder_open_mic = 6029;

    public static final int gs_reminder_open_mic_normal = 6030;

    public static final int gs_remove_somebody = 6031;

    public static final int gs_reward_text = 6032;

    public static final int gs_role_normal_user = 6033;

    public static final int gs_role_panelist_training = 6034;

    public static final int gs_role_panelist_webcast = 6035;

    /**
     * As in the fs_gs_ group, the capitalised "Saying" sorts ahead of the lowercase sponsor names.
     */
    public static final int gs_sponsor_Saying = 6036;

    public static final int gs_sponsor_alipay = 6037;

    public static final int gs_sponsor_custom_sum = 6038;

    public static final int gs_sponsor_encouragement = 6039;

    public static final int gs_start_live = 6040;

    public static final int gs_sure = 6041;

    public static final int gs_sure_1 = 6042;

    public static final int gs_tip_board = 6043;

    public static final int gs_tip_server_fail = 6044;

    public static final int gs_tip_tiped = 6045;

    public static final int gs_tip_total = 6046;

    public static final int gs_tip_total_empty = 6047;

    public static final int gs_user_disable_chat = 6048;

    public static final int gs_user_eject = 6049;

    public static final int gs_user_enable_chat = 6050;

    public static final int gs_xlistview_footer_hint_normal = 6051;

    public static final int gs_xlistview_footer_hint_ready = 6052;

    public static final int gs_xlistview_header_hint_loading = 6053;

    public static final int gs_xlistview_header_hint_normal = 6054;

    public static final int gs_xlistview_header_hint_ready = 6055;

    public static final int gs_xlistview_header_last_time = 6056;

    public static final int hand_up_suc = 6057;

    public static final int handup_cancel_suc = 6058;

    public static final int handup_not_open = 6059;

    public static final int handup_suc = 6060;

    public static final int hello_world = 6061;

    public static final int hide_bottom_view_on_scroll_behavior = 6062;

    public static final int hot_suc = 6063;

    public static final int htmlBodyTableOpen = 6064;

    public static final int image_all_photo = 6065;

    public static final int image_cancel = 6066;

    public static final int image_clip = 6067;

    public static final int image_done = 6068;

    public static final int image_doodle = 6069;

    public static final int image_enable_storage_permission = 6070;

    public static final int image_enable_storage_tips = 6071;

    public static final int image_mosaic = 6072;

    public static final int image_mosaic_tip = 6073;

    public static final int image_original = 6074;

    public static final int image_preview = 6075;

    public static final int image_reset = 6076;

    public static final int image_rotate = 6077;

    public static final int image_text = 6078;

    public static final int image_undo = 6079;

    public static final int img_not_exist = 6080;

    public static final int init_code = 6081;

    public static final int input_btn = 6082;

    public static final int input_hint = 6083;

    public static final int introdution = 6084;

    public static final int introdution_intro = 6085;

    public static final int introdution_plan_title = 6086;

    public static final int introdution_speaker_title = 6087;

    public static final int invisible = 6088;

    public static final int join = 6089;

    public static final int join_error_login = 6090;

    public static final int join_failed = 6091;

    public static final int join_suc = 6092;

    public static final int jpush_end_time_error = 6093;

    public static final int jpush_start_tim_error = 6094;

    public static final int jump_ad = 6095;

    public static final int justlookmyname = 6096;

    /**
     * lang comes before languageMeta because a name that is a prefix of another sorts first.
     */
    public static final int lang = 6097;

    /**
     * The camel-case names here and elsewhere (htmlBodyTableOpen, nameEpub, parallelTextBool,
     * pathBook) are ordered among the snake_case ones purely by character order. They have no
     * separate numbering.
     */
    public static final int languageMeta = 6098;

    public static final int launcher_name = 6099;

    public static final int limit_img_tip = 6100;

    public static final int limit_video_tip = 6101;

    public static final int live_ban_single = 6102;

    public static final int live_desc_tipe = 6103;

    public static final int live_id_assesster = 6104;

    public static final int live_id_hoster = 6105;

    public static final int live_id_teacher = 6106;

    public static final int live_leacture_name = 6107;

    public static final int live_notban_all = 6108;

    public static final int live_notban_single = 6109;

    public static final int live_online_num = 6110;

    public static final int live_pager_chat = 6111;

    public static final int live_pager_desc = 6112;

    public static final int live_pager_document = 6113;

    public static final int live_pager_ques = 6114;

    public static final int live_publish_name = 6115;

    public static final int live_publish_time = 6116;

    public static final int live_question_single = 6117;

    public static final int live_render_tip = 6118;

    public static final int live_send_msg_hint = 6119;

    public static final int live_total_time = 6120;

    public static final int live_voice_tip = 6121;

    public static final int liveness_eye = 6122;

    public static final int liveness_eye_left = 6123;

    public static final int liveness_eye_right = 6124;

    public static final int liveness_good = 6125;

    public static final int liveness_head_down = 6126;

    public static final int liveness_head_left = 6127;

    public static final int liveness_head_left_right = 6128;

    public static final int liveness_head_right = 6129;

    public static final int liveness_head_up = 6130;

    public static final int liveness_mouth = 6131;

    public static final int living = 6132;

    public static final int loadinfo = 6133;

    public static final int loading = 6134;

    public static final int local_html_title = 6135;

    public static final int lottery_going = 6136;

    public static final int lottery_name_list = 6137;

    public static final int lottery_pause = 6138;

    public static final int lottery_pause_tip = 6139;

    public static final int media_capture = 6140;

    public static final int media_exit = 6141;

    public static final int media_no = 6142;

    public static final int media_yes = 6143;

    public static final int message_max_num = 6144;

    public static final int message_not_empty = 6145;

    public static final int mic_action_tip = 6146;

    public static final int mp3_ffmpeg_trans = 6147;

    public static final int mtrl_chip_close_icon_content_description = 6148;

    public static final int multi_choice = 6149;

    public static final int mute_volume = 6150;

    public static final int nameEpub = 6151;

    public static final int net_is_weak = 6152;

    public static final int new_msg_tip = 6153;

    public static final int no_access_to_this_resource = 6154;

    public static final int no_audio = 6155;

    public static final int no_file = 6156;

    public static final int no_more_chat_data = 6157;

    public static final int no_mutil_change = 6158;

    public static final int no_mutil_change_id = 6159;

    public static final int no_mutil_publish = 6160;

    public static final int no_net = 6161;

    public static final int no_option = 6162;

    public static final int no_playing = 6163;

    public static final int no_question_switch = 6164;

    public static final int no_resource = 6165;

    public static final int no_rtc = 6166;

    public static final int no_score_data = 6167;

    public static final int no_this_resource = 6168;

    public static final int no_url = 6169;

    public static final int not_local_path = 6170;

    public static final int not_oright_local_path = 6171;

    public static final int not_support_function = 6172;

    public static final int notcomplete_next = 6173;

    public static final int notcomplete_replay = 6174;

    public static final int notcomplete_tip = 6175;

    public static final int num_postfix = 6176;

    public static final int only_audio = 6177;

    public static final int only_one_video = 6178;

    public static final int only_video = 6179;

    public static final int open_audio_host = 6180;

    public static final int open_audio_self = 6181;

    public static final int open_ban_tip_notification = 6182;

    public static final int open_camera_failed = 6183;

    public static final int open_camera_host = 6184;

    public static final int open_camera_self = 6185;

    public static final int original_painting = 6186;

    public static final int other_code = 6187;

    public static final int over_num = 6188;

    public static final int package_no_camera_perssmion = 6189;

    public static final int parallelTextBool = 6190;

    public static final int password_toggle_content_description = 6191;

    public static final int pathBook = 6192;

    public static final int path_password_eye = 6193;

    public static final int path_password_eye_mask_strike_through = 6194;

    public static final int path_password_eye_mask_visible = 6195;

    public static final int path_password_strike_through = 6196;

    public static final int pause = 6197;

    public static final int pay_hint_fee = 6198;

    public static final int pay_hint_note = 6199;

    public static final int pay_hint_type = 6200;

    public static final int pc_camera_close_tip = 6201;

    public static final int pc_stop_tip = 6202;

    public static final int pdfvp_ready_to_download = 6203;

    public static final int people_enough = 6204;

    public static final int permission_failed = 6205;

    public static final int permission_failed_content = 6206;

    public static final int permission_text_crash_handler = 6207;

    public static final int permission_text_image_selector = 6208;

    public static final int permission_text_img_gallery = 6209;

    public static final int permission_text_recorder = 6210;

    public static final int permission_text_rtc = 6211;

    public static final int permission_text_social_sharing = 6212;

    public static final int permission_text_ui_consumer = 6213;

    public static final int permission_text_wechat = 6214;

    public static final int permission_title_1 = 6215;

    public static final int permission_title_2 = 6216;

    public static final int permission_title_3 = 6217;

    public static final int pic_and_video = 6218;

    public static final int picture = 6219;

    public static final int picture_and_video = 6220;

    public static final int play = 6221;

    public static final int playing = 6222;

    public static final int playing_status = 6223;

    public static final int please_check_net = 6224;

    public static final int please_check_net_device = 6225;

    public static final int please_install_client = 6226;

    public static final int please_install_qq_client = 6227;

    public static final int please_install_weibo_client = 6228;

    /**
     * This is the highest id in the class, 6229. Any value added after it, or inserted in the
     * middle, must not repeat an existing number. Two fields with the same value cannot both be
     * case labels in one switch, and code comparing ids could not tell them apart.
     */
    public static final int please_install_weixin_client = 6229;
  }
}
