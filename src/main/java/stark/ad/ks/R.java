package stark.ad.ks;

/**
 * Every field holds an Android drawable resource ID. Each value must equal the ID that the
 * packaged resource table gives the drawable of the same name. A value that does not match makes a
 * lookup such as Resources.getDrawable load a different image, or throw
 * Resources.NotFoundException when no entry has that ID. Java inlines static final int fields set
 * from constants into the code that reads them. After any value here changes, every class that
 * uses it has to be recompiled, or it keeps the old number.
 */
public final class R {
	public static final class drawable {
		/**
		 * An ID packs three parts as 0xPPTTEEEE: the package byte, the type byte and a 16-bit entry
		 * index. Here that is 0x7F, 0x08 and 0x0007, so this entry has index 7. Every field in this
		 * class shares the 0x7F08 prefix, so all of them belong to one resource type in one package. A
		 * value with a different prefix would point at a different kind of resource, even if its entry
		 * index looked right.
		 */
		public static final int _xpopup_shadow = 0x7F080007;
		/**
		 * Entry indices are not consecutive. This one jumps from 0x0007 to 0x005F, which is 7 to 95.
		 * Code must never compute an ID by adding an offset to another field, or loop over a numeric
		 * range to reach neighbouring drawables. Each drawable is only reachable through its own named
		 * field.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08005F;
		public static final int abc_action_bar_item_background_material = 0x7F080060;
		public static final int abc_btn_borderless_material = 0x7F080061;
		public static final int abc_btn_check_material = 0x7F080062;
		public static final int abc_btn_check_material_anim = 0x7F080063;
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080064;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080065;
		public static final int abc_btn_colored_material = 0x7F080066;
		public static final int abc_btn_default_mtrl_shape = 0x7F080067;
		public static final int abc_btn_radio_material = 0x7F080068;
		public static final int abc_btn_radio_material_anim = 0x7F080069;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08006A;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08006B;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08006C;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08006D;
		public static final int abc_cab_background_internal_bg = 0x7F08006E;
		public static final int abc_cab_background_top_material = 0x7F08006F;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7F080070;
		public static final int abc_control_background_material = 0x7F080071;
		public static final int abc_dialog_material_background = 0x7F080072;
		public static final int abc_edit_text_material = 0x7F080073;
		public static final int abc_ic_ab_back_material = 0x7F080074;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080075;
		public static final int abc_ic_clear_material = 0x7F080076;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080077;
		public static final int abc_ic_go_search_api_material = 0x7F080078;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080079;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08007A;
		public static final int abc_ic_menu_overflow_material = 0x7F08007B;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08007C;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08007D;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7F08007E;
		public static final int abc_ic_search_api_material = 0x7F08007F;
		public static final int abc_ic_star_black_16dp = 0x7F080080;
		public static final int abc_ic_star_black_36dp = 0x7F080081;
		public static final int abc_ic_star_black_48dp = 0x7F080082;
		public static final int abc_ic_star_half_black_16dp = 0x7F080083;
		public static final int abc_ic_star_half_black_36dp = 0x7F080084;
		public static final int abc_ic_star_half_black_48dp = 0x7F080085;
		public static final int abc_ic_voice_search_api_material = 0x7F080086;
		public static final int abc_item_background_holo_dark = 0x7F080087;
		public static final int abc_item_background_holo_light = 0x7F080088;
		public static final int abc_list_divider_material = 0x7F080089;
		public static final int abc_list_divider_mtrl_alpha = 0x7F08008A;
		public static final int abc_list_focused_holo = 0x7F08008B;
		public static final int abc_list_longpressed_holo = 0x7F08008C;
		public static final int abc_list_pressed_holo_dark = 0x7F08008D;
		public static final int abc_list_pressed_holo_light = 0x7F08008E;
		public static final int abc_list_selector_background_transition_holo_dark = 0x7F08008F;
		public static final int abc_list_selector_background_transition_holo_light = 0x7F080090;
		public static final int abc_list_selector_disabled_holo_dark = 0x7F080091;
		public static final int abc_list_selector_disabled_holo_light = 0x7F080092;
		public static final int abc_list_selector_holo_dark = 0x7F080093;
		public static final int abc_list_selector_holo_light = 0x7F080094;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080095;
		public static final int abc_popup_background_mtrl_mult = 0x7F080096;
		public static final int abc_ratingbar_indicator_material = 0x7F080097;
		public static final int abc_ratingbar_material = 0x7F080098;
		public static final int abc_ratingbar_small_material = 0x7F080099;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08009A;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08009B;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08009C;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08009D;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7F08009E;
		public static final int abc_seekbar_thumb_material = 0x7F08009F;
		public static final int abc_seekbar_tick_mark_material = 0x7F0800A0;
		public static final int abc_seekbar_track_material = 0x7F0800A1;
		public static final int abc_spinner_mtrl_am_alpha = 0x7F0800A2;
		public static final int abc_spinner_textfield_background_material = 0x7F0800A3;
		public static final int abc_switch_thumb_material = 0x7F0800A4;
		public static final int abc_switch_track_mtrl_alpha = 0x7F0800A5;
		public static final int abc_tab_indicator_material = 0x7F0800A6;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7F0800A7;
		public static final int abc_text_cursor_material = 0x7F0800A8;
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7F0800A9;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7F0800AA;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F0800AB;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7F0800AC;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7F0800AD;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7F0800AE;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7F0800AF;
		public static final int abc_textfield_default_mtrl_alpha = 0x7F0800B0;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F0800B1;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7F0800B2;
		public static final int abc_textfield_search_material = 0x7F0800B3;
		public static final int abc_vector_test = 0x7F0800B4;
		/**
		 * Fields are in ASCII order of their names, and the IDs rise in the same order. An underscore
		 * (0x5F) sorts before any lowercase letter, which is why _xpopup_shadow comes first with the
		 * lowest value. A new field should go at its sorted place, with an ID that fits between its
		 * neighbours, so the two orders stay aligned.
		 */
		public static final int ajiantouheh = 0x7F0800B7;
		public static final int avd_hide_password = 0x7F0800BB;
		public static final int avd_show_password = 0x7F0800BC;
		public static final int bar_arrows_left_black = 0x7F0800C9;
		public static final int bar_arrows_left_white = 0x7F0800CA;
		public static final int bg_text_switch_item = 0x7F080103;
		public static final int brvah_sample_footer_loading = 0x7F08010A;
		public static final int brvah_sample_footer_loading_progress = 0x7F08010B;
		public static final int btn_checkbox_checked_mtrl = 0x7F08010C;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08010D;
		public static final int btn_checkbox_unchecked_mtrl = 0x7F08010E;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08010F;
		public static final int btn_radio_off_mtrl = 0x7F080113;
		public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080114;
		public static final int btn_radio_on_mtrl = 0x7F080115;
		public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080116;
		public static final int cb_agreement_read = 0x7F08011D;
		public static final int design_bottom_navigation_item_background = 0x7F080158;
		public static final int design_fab_background = 0x7F080159;
		public static final int design_ic_visibility = 0x7F08015A;
		public static final int design_ic_visibility_off = 0x7F08015B;
		public static final int design_password_eye = 0x7F08015C;
		public static final int design_snackbar_background = 0x7F08015D;
		public static final int dialog_loading_bg = 0x7F08016B;
		public static final int ic_com_agree_check_n = 0x7F080297;
		public static final int ic_com_agree_check_s = 0x7F080298;
		public static final int ic_common_corner_spike = 0x7F0802A3;
		public static final int ic_mtrl_checked_circle = 0x7F0802D4;
		public static final int ic_mtrl_chip_checked_black = 0x7F0802D5;
		public static final int ic_mtrl_chip_checked_circle = 0x7F0802D6;
		public static final int ic_mtrl_chip_close_circle = 0x7F0802D7;
		/**
		 * These names share one prefix and their IDs run without gaps from 0x7F08039D to 0x7F080465.
		 * That is 0x465 - 0x39D + 1 = 201 consecutive entries. The run follows from the sorted naming
		 * rather than being a guarantee. Adding or renaming a drawable with this prefix can shift the
		 * IDs of every later entry in the build.
		 */
		public static final int ksad_ad_dislike_bottom = 0x7F08039D;
		public static final int ksad_ad_dislike_gray = 0x7F08039E;
		public static final int ksad_ad_dislike_white = 0x7F08039F;
		public static final int ksad_ad_hand = 0x7F0803A0;
		public static final int ksad_api_default_app_icon = 0x7F0803A1;
		public static final int ksad_arrow_left = 0x7F0803A2;
		public static final int ksad_author_icon_bg = 0x7F0803A3;
		public static final int ksad_click_wave_bg = 0x7F0803A4;
		public static final int ksad_compliance_view_bg = 0x7F0803A5;
		public static final int ksad_compliance_white_bg = 0x7F0803A6;
		public static final int ksad_coupon_dialog_action_btn_bg = 0x7F0803A7;
		public static final int ksad_coupon_dialog_bg = 0x7F0803A8;
		public static final int ksad_default_app_icon = 0x7F0803A9;
		public static final int ksad_download_progress_mask_bg = 0x7F0803AA;
		public static final int ksad_draw_bottom_bg = 0x7F0803AB;
		public static final int ksad_draw_card_close = 0x7F0803AC;
		public static final int ksad_draw_card_white_bg = 0x7F0803AD;
		public static final int ksad_draw_concert_light_bg = 0x7F0803AE;
		public static final int ksad_draw_convert_light_press = 0x7F0803AF;
		public static final int ksad_draw_convert_light_unpress = 0x7F0803B0;
		public static final int ksad_draw_convert_normal_bg = 0x7F0803B1;
		public static final int ksad_draw_download_progress = 0x7F0803B2;
		public static final int ksad_feed_app_download_before_bg = 0x7F0803B3;
		public static final int ksad_feed_download_progress = 0x7F0803B4;
		public static final int ksad_feed_immerse_image_bg = 0x7F0803B5;
		public static final int ksad_feed_shake_bg = 0x7F0803B6;
		public static final int ksad_ic_arrow_right = 0x7F0803B7;
		public static final int ksad_ic_arrow_right_main_color = 0x7F0803B8;
		public static final int ksad_ic_clock = 0x7F0803B9;
		public static final int ksad_ic_clock_grey = 0x7F0803BA;
		public static final int ksad_ic_default_user_avatar = 0x7F0803BB;
		public static final int ksad_ic_fire = 0x7F0803BC;
		public static final int ksad_ic_reflux_recommend = 0x7F0803BD;
		public static final int ksad_ic_rotate_line = 0x7F0803BE;
		public static final int ksad_ic_rotate_phone = 0x7F0803BF;
		public static final int ksad_ic_shake_hand = 0x7F0803C0;
		public static final int ksad_ic_shake_phone = 0x7F0803C1;
		public static final int ksad_icon_auto_close = 0x7F0803C2;
		public static final int ksad_install_dialog_bg = 0x7F0803C3;
		public static final int ksad_install_tips_bg = 0x7F0803C4;
		public static final int ksad_install_tips_bottom_bg = 0x7F0803C5;
		public static final int ksad_install_tips_btn_install_bg = 0x7F0803C6;
		public static final int ksad_install_tips_btn_install_bottom_bg = 0x7F0803C7;
		public static final int ksad_install_tips_ic_close = 0x7F0803C8;
		public static final int ksad_interstitial_actionbar_app_progress = 0x7F0803C9;
		public static final int ksad_interstitial_btn_bg = 0x7F0803CA;
		public static final int ksad_interstitial_btn_voice = 0x7F0803CB;
		public static final int ksad_interstitial_btn_watch_continue_bg = 0x7F0803CC;
		public static final int ksad_interstitial_close = 0x7F0803CD;
		public static final int ksad_interstitial_intercept_dialog_bg = 0x7F0803CE;
		public static final int ksad_interstitial_left_arrow = 0x7F0803CF;
		public static final int ksad_interstitial_left_slide_bg = 0x7F0803D0;
		public static final int ksad_interstitial_mute = 0x7F0803D1;
		public static final int ksad_interstitial_playable_timer_bg = 0x7F0803D2;
		public static final int ksad_interstitial_right_arrow = 0x7F0803D3;
		public static final int ksad_interstitial_right_slide_bg = 0x7F0803D4;
		public static final int ksad_interstitial_toast_bg = 0x7F0803D5;
		public static final int ksad_interstitial_toast_logo = 0x7F0803D6;
		public static final int ksad_interstitial_unmute = 0x7F0803D7;
		public static final int ksad_interstitial_video_play = 0x7F0803D8;
		public static final int ksad_jinniu_light_sweep = 0x7F0803D9;
		public static final int ksad_ksad_reward_btn_blue_bg = 0x7F0803DA;
		public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7F0803DB;
		public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7F0803DC;
		public static final int ksad_live_icon_corner_badge_bg = 0x7F0803DD;
		public static final int ksad_live_top_back = 0x7F0803DE;
		public static final int ksad_logo_bg_big_radius = 0x7F0803DF;
		public static final int ksad_logo_gray = 0x7F0803E0;
		public static final int ksad_logo_white = 0x7F0803E1;
		public static final int ksad_main_color_card_bg = 0x7F0803E2;
		public static final int ksad_message_toast_2_bg = 0x7F0803E3;
		public static final int ksad_message_toast_bg = 0x7F0803E4;
		public static final int ksad_native_video_duration_bg = 0x7F0803E5;
		public static final int ksad_navi_back_selector = 0x7F0803E6;
		public static final int ksad_navi_close_selector = 0x7F0803E7;
		public static final int ksad_navigation_back = 0x7F0803E8;
		public static final int ksad_navigation_back_pressed = 0x7F0803E9;
		public static final int ksad_navigation_close = 0x7F0803EA;
		public static final int ksad_navigation_close_pressed = 0x7F0803EB;
		public static final int ksad_notification_control_btn_bg_checked = 0x7F0803EC;
		public static final int ksad_notification_control_btn_bg_unchecked = 0x7F0803ED;
		public static final int ksad_notification_default_icon = 0x7F0803EE;
		public static final int ksad_notification_install_bg = 0x7F0803EF;
		public static final int ksad_notification_progress = 0x7F0803F0;
		public static final int ksad_notification_small_icon = 0x7F0803F1;
		public static final int ksad_page_close = 0x7F0803F2;
		public static final int ksad_photo_video_play_icon_2 = 0x7F0803F3;
		public static final int ksad_play_again_dialog_img = 0x7F0803F4;
		public static final int ksad_play_again_dialog_img_bg = 0x7F0803F5;
		public static final int ksad_playable_pre_tips_bg = 0x7F0803F6;
		public static final int ksad_reflux_card_cover = 0x7F0803F7;
		public static final int ksad_reflux_card_divider = 0x7F0803F8;
		public static final int ksad_reflux_left_app_download_before_bg = 0x7F0803F9;
		public static final int ksad_reflux_left_download_progress = 0x7F0803FA;
		public static final int ksad_reflux_title_bg = 0x7F0803FB;
		public static final int ksad_reflux_top_app_download_before_bg = 0x7F0803FC;
		public static final int ksad_reflux_top_download_progress = 0x7F0803FD;
		public static final int ksad_reward_apk_stars_divider = 0x7F0803FE;
		public static final int ksad_reward_apk_tags_divider = 0x7F0803FF;
		public static final int ksad_reward_call_bg = 0x7F080400;
		public static final int ksad_reward_card_bg = 0x7F080401;
		public static final int ksad_reward_card_close = 0x7F080402;
		public static final int ksad_reward_card_tag_bg = 0x7F080403;
		public static final int ksad_reward_card_tag_white_bg = 0x7F080404;
		public static final int ksad_reward_deep_task_icon_bg = 0x7F080405;
		public static final int ksad_reward_deep_task_view_bg = 0x7F080406;
		public static final int ksad_reward_follow_add = 0x7F080407;
		public static final int ksad_reward_follow_arrow_down = 0x7F080408;
		public static final int ksad_reward_gift = 0x7F080409;
		public static final int ksad_reward_install_btn_bg = 0x7F08040A;
		public static final int ksad_reward_jinniu_close = 0x7F08040B;
		public static final int ksad_reward_live_action_bottom_bg = 0x7F08040C;
		public static final int ksad_reward_live_app_download_bg = 0x7F08040D;
		public static final int ksad_reward_live_download_progress = 0x7F08040E;
		public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7F08040F;
		public static final int ksad_reward_live_end_bottom_bg = 0x7F080410;
		public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7F080411;
		public static final int ksad_reward_open_land_page_time_bg = 0x7F080412;
		public static final int ksad_reward_order_card_coupon_divider = 0x7F080413;
		public static final int ksad_reward_origrin_live_actionbar_bg = 0x7F080414;
		public static final int ksad_reward_origrin_live_button_bg = 0x7F080415;
		public static final int ksad_reward_preload = 0x7F080416;
		public static final int ksad_reward_preview_skip_div = 0x7F080417;
		public static final int ksad_reward_preview_skip_image = 0x7F080418;
		public static final int ksad_reward_red_right_arrow = 0x7F080419;
		public static final int ksad_reward_reflux_recommand = 0x7F08041A;
		public static final int ksad_reward_reflux_title_close = 0x7F08041B;
		public static final int ksad_reward_step_big_icon_forground = 0x7F08041C;
		public static final int ksad_reward_step_icon_bg_unchecked = 0x7F08041D;
		public static final int ksad_reward_step_icon_checked = 0x7F08041E;
		public static final int ksad_reward_task_dialog_bg = 0x7F08041F;
		public static final int ksad_sdk_logo = 0x7F080420;
		public static final int ksad_seekbar_btn_slider = 0x7F080421;
		public static final int ksad_seekbar_btn_slider_gray = 0x7F080422;
		public static final int ksad_shake_center_bg = 0x7F080423;
		public static final int ksad_shake_layout_bg = 0x7F080424;
		public static final int ksad_shake_tips_bg = 0x7F080425;
		public static final int ksad_shake_tips_icon_bg = 0x7F080426;
		public static final int ksad_skip_view_bg = 0x7F080427;
		public static final int ksad_splash_actionbar_bg = 0x7F080428;
		public static final int ksad_splash_bg_slide = 0x7F080429;
		public static final int ksad_splash_endcard_btn_bg = 0x7F08042A;
		public static final int ksad_splash_endcard_close = 0x7F08042B;
		public static final int ksad_splash_endcard_close_bg = 0x7F08042C;
		public static final int ksad_splash_endcard_giftbox = 0x7F08042D;
		public static final int ksad_splash_endcard_title = 0x7F08042E;
		public static final int ksad_splash_float_white_bg = 0x7F08042F;
		public static final int ksad_splash_hand = 0x7F080430;
		public static final int ksad_splash_hand_lb = 0x7F080431;
		public static final int ksad_splash_hand_lt = 0x7F080432;
		public static final int ksad_splash_hand_rb = 0x7F080433;
		public static final int ksad_splash_hand_rt = 0x7F080434;
		public static final int ksad_splash_logo = 0x7F080435;
		public static final int ksad_splash_logo_bg = 0x7F080436;
		public static final int ksad_splash_mute = 0x7F080437;
		public static final int ksad_splash_mute_pressed = 0x7F080438;
		public static final int ksad_splash_side_bg = 0x7F080439;
		public static final int ksad_splash_sound_selector = 0x7F08043A;
		public static final int ksad_splash_unmute = 0x7F08043B;
		public static final int ksad_splash_unmute_pressed = 0x7F08043C;
		public static final int ksad_splash_vplus_close = 0x7F08043D;
		public static final int ksad_split_mini_video_close_btn = 0x7F08043E;
		/**
		 * The star drawables sort as checked, half, unchecked, with IDs 0x7F08043F, 0x7F080440 and
		 * 0x7F080441. Any code that picks one of them by state has to refer to the named fields. It
		 * must not rely on their adjacent values, since the next build can renumber them.
		 */
		public static final int ksad_star_checked = 0x7F08043F;
		public static final int ksad_star_half = 0x7F080440;
		public static final int ksad_star_unchecked = 0x7F080441;
		public static final int ksad_tips_card_bg = 0x7F080442;
		public static final int ksad_toast_corner_bg = 0x7F080443;
		public static final int ksad_toast_text = 0x7F080444;
		public static final int ksad_video_actionbar_app_progress = 0x7F080445;
		public static final int ksad_video_actionbar_cover_bg = 0x7F080446;
		public static final int ksad_video_actionbar_cover_normal = 0x7F080447;
		public static final int ksad_video_actionbar_cover_pressed = 0x7F080448;
		public static final int ksad_video_actionbar_h5_bg = 0x7F080449;
		public static final int ksad_video_app_12_bg = 0x7F08044A;
		public static final int ksad_video_app_16_bg = 0x7F08044B;
		public static final int ksad_video_app_20_bg = 0x7F08044C;
		public static final int ksad_video_btn_bg = 0x7F08044D;
		public static final int ksad_video_closedialog_bg = 0x7F08044E;
		public static final int ksad_video_install_bg = 0x7F08044F;
		public static final int ksad_video_play_165 = 0x7F080450;
		public static final int ksad_video_play_176 = 0x7F080451;
		public static final int ksad_video_player_back_btn = 0x7F080452;
		public static final int ksad_video_player_exit_fullscreen_btn = 0x7F080453;
		public static final int ksad_video_player_fullscreen_btn = 0x7F080454;
		public static final int ksad_video_player_pause_btn = 0x7F080455;
		public static final int ksad_video_player_pause_center = 0x7F080456;
		public static final int ksad_video_player_play_btn = 0x7F080457;
		public static final int ksad_video_progress = 0x7F080458;
		public static final int ksad_video_progress_normal = 0x7F080459;
		public static final int ksad_video_reward_deep_task_icon = 0x7F08045A;
		public static final int ksad_video_reward_icon = 0x7F08045B;
		public static final int ksad_video_skip_icon = 0x7F08045C;
		public static final int ksad_video_sound_close = 0x7F08045D;
		public static final int ksad_video_sound_open = 0x7F08045E;
		public static final int ksad_video_sound_selector = 0x7F08045F;
		public static final int ksad_web_exit_intercept_dialog_bg = 0x7F080460;
		public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7F080461;
		public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7F080462;
		public static final int ksad_web_reward_task_img = 0x7F080463;
		public static final int ksad_web_reward_task_text_bg = 0x7F080464;
		public static final int ksad_web_tip_bar_close_button = 0x7F080465;
		public static final int material_ic_calendar_black_24dp = 0x7F080470;
		public static final int material_ic_clear_black_24dp = 0x7F080471;
		public static final int material_ic_edit_black_24dp = 0x7F080472;
		public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F080473;
		public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F080474;
		public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080475;
		public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080476;
		/**
		 * The index jumps here from 0x0476 to 0x052B, a gap of 180 entry numbers. A gap means nothing
		 * in this class uses those IDs. It is not a sign that any of the fields around it are wrong.
		 */
		public static final int mtrl_dialog_background = 0x7F08052B;
		public static final int mtrl_dropdown_arrow = 0x7F08052C;
		public static final int mtrl_ic_arrow_drop_down = 0x7F08052D;
		public static final int mtrl_ic_arrow_drop_up = 0x7F08052E;
		public static final int mtrl_ic_cancel = 0x7F08052F;
		public static final int mtrl_ic_error = 0x7F080530;
		public static final int mtrl_popupmenu_background = 0x7F080531;
		public static final int mtrl_popupmenu_background_dark = 0x7F080532;
		public static final int mtrl_tabs_default_indicator = 0x7F080533;
		public static final int navigation_empty_icon = 0x7F080541;
		public static final int notification_action_background = 0x7F080542;
		public static final int notification_bg = 0x7F080543;
		public static final int notification_bg_low = 0x7F080544;
		public static final int notification_bg_low_normal = 0x7F080545;
		public static final int notification_bg_low_pressed = 0x7F080546;
		public static final int notification_bg_normal = 0x7F080547;
		public static final int notification_bg_normal_pressed = 0x7F080548;
		public static final int notification_icon_background = 0x7F080549;
		public static final int notification_template_icon_bg = 0x7F08054A;
		public static final int notification_template_icon_low_bg = 0x7F08054B;
		public static final int notification_tile_bg = 0x7F08054C;
		public static final int notify_panel_notification_icon_bg = 0x7F08054D;
		public static final int stk_agreement_no_agree_6 = 0x7F0805AA;
		public static final int stk_dlg_close = 0x7F0805AB;
		public static final int stk_xpopup_confirm_1 = 0x7F0805AC;
		public static final int stk_xpopup_confirm_2 = 0x7F0805AD;
		public static final int stk_xpopup_confirm_3 = 0x7F0805AE;
		public static final int stk_xpopup_header_1 = 0x7F0805AF;
		public static final int stk_xpopup_header_2 = 0x7F0805B0;
		public static final int stk_xpopup_header_3 = 0x7F0805B1;
		public static final int test_custom_background = 0x7F0805B8;
		public static final int tooltip_frame_dark = 0x7F0805C1;
		public static final int tooltip_frame_light = 0x7F0805C2;
		/**
		 * This is the highest entry index in the class, 0x05E2, or 1506. Values are assigned per
		 * build, so no field's number can be stored on disk or sent outside the process as a lasting
		 * key. Anything that must outlive an app update should keep the resource name and resolve it
		 * again at run time.
		 */
		public static final int utils_toast_bg = 0x7F0805E2;
	}
}
