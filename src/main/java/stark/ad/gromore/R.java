package stark.ad.gromore;

/** aapt-generated resources containing drawable resource IDs. */
public final class R {
  public static final class drawable {
    /**
     * Every field is a static final int, so javac copies the value into each class that reads it. A
     * changed ID only reaches callers after they are recompiled against this class. Because the
     * values are compile-time constants, they can also serve as case labels in a switch.
     */
    public static final int _xpopup_shadow = 0x7f080007;

    /**
     * The abc_ fields run consecutively from 0x005f to 0x00b4, one ID per name. Entries 0x0008 to
     * 0x005e lie between the first field and this one with no field in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005f;

    public static final int abc_action_bar_item_background_material = 0x7f080060;

    public static final int abc_btn_borderless_material = 0x7f080061;

    public static final int abc_btn_check_material = 0x7f080062;

    public static final int abc_btn_check_material_anim = 0x7f080063;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080064;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080065;

    public static final int abc_btn_colored_material = 0x7f080066;

    public static final int abc_btn_default_mtrl_shape = 0x7f080067;

    public static final int abc_btn_radio_material = 0x7f080068;

    public static final int abc_btn_radio_material_anim = 0x7f080069;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006a;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08006b;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08006c;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08006d;

    public static final int abc_cab_background_internal_bg = 0x7f08006e;

    public static final int abc_cab_background_top_material = 0x7f08006f;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080070;

    public static final int abc_control_background_material = 0x7f080071;

    public static final int abc_dialog_material_background = 0x7f080072;

    public static final int abc_edit_text_material = 0x7f080073;

    public static final int abc_ic_ab_back_material = 0x7f080074;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080075;

    public static final int abc_ic_clear_material = 0x7f080076;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080077;

    public static final int abc_ic_go_search_api_material = 0x7f080078;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080079;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007a;

    public static final int abc_ic_menu_overflow_material = 0x7f08007b;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08007c;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08007d;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08007e;

    public static final int abc_ic_search_api_material = 0x7f08007f;

    public static final int abc_ic_star_black_16dp = 0x7f080080;

    public static final int abc_ic_star_black_36dp = 0x7f080081;

    public static final int abc_ic_star_black_48dp = 0x7f080082;

    public static final int abc_ic_star_half_black_16dp = 0x7f080083;

    public static final int abc_ic_star_half_black_36dp = 0x7f080084;

    public static final int abc_ic_star_half_black_48dp = 0x7f080085;

    public static final int abc_ic_voice_search_api_material = 0x7f080086;

    public static final int abc_item_background_holo_dark = 0x7f080087;

    public static final int abc_item_background_holo_light = 0x7f080088;

    public static final int abc_list_divider_material = 0x7f080089;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08008a;

    public static final int abc_list_focused_holo = 0x7f08008b;

    public static final int abc_list_longpressed_holo = 0x7f08008c;

    public static final int abc_list_pressed_holo_dark = 0x7f08008d;

    public static final int abc_list_pressed_holo_light = 0x7f08008e;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008f;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080090;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080091;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080092;

    public static final int abc_list_selector_holo_dark = 0x7f080093;

    public static final int abc_list_selector_holo_light = 0x7f080094;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080095;

    public static final int abc_popup_background_mtrl_mult = 0x7f080096;

    public static final int abc_ratingbar_indicator_material = 0x7f080097;

    public static final int abc_ratingbar_material = 0x7f080098;

    public static final int abc_ratingbar_small_material = 0x7f080099;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08009a;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009b;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009c;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08009d;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08009e;

    public static final int abc_seekbar_thumb_material = 0x7f08009f;

    public static final int abc_seekbar_tick_mark_material = 0x7f0800a0;

    public static final int abc_seekbar_track_material = 0x7f0800a1;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a2;

    public static final int abc_spinner_textfield_background_material = 0x7f0800a3;

    public static final int abc_switch_thumb_material = 0x7f0800a4;

    public static final int abc_switch_track_mtrl_alpha = 0x7f0800a5;

    public static final int abc_tab_indicator_material = 0x7f0800a6;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a7;

    public static final int abc_text_cursor_material = 0x7f0800a8;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800a9;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800aa;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800ab;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800ac;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800ad;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800ae;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800af;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b0;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b1;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b2;

    public static final int abc_textfield_search_material = 0x7f0800b3;

    public static final int abc_vector_test = 0x7f0800b4;

    /**
     * This entry is 0x00b7, and the field before it is 0x00b4, so two values in between have no
     * field here. This name is referenced exactly as written, since the field name must match the
     * resource name.
     */
    public static final int ajiantouheh = 0x7f0800b7;

    public static final int avd_hide_password = 0x7f0800bb;

    public static final int avd_show_password = 0x7f0800bc;

    public static final int bar_arrows_left_black = 0x7f0800c9;

    public static final int bar_arrows_left_white = 0x7f0800ca;

    public static final int bd_bg_blur_white = 0x7f0800cb;

    public static final int bd_bg_square_round_corner_blue = 0x7f0800cc;

    public static final int bd_progress_bar_horizontal_blue = 0x7f0800cd;

    public static final int bd_rsp_big_red_heart = 0x7f0800ce;

    public static final int bd_rsp_small_red_heart = 0x7f0800cf;

    public static final int bg_text_switch_item = 0x7f080103;

    /**
     * Worked split: 0x7f08010a gives package 0x7f, type 0x08 and entry 0x010a, which is 266. The
     * field before it ends at entry 0x0103, so the six values 0x0104 to 0x0109 belong to no field
     * here. Code must not reach a neighbouring drawable by adding or subtracting one from an ID.
     */
    public static final int brvah_sample_footer_loading = 0x7f08010a;

    public static final int brvah_sample_footer_loading_progress = 0x7f08010b;

    public static final int btn_checkbox_checked_mtrl = 0x7f08010c;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08010d;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08010e;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08010f;

    public static final int btn_radio_off_mtrl = 0x7f080113;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080114;

    public static final int btn_radio_on_mtrl = 0x7f080115;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080116;

    public static final int cb_agreement_read = 0x7f08011d;

    /**
     * This entry is 0x0158 (344), and the field before it is 0x011d (285). That leaves 58 values
     * between them that no field in this class uses, so a range check such as "id between A and B"
     * can match IDs that have no name here. Compare IDs only for equality.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080158;

    public static final int design_fab_background = 0x7f080159;

    public static final int design_ic_visibility = 0x7f08015a;

    public static final int design_ic_visibility_off = 0x7f08015b;

    public static final int design_password_eye = 0x7f08015c;

    public static final int design_snackbar_background = 0x7f08015d;

    public static final int dialog_loading_bg = 0x7f08016b;

    /**
     * This entry is 0x024d (589), and the field before it is 0x016b (363). The gap of 225 values is
     * the largest in this class. The spread shows the entry index is not the position of the field
     * in this list.
     */
    public static final int gdt_ic_back = 0x7f08024d;

    public static final int gdt_ic_browse = 0x7f08024e;

    public static final int gdt_ic_download = 0x7f08024f;

    public static final int gdt_ic_enter_fullscreen = 0x7f080250;

    public static final int gdt_ic_exit_fullscreen = 0x7f080251;

    public static final int gdt_ic_express_back_to_port = 0x7f080252;

    public static final int gdt_ic_express_close = 0x7f080253;

    public static final int gdt_ic_express_enter_fullscreen = 0x7f080254;

    public static final int gdt_ic_express_pause = 0x7f080255;

    public static final int gdt_ic_express_play = 0x7f080256;

    public static final int gdt_ic_express_volume_off = 0x7f080257;

    public static final int gdt_ic_express_volume_on = 0x7f080258;

    public static final int gdt_ic_native_back = 0x7f080259;

    public static final int gdt_ic_native_download = 0x7f08025a;

    public static final int gdt_ic_native_volume_off = 0x7f08025b;

    public static final int gdt_ic_native_volume_on = 0x7f08025c;

    public static final int gdt_ic_pause = 0x7f08025d;

    public static final int gdt_ic_play = 0x7f08025e;

    public static final int gdt_ic_progress_thumb_normal = 0x7f08025f;

    public static final int gdt_ic_replay = 0x7f080260;

    public static final int gdt_ic_seekbar_background = 0x7f080261;

    public static final int gdt_ic_seekbar_progress = 0x7f080262;

    public static final int gdt_ic_video_detail_close = 0x7f080263;

    public static final int gdt_ic_volume_off = 0x7f080264;

    public static final int gdt_ic_volume_on = 0x7f080265;

    public static final int ic_com_agree_check_n = 0x7f080297;

    public static final int ic_com_agree_check_s = 0x7f080298;

    public static final int ic_common_corner_spike = 0x7f0802a3;

    public static final int ic_launcher = 0x7f0802c2;

    public static final int ic_mtrl_checked_circle = 0x7f0802d4;

    public static final int ic_mtrl_chip_checked_black = 0x7f0802d5;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0802d6;

    public static final int ic_mtrl_chip_close_circle = 0x7f0802d7;

    public static final int ic_stat_bd_notif_download = 0x7f0802e2;

    /**
     * This entry is 0x0389 (905), and the field before it is 0x02e2 (738), leaving a gap of 166
     * values. Names sharing a prefix do stay in one unbroken run of IDs from here through the ksad_
     * names, but that is only true of this list. Lookups should still go field by field.
     */
    public static final int klevin_apkdownloader_dialog_bg = 0x7f080389;

    public static final int klevin_apkdownloader_dialog_bottom_bg = 0x7f08038a;

    public static final int klevin_apkdownloader_dialog_negative = 0x7f08038b;

    public static final int klevin_apkdownloader_dialog_positive = 0x7f08038c;

    public static final int klevin_apkdownloader_no_more_remebers_bg = 0x7f08038d;

    public static final int klevin_apkdownloader_notification_progress = 0x7f08038e;

    public static final int klevin_back = 0x7f08038f;

    public static final int klevin_dialog_bg = 0x7f080390;

    public static final int klevin_dialog_bottom_bg = 0x7f080391;

    public static final int klevin_dialog_negative = 0x7f080392;

    public static final int klevin_dialog_positive = 0x7f080393;

    public static final int klevin_logo_half_ellipsebg = 0x7f080394;

    public static final int klevin_reward_download_bg = 0x7f080395;

    public static final int klevin_reward_interaction_top_bg = 0x7f080396;

    public static final int klevin_reward_skip_bg = 0x7f080397;

    public static final int klevin_reward_text_underline = 0x7f080398;

    public static final int klevin_splash_compliance_button_bg = 0x7f080399;

    public static final int klevin_splash_logo_ellipsebg = 0x7f08039a;

    public static final int klevin_splash_skip_bg = 0x7f08039b;

    public static final int klevin_splashad_slide_activated_bg = 0x7f08039c;

    public static final int ksad_ad_dislike_bottom = 0x7f08039d;

    public static final int ksad_ad_dislike_gray = 0x7f08039e;

    public static final int ksad_ad_dislike_white = 0x7f08039f;

    public static final int ksad_ad_hand = 0x7f0803a0;

    public static final int ksad_api_default_app_icon = 0x7f0803a1;

    public static final int ksad_arrow_left = 0x7f0803a2;

    public static final int ksad_author_icon_bg = 0x7f0803a3;

    public static final int ksad_click_wave_bg = 0x7f0803a4;

    public static final int ksad_compliance_view_bg = 0x7f0803a5;

    public static final int ksad_compliance_white_bg = 0x7f0803a6;

    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0803a7;

    public static final int ksad_coupon_dialog_bg = 0x7f0803a8;

    public static final int ksad_default_app_icon = 0x7f0803a9;

    public static final int ksad_download_progress_mask_bg = 0x7f0803aa;

    public static final int ksad_draw_bottom_bg = 0x7f0803ab;

    public static final int ksad_draw_card_close = 0x7f0803ac;

    public static final int ksad_draw_card_white_bg = 0x7f0803ad;

    public static final int ksad_draw_concert_light_bg = 0x7f0803ae;

    public static final int ksad_draw_convert_light_press = 0x7f0803af;

    public static final int ksad_draw_convert_light_unpress = 0x7f0803b0;

    public static final int ksad_draw_convert_normal_bg = 0x7f0803b1;

    public static final int ksad_draw_download_progress = 0x7f0803b2;

    public static final int ksad_feed_app_download_before_bg = 0x7f0803b3;

    public static final int ksad_feed_download_progress = 0x7f0803b4;

    public static final int ksad_feed_immerse_image_bg = 0x7f0803b5;

    public static final int ksad_feed_shake_bg = 0x7f0803b6;

    public static final int ksad_ic_arrow_right = 0x7f0803b7;

    public static final int ksad_ic_arrow_right_main_color = 0x7f0803b8;

    public static final int ksad_ic_clock = 0x7f0803b9;

    public static final int ksad_ic_clock_grey = 0x7f0803ba;

    public static final int ksad_ic_default_user_avatar = 0x7f0803bb;

    public static final int ksad_ic_fire = 0x7f0803bc;

    public static final int ksad_ic_reflux_recommend = 0x7f0803bd;

    public static final int ksad_ic_rotate_line = 0x7f0803be;

    public static final int ksad_ic_rotate_phone = 0x7f0803bf;

    public static final int ksad_ic_shake_hand = 0x7f0803c0;

    public static final int ksad_ic_shake_phone = 0x7f0803c1;

    public static final int ksad_icon_auto_close = 0x7f0803c2;

    public static final int ksad_install_dialog_bg = 0x7f0803c3;

    public static final int ksad_install_tips_bg = 0x7f0803c4;

    public static final int ksad_install_tips_bottom_bg = 0x7f0803c5;

    public static final int ksad_install_tips_btn_install_bg = 0x7f0803c6;

    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0803c7;

    public static final int ksad_install_tips_ic_close = 0x7f0803c8;

    public static final int ksad_interstitial_actionbar_app_progress = 0x7f0803c9;

    public static final int ksad_interstitial_btn_bg = 0x7f0803ca;

    public static final int ksad_interstitial_btn_voice = 0x7f0803cb;

    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0803cc;

    public static final int ksad_interstitial_close = 0x7f0803cd;

    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0803ce;

    public static final int ksad_interstitial_left_arrow = 0x7f0803cf;

    public static final int ksad_interstitial_left_slide_bg = 0x7f0803d0;

    public static final int ksad_interstitial_mute = 0x7f0803d1;

    public static final int ksad_interstitial_playable_timer_bg = 0x7f0803d2;

    public static final int ksad_interstitial_right_arrow = 0x7f0803d3;

    public static final int ksad_interstitial_right_slide_bg = 0x7f0803d4;

    public static final int ksad_interstitial_toast_bg = 0x7f0803d5;

    public static final int ksad_interstitial_toast_logo = 0x7f0803d6;

    public static final int ksad_interstitial_unmute = 0x7f0803d7;

    public static final int ksad_interstitial_video_play = 0x7f0803d8;

    public static final int ksad_jinniu_light_sweep = 0x7f0803d9;

    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0803da;

    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0803db;

    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0803dc;

    public static final int ksad_live_icon_corner_badge_bg = 0x7f0803dd;

    public static final int ksad_live_top_back = 0x7f0803de;

    public static final int ksad_logo_bg_big_radius = 0x7f0803df;

    public static final int ksad_logo_gray = 0x7f0803e0;

    public static final int ksad_logo_white = 0x7f0803e1;

    public static final int ksad_main_color_card_bg = 0x7f0803e2;

    public static final int ksad_message_toast_2_bg = 0x7f0803e3;

    public static final int ksad_message_toast_bg = 0x7f0803e4;

    public static final int ksad_native_video_duration_bg = 0x7f0803e5;

    public static final int ksad_navi_back_selector = 0x7f0803e6;

    public static final int ksad_navi_close_selector = 0x7f0803e7;

    public static final int ksad_navigation_back = 0x7f0803e8;

    public static final int ksad_navigation_back_pressed = 0x7f0803e9;

    public static final int ksad_navigation_close = 0x7f0803ea;

    public static final int ksad_navigation_close_pressed = 0x7f0803eb;

    public static final int ksad_notification_control_btn_bg_checked = 0x7f0803ec;

    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0803ed;

    public static final int ksad_notification_default_icon = 0x7f0803ee;

    public static final int ksad_notification_install_bg = 0x7f0803ef;

    public static final int ksad_notification_progress = 0x7f0803f0;

    public static final int ksad_notification_small_icon = 0x7f0803f1;

    public static final int ksad_page_close = 0x7f0803f2;

    public static final int ksad_photo_video_play_icon_2 = 0x7f0803f3;

    public static final int ksad_play_again_dialog_img = 0x7f0803f4;

    public static final int ksad_play_again_dialog_img_bg = 0x7f0803f5;

    public static final int ksad_playable_pre_tips_bg = 0x7f0803f6;

    public static final int ksad_reflux_card_cover = 0x7f0803f7;

    public static final int ksad_reflux_card_divider = 0x7f0803f8;

    public static final int ksad_reflux_left_app_download_before_bg = 0x7f0803f9;

    public static final int ksad_reflux_left_download_progress = 0x7f0803fa;

    public static final int ksad_reflux_title_bg = 0x7f0803fb;

    public static final int ksad_reflux_top_app_download_before_bg = 0x7f0803fc;

    public static final int ksad_reflux_top_download_progress = 0x7f0803fd;

    public static final int ksad_reward_apk_stars_divider = 0x7f0803fe;

    public static final int ksad_reward_apk_tags_divider = 0x7f0803ff;

    public static final int ksad_reward_call_bg = 0x7f080400;

    public static final int ksad_reward_card_bg = 0x7f080401;

    public static final int ksad_reward_card_close = 0x7f080402;

    public static final int ksad_reward_card_tag_bg = 0x7f080403;

    public static final int ksad_reward_card_tag_white_bg = 0x7f080404;

    public static final int ksad_reward_deep_task_icon_bg = 0x7f080405;

    public static final int ksad_reward_deep_task_view_bg = 0x7f080406;

    public static final int ksad_reward_follow_add = 0x7f080407;

    public static final int ksad_reward_follow_arrow_down = 0x7f080408;

    public static final int ksad_reward_gift = 0x7f080409;

    public static final int ksad_reward_install_btn_bg = 0x7f08040a;

    public static final int ksad_reward_jinniu_close = 0x7f08040b;

    public static final int ksad_reward_live_action_bottom_bg = 0x7f08040c;

    public static final int ksad_reward_live_app_download_bg = 0x7f08040d;

    public static final int ksad_reward_live_download_progress = 0x7f08040e;

    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f08040f;

    public static final int ksad_reward_live_end_bottom_bg = 0x7f080410;

    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080411;

    public static final int ksad_reward_open_land_page_time_bg = 0x7f080412;

    public static final int ksad_reward_order_card_coupon_divider = 0x7f080413;

    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080414;

    public static final int ksad_reward_origrin_live_button_bg = 0x7f080415;

    public static final int ksad_reward_preload = 0x7f080416;

    public static final int ksad_reward_preview_skip_div = 0x7f080417;

    public static final int ksad_reward_preview_skip_image = 0x7f080418;

    public static final int ksad_reward_red_right_arrow = 0x7f080419;

    public static final int ksad_reward_reflux_recommand = 0x7f08041a;

    public static final int ksad_reward_reflux_title_close = 0x7f08041b;

    public static final int ksad_reward_step_big_icon_forground = 0x7f08041c;

    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08041d;

    public static final int ksad_reward_step_icon_checked = 0x7f08041e;

    public static final int ksad_reward_task_dialog_bg = 0x7f08041f;

    public static final int ksad_sdk_logo = 0x7f080420;

    public static final int ksad_seekbar_btn_slider = 0x7f080421;

    public static final int ksad_seekbar_btn_slider_gray = 0x7f080422;

    public static final int ksad_shake_center_bg = 0x7f080423;

    public static final int ksad_shake_layout_bg = 0x7f080424;

    public static final int ksad_shake_tips_bg = 0x7f080425;

    public static final int ksad_shake_tips_icon_bg = 0x7f080426;

    public static final int ksad_skip_view_bg = 0x7f080427;

    public static final int ksad_splash_actionbar_bg = 0x7f080428;

    public static final int ksad_splash_bg_slide = 0x7f080429;

    public static final int ksad_splash_endcard_btn_bg = 0x7f08042a;

    public static final int ksad_splash_endcard_close = 0x7f08042b;

    public static final int ksad_splash_endcard_close_bg = 0x7f08042c;

    public static final int ksad_splash_endcard_giftbox = 0x7f08042d;

    public static final int ksad_splash_endcard_title = 0x7f08042e;

    public static final int ksad_splash_float_white_bg = 0x7f08042f;

    public static final int ksad_splash_hand = 0x7f080430;

    public static final int ksad_splash_hand_lb = 0x7f080431;

    public static final int ksad_splash_hand_lt = 0x7f080432;

    public static final int ksad_splash_hand_rb = 0x7f080433;

    public static final int ksad_splash_hand_rt = 0x7f080434;

    public static final int ksad_splash_logo = 0x7f080435;

    public static final int ksad_splash_logo_bg = 0x7f080436;

    public static final int ksad_splash_mute = 0x7f080437;

    public static final int ksad_splash_mute_pressed = 0x7f080438;

    public static final int ksad_splash_side_bg = 0x7f080439;

    public static final int ksad_splash_sound_selector = 0x7f08043a;

    public static final int ksad_splash_unmute = 0x7f08043b;

    public static final int ksad_splash_unmute_pressed = 0x7f08043c;

    public static final int ksad_splash_vplus_close = 0x7f08043d;

    public static final int ksad_split_mini_video_close_btn = 0x7f08043e;

    public static final int ksad_star_checked = 0x7f08043f;

    public static final int ksad_star_half = 0x7f080440;

    public static final int ksad_star_unchecked = 0x7f080441;

    public static final int ksad_tips_card_bg = 0x7f080442;

    public static final int ksad_toast_corner_bg = 0x7f080443;

    public static final int ksad_toast_text = 0x7f080444;

    public static final int ksad_video_actionbar_app_progress = 0x7f080445;

    public static final int ksad_video_actionbar_cover_bg = 0x7f080446;

    public static final int ksad_video_actionbar_cover_normal = 0x7f080447;

    public static final int ksad_video_actionbar_cover_pressed = 0x7f080448;

    public static final int ksad_video_actionbar_h5_bg = 0x7f080449;

    public static final int ksad_video_app_12_bg = 0x7f08044a;

    public static final int ksad_video_app_16_bg = 0x7f08044b;

    public static final int ksad_video_app_20_bg = 0x7f08044c;

    public static final int ksad_video_btn_bg = 0x7f08044d;

    public static final int ksad_video_closedialog_bg = 0x7f08044e;

    public static final int ksad_video_install_bg = 0x7f08044f;

    public static final int ksad_video_play_165 = 0x7f080450;

    public static final int ksad_video_play_176 = 0x7f080451;

    public static final int ksad_video_player_back_btn = 0x7f080452;

    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080453;

    public static final int ksad_video_player_fullscreen_btn = 0x7f080454;

    public static final int ksad_video_player_pause_btn = 0x7f080455;

    public static final int ksad_video_player_pause_center = 0x7f080456;

    public static final int ksad_video_player_play_btn = 0x7f080457;

    public static final int ksad_video_progress = 0x7f080458;

    public static final int ksad_video_progress_normal = 0x7f080459;

    public static final int ksad_video_reward_deep_task_icon = 0x7f08045a;

    public static final int ksad_video_reward_icon = 0x7f08045b;

    public static final int ksad_video_skip_icon = 0x7f08045c;

    public static final int ksad_video_sound_close = 0x7f08045d;

    public static final int ksad_video_sound_open = 0x7f08045e;

    public static final int ksad_video_sound_selector = 0x7f08045f;

    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080460;

    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080461;

    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080462;

    public static final int ksad_web_reward_task_img = 0x7f080463;

    public static final int ksad_web_reward_task_text_bg = 0x7f080464;

    public static final int ksad_web_tip_bar_close_button = 0x7f080465;

    /**
     * This entry is 0x0470, and the last ksad_ field is 0x0465, leaving ten unused values between
     * the two groups. The same prefix-run pattern holds for the material_, mbridge_, mtrl_ and
     * notification_ groups below.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f080470;

    public static final int material_ic_clear_black_24dp = 0x7f080471;

    public static final int material_ic_edit_black_24dp = 0x7f080472;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080473;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080474;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080475;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080476;

    public static final int mbridge_banner_close = 0x7f080479;

    public static final int mbridge_bottom_media_control = 0x7f08047a;

    public static final int mbridge_cm_alertview_bg = 0x7f08047b;

    public static final int mbridge_cm_alertview_cancel_bg = 0x7f08047c;

    public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08047d;

    public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f08047e;

    public static final int mbridge_cm_alertview_confirm_bg = 0x7f08047f;

    public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080480;

    public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080481;

    public static final int mbridge_cm_backward = 0x7f080482;

    public static final int mbridge_cm_backward_disabled = 0x7f080483;

    public static final int mbridge_cm_backward_nor = 0x7f080484;

    public static final int mbridge_cm_backward_selected = 0x7f080485;

    public static final int mbridge_cm_circle_50black = 0x7f080486;

    public static final int mbridge_cm_end_animation = 0x7f080487;

    public static final int mbridge_cm_exits = 0x7f080488;

    public static final int mbridge_cm_exits_nor = 0x7f080489;

    public static final int mbridge_cm_exits_selected = 0x7f08048a;

    public static final int mbridge_cm_feedback_btn_bg = 0x7f08048b;

    public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08048c;

    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f08048d;

    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f08048e;

    public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f08048f;

    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080490;

    public static final int mbridge_cm_forward = 0x7f080491;

    public static final int mbridge_cm_forward_disabled = 0x7f080492;

    public static final int mbridge_cm_forward_nor = 0x7f080493;

    public static final int mbridge_cm_forward_selected = 0x7f080494;

    public static final int mbridge_cm_head = 0x7f080495;

    public static final int mbridge_cm_highlight = 0x7f080496;

    public static final int mbridge_cm_progress = 0x7f080497;

    public static final int mbridge_cm_progress_drawable = 0x7f080498;

    public static final int mbridge_cm_progress_icon = 0x7f080499;

    public static final int mbridge_cm_refresh = 0x7f08049a;

    public static final int mbridge_cm_refresh_nor = 0x7f08049b;

    public static final int mbridge_cm_refresh_selected = 0x7f08049c;

    public static final int mbridge_cm_tail = 0x7f08049d;

    public static final int mbridge_cpb_background = 0x7f08049e;

    public static final int mbridge_demo_star_nor = 0x7f08049f;

    public static final int mbridge_demo_star_sel = 0x7f0804a0;

    public static final int mbridge_download_message_dialog_button_shape = 0x7f0804a1;

    public static final int mbridge_download_message_dialog_close = 0x7f0804a2;

    public static final int mbridge_download_message_dialog_expand = 0x7f0804a3;

    public static final int mbridge_download_message_dialog_hide = 0x7f0804a4;

    public static final int mbridge_download_message_dialog_line_shape = 0x7f0804a5;

    public static final int mbridge_download_message_dialog_star_sel = 0x7f0804a6;

    public static final int mbridge_download_message_dilaog_star_nor = 0x7f0804a7;

    public static final int mbridge_download_notice_content_icon_download = 0x7f0804a8;

    public static final int mbridge_download_progress_drawable = 0x7f0804a9;

    public static final int mbridge_downlod_diaolog_background = 0x7f0804aa;

    public static final int mbridge_finger_media_control = 0x7f0804ab;

    public static final int mbridge_ic_action_accept = 0x7f0804ac;

    public static final int mbridge_ic_action_cancel = 0x7f0804ad;

    public static final int mbridge_icon_click_circle = 0x7f0804ae;

    public static final int mbridge_icon_click_hand = 0x7f0804af;

    public static final int mbridge_icon_play_bg = 0x7f0804b0;

    public static final int mbridge_interstitial_close = 0x7f0804b1;

    public static final int mbridge_interstitial_over = 0x7f0804b2;

    public static final int mbridge_native_advanced_close_icon = 0x7f0804b3;

    public static final int mbridge_native_bg_loading_camera = 0x7f0804b4;

    public static final int mbridge_nativex_close = 0x7f0804b5;

    public static final int mbridge_nativex_cta_land_nor = 0x7f0804b6;

    public static final int mbridge_nativex_cta_land_pre = 0x7f0804b7;

    public static final int mbridge_nativex_cta_por_nor = 0x7f0804b8;

    public static final int mbridge_nativex_cta_por_pre = 0x7f0804b9;

    public static final int mbridge_nativex_full_land_close = 0x7f0804ba;

    public static final int mbridge_nativex_full_protial_close = 0x7f0804bb;

    public static final int mbridge_nativex_fullview_background = 0x7f0804bc;

    public static final int mbridge_nativex_pause = 0x7f0804bd;

    public static final int mbridge_nativex_play = 0x7f0804be;

    public static final int mbridge_nativex_play_bg = 0x7f0804bf;

    public static final int mbridge_nativex_play_progress = 0x7f0804c0;

    public static final int mbridge_nativex_sound1 = 0x7f0804c1;

    public static final int mbridge_nativex_sound2 = 0x7f0804c2;

    public static final int mbridge_nativex_sound3 = 0x7f0804c3;

    public static final int mbridge_nativex_sound4 = 0x7f0804c4;

    public static final int mbridge_nativex_sound5 = 0x7f0804c5;

    public static final int mbridge_nativex_sound6 = 0x7f0804c6;

    public static final int mbridge_nativex_sound7 = 0x7f0804c7;

    public static final int mbridge_nativex_sound8 = 0x7f0804c8;

    public static final int mbridge_nativex_sound_animation = 0x7f0804c9;

    public static final int mbridge_nativex_sound_bg = 0x7f0804ca;

    public static final int mbridge_nativex_sound_close = 0x7f0804cb;

    public static final int mbridge_nativex_sound_open = 0x7f0804cc;

    public static final int mbridge_order_layout_list_bg = 0x7f0804cd;

    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0804ce;

    public static final int mbridge_reward_close = 0x7f0804cf;

    public static final int mbridge_reward_close_ec = 0x7f0804d0;

    public static final int mbridge_reward_end_close_shape_oval = 0x7f0804d1;

    public static final int mbridge_reward_end_land_shape = 0x7f0804d2;

    public static final int mbridge_reward_end_pager_logo = 0x7f0804d3;

    public static final int mbridge_reward_end_shape_oval = 0x7f0804d4;

    public static final int mbridge_reward_flag_cn = 0x7f0804d5;

    public static final int mbridge_reward_flag_en = 0x7f0804d6;

    public static final int mbridge_reward_notice = 0x7f0804d7;

    public static final int mbridge_reward_shape_choice = 0x7f0804d8;

    public static final int mbridge_reward_shape_choice_rl = 0x7f0804d9;

    public static final int mbridge_reward_shape_end_pager = 0x7f0804da;

    public static final int mbridge_reward_shape_mf_selector = 0x7f0804db;

    public static final int mbridge_reward_shape_mof_like_normal = 0x7f0804dc;

    public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0804dd;

    public static final int mbridge_reward_shape_order = 0x7f0804de;

    public static final int mbridge_reward_shape_order_history = 0x7f0804df;

    public static final int mbridge_reward_shape_progress = 0x7f0804e0;

    public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0804e1;

    public static final int mbridge_reward_sound_close = 0x7f0804e2;

    public static final int mbridge_reward_sound_open = 0x7f0804e3;

    public static final int mbridge_reward_two_title_arabia_land = 0x7f0804e4;

    public static final int mbridge_reward_two_title_arabia_por = 0x7f0804e5;

    public static final int mbridge_reward_two_title_en_land = 0x7f0804e6;

    public static final int mbridge_reward_two_title_en_por = 0x7f0804e7;

    public static final int mbridge_reward_two_title_france_land = 0x7f0804e8;

    public static final int mbridge_reward_two_title_france_por = 0x7f0804e9;

    public static final int mbridge_reward_two_title_germany_land = 0x7f0804ea;

    public static final int mbridge_reward_two_title_germany_por = 0x7f0804eb;

    public static final int mbridge_reward_two_title_japan_land = 0x7f0804ec;

    public static final int mbridge_reward_two_title_japan_por = 0x7f0804ed;

    public static final int mbridge_reward_two_title_korea_land = 0x7f0804ee;

    public static final int mbridge_reward_two_title_korea_por = 0x7f0804ef;

    public static final int mbridge_reward_two_title_russian_land = 0x7f0804f0;

    public static final int mbridge_reward_two_title_russian_por = 0x7f0804f1;

    /**
     * The mbridge_ run from 0x0479 to 0x0514 is consecutive. This name and the next one differ only
     * by their suffix and resolve to separate IDs.
     */
    public static final int mbridge_reward_two_title_zh = 0x7f0804f2;

    public static final int mbridge_reward_two_title_zh_trad = 0x7f0804f3;

    public static final int mbridge_reward_user = 0x7f0804f4;

    public static final int mbridge_reward_vast_end_close = 0x7f0804f5;

    public static final int mbridge_reward_vast_end_ok = 0x7f0804f6;

    public static final int mbridge_reward_video_icon = 0x7f0804f7;

    public static final int mbridge_reward_video_progress_bg = 0x7f0804f8;

    public static final int mbridge_reward_video_progressbar_bg = 0x7f0804f9;

    public static final int mbridge_reward_video_time_count_num_bg = 0x7f0804fa;

    public static final int mbridge_shape_btn = 0x7f0804fb;

    public static final int mbridge_shape_corners_bg = 0x7f0804fc;

    public static final int mbridge_shape_line = 0x7f0804fd;

    public static final int mbridge_shape_splash_circle_14 = 0x7f0804fe;

    public static final int mbridge_shape_splash_corners_14 = 0x7f0804ff;

    public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f080500;

    public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080501;

    public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080502;

    public static final int mbridge_splash_adchoice = 0x7f080503;

    public static final int mbridge_splash_btn_arrow_right = 0x7f080504;

    public static final int mbridge_splash_btn_circle = 0x7f080505;

    public static final int mbridge_splash_btn_finger = 0x7f080506;

    public static final int mbridge_splash_btn_go = 0x7f080507;

    public static final int mbridge_splash_btn_light = 0x7f080508;

    public static final int mbridge_splash_btn_shake = 0x7f080509;

    public static final int mbridge_splash_button_bg_gray = 0x7f08050a;

    public static final int mbridge_splash_button_bg_gray_55 = 0x7f08050b;

    public static final int mbridge_splash_button_bg_green = 0x7f08050c;

    public static final int mbridge_splash_close_bg = 0x7f08050d;

    public static final int mbridge_splash_m_circle = 0x7f08050e;

    public static final int mbridge_splash_notice = 0x7f08050f;

    public static final int mbridge_splash_popview_close = 0x7f080510;

    public static final int mbridge_splash_popview_default = 0x7f080511;

    public static final int mbridge_video_common_full_star = 0x7f080512;

    public static final int mbridge_video_common_full_while_star = 0x7f080513;

    public static final int mbridge_video_common_half_star = 0x7f080514;

    /**
     * This entry is 0x052b, and the field before it is 0x0514, so 22 values in between go unused
     * here. The mtrl_ run that follows is consecutive from 0x052b to 0x0533.
     */
    public static final int mtrl_dialog_background = 0x7f08052b;

    public static final int mtrl_dropdown_arrow = 0x7f08052c;

    public static final int mtrl_ic_arrow_drop_down = 0x7f08052d;

    public static final int mtrl_ic_arrow_drop_up = 0x7f08052e;

    public static final int mtrl_ic_cancel = 0x7f08052f;

    public static final int mtrl_ic_error = 0x7f080530;

    public static final int mtrl_popupmenu_background = 0x7f080531;

    public static final int mtrl_popupmenu_background_dark = 0x7f080532;

    public static final int mtrl_tabs_default_indicator = 0x7f080533;

    /**
     * This entry is 0x0541, and the mtrl_ run ends at 0x0533, leaving thirteen unused values between
     * them. The navigation_ and notification_ fields then run consecutively to 0x054d.
     */
    public static final int navigation_empty_icon = 0x7f080541;

    public static final int notification_action_background = 0x7f080542;

    public static final int notification_bg = 0x7f080543;

    public static final int notification_bg_low = 0x7f080544;

    public static final int notification_bg_low_normal = 0x7f080545;

    public static final int notification_bg_low_pressed = 0x7f080546;

    public static final int notification_bg_normal = 0x7f080547;

    public static final int notification_bg_normal_pressed = 0x7f080548;

    public static final int notification_icon_background = 0x7f080549;

    public static final int notification_template_icon_bg = 0x7f08054a;

    public static final int notification_template_icon_low_bg = 0x7f08054b;

    public static final int notification_tile_bg = 0x7f08054c;

    public static final int notify_panel_notification_icon_bg = 0x7f08054d;

    /**
     * This entry is 0x058f, and the field before it is 0x054d, leaving 65 unused values. The sig_
     * run that follows is consecutive up to 0x059f.
     */
    public static final int sig_cta_bg = 0x7f08058f;

    public static final int sig_dislike_layout_background = 0x7f080590;

    public static final int sig_dislike_suggest_ev = 0x7f080591;

    public static final int sig_image_shake = 0x7f080592;

    public static final int sig_image_video_back_left = 0x7f080593;

    public static final int sig_image_video_back_left_black = 0x7f080594;

    public static final int sig_image_video_back_right = 0x7f080595;

    public static final int sig_image_video_background_block = 0x7f080596;

    public static final int sig_image_video_background_white = 0x7f080597;

    public static final int sig_image_video_fullscreen = 0x7f080598;

    public static final int sig_image_video_mute = 0x7f080599;

    public static final int sig_image_video_play = 0x7f08059a;

    public static final int sig_image_video_replay = 0x7f08059b;

    public static final int sig_image_video_small = 0x7f08059c;

    public static final int sig_image_video_unmute = 0x7f08059d;

    public static final int sig_shake_layout_background = 0x7f08059e;

    public static final int sig_video_bottom_progress = 0x7f08059f;

    /**
     * The stk_ run covers 0x05aa to 0x05b1 without gaps. It is followed by test_custom_background at
     * 0x05b8, six values later.
     */
    public static final int stk_agreement_no_agree_6 = 0x7f0805aa;

    public static final int stk_dlg_close = 0x7f0805ab;

    public static final int stk_xpopup_confirm_1 = 0x7f0805ac;

    public static final int stk_xpopup_confirm_2 = 0x7f0805ad;

    public static final int stk_xpopup_confirm_3 = 0x7f0805ae;

    public static final int stk_xpopup_header_1 = 0x7f0805af;

    public static final int stk_xpopup_header_2 = 0x7f0805b0;

    public static final int stk_xpopup_header_3 = 0x7f0805b1;

    public static final int test_custom_background = 0x7f0805b8;

    public static final int tooltip_frame_dark = 0x7f0805c1;

    public static final int tooltip_frame_light = 0x7f0805c2;

    /**
     * This entry is 0x05c7, and the field before it is 0x05c2. The tt_appdownloader_ and
     * ttdownloader_ fields continue in one consecutive run up to 0x05d8.
     */
    public static final int tt_appdownloader_action_bg = 0x7f0805c7;

    public static final int tt_appdownloader_action_new_bg = 0x7f0805c8;

    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0805c9;

    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0805ca;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0805cb;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0805cc;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0805cd;

    public static final int ttdownloader_bg_appinfo_btn = 0x7f0805ce;

    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0805cf;

    public static final int ttdownloader_bg_button_blue_corner = 0x7f0805d0;

    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0805d1;

    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0805d2;

    public static final int ttdownloader_bg_transparent = 0x7f0805d3;

    public static final int ttdownloader_bg_white_corner = 0x7f0805d4;

    public static final int ttdownloader_dash_line = 0x7f0805d5;

    public static final int ttdownloader_icon_back_arrow = 0x7f0805d6;

    public static final int ttdownloader_icon_download = 0x7f0805d7;

    public static final int ttdownloader_icon_yes = 0x7f0805d8;

    /**
     * This is the highest entry here at 0x05e2, which is 1506. The entry part is 16 bits wide, so
     * one package can hold at most 65536 entries of a type. Any new drawable would need the IDs here
     * to be generated again, not edited by hand, so that every value stays unique within type 0x08.
     */
    public static final int utils_toast_bg = 0x7f0805e2;
  }
}
