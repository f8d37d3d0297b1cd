package com.valtaza.more;

/**
 * Each constant is a compile-time int, so Java copies its value into every class that reads it. If
 * a value changes here, code built against the old value still holds the old number until it is
 * rebuilt. Refer to these fields by name and never copy a number into other code, because the
 * values can change whenever the resource set changes.
 */
public final class R {
    public static final class drawable {
        /**
         * Entries are listed by name, and their values rise in the same order, but the numbering has
         * gaps. This field is 2131230727 and the next is 2131230815, a jump of 88 with no field
         * between them. So no ID can be worked out from another by adding an offset.
         */
        public static final int _xpopup_shadow = 2131230727;
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230815;
        public static final int abc_action_bar_item_background_material = 2131230816;
        public static final int abc_btn_borderless_material = 2131230817;
        public static final int abc_btn_check_material = 2131230818;
        public static final int abc_btn_check_material_anim = 2131230819;
        /**
         * The _000 and _015 suffixes are part of the resource names. These two values differ by
         * exactly 1 (2131230820 and 2131230821), not by 15, so the suffix gives no arithmetic relation
         * between IDs.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230820;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230821;
        public static final int abc_btn_colored_material = 2131230822;
        public static final int abc_btn_default_mtrl_shape = 2131230823;
        public static final int abc_btn_radio_material = 2131230824;
        public static final int abc_btn_radio_material_anim = 2131230825;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230826;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230827;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230828;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230829;
        public static final int abc_cab_background_internal_bg = 2131230830;
        public static final int abc_cab_background_top_material = 2131230831;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230832;
        public static final int abc_control_background_material = 2131230833;
        public static final int abc_dialog_material_background = 2131230834;
        public static final int abc_edit_text_material = 2131230835;
        public static final int abc_ic_ab_back_material = 2131230836;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230837;
        public static final int abc_ic_clear_material = 2131230838;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230839;
        public static final int abc_ic_go_search_api_material = 2131230840;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230841;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230842;
        public static final int abc_ic_menu_overflow_material = 2131230843;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230844;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230845;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230846;
        public static final int abc_ic_search_api_material = 2131230847;
        public static final int abc_ic_star_black_16dp = 2131230848;
        public static final int abc_ic_star_black_36dp = 2131230849;
        public static final int abc_ic_star_black_48dp = 2131230850;
        public static final int abc_ic_star_half_black_16dp = 2131230851;
        public static final int abc_ic_star_half_black_36dp = 2131230852;
        public static final int abc_ic_star_half_black_48dp = 2131230853;
        public static final int abc_ic_voice_search_api_material = 2131230854;
        public static final int abc_item_background_holo_dark = 2131230855;
        public static final int abc_item_background_holo_light = 2131230856;
        public static final int abc_list_divider_material = 2131230857;
        public static final int abc_list_divider_mtrl_alpha = 2131230858;
        public static final int abc_list_focused_holo = 2131230859;
        public static final int abc_list_longpressed_holo = 2131230860;
        public static final int abc_list_pressed_holo_dark = 2131230861;
        public static final int abc_list_pressed_holo_light = 2131230862;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230863;
        public static final int abc_list_selector_background_transition_holo_light = 2131230864;
        public static final int abc_list_selector_disabled_holo_dark = 2131230865;
        public static final int abc_list_selector_disabled_holo_light = 2131230866;
        public static final int abc_list_selector_holo_dark = 2131230867;
        public static final int abc_list_selector_holo_light = 2131230868;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230869;
        public static final int abc_popup_background_mtrl_mult = 2131230870;
        public static final int abc_ratingbar_indicator_material = 2131230871;
        public static final int abc_ratingbar_material = 2131230872;
        public static final int abc_ratingbar_small_material = 2131230873;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230874;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230875;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230876;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230877;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230878;
        public static final int abc_seekbar_thumb_material = 2131230879;
        public static final int abc_seekbar_tick_mark_material = 2131230880;
        public static final int abc_seekbar_track_material = 2131230881;
        public static final int abc_spinner_mtrl_am_alpha = 2131230882;
        public static final int abc_spinner_textfield_background_material = 2131230883;
        public static final int abc_switch_thumb_material = 2131230884;
        public static final int abc_switch_track_mtrl_alpha = 2131230885;
        public static final int abc_tab_indicator_material = 2131230886;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230887;
        public static final int abc_text_cursor_material = 2131230888;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230889;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230890;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230891;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230892;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230893;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230894;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230895;
        public static final int abc_textfield_default_mtrl_alpha = 2131230896;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230897;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230898;
        public static final int abc_textfield_search_material = 2131230899;
        public static final int abc_vector_test = 2131230900;
        /**
         * The name is kept exactly as it is, because any reference to R$drawable.ajiantouheh must
         * match it character for character. The value skips from 2131230900 to 2131230903, another gap
         * in the numbering.
         */
        public static final int ajiantouheh = 2131230903;
        public static final int avd_hide_password = 2131230907;
        public static final int avd_show_password = 2131230908;
        public static final int bar_arrows_left_black = 2131230921;
        public static final int bar_arrows_left_white = 2131230922;
        public static final int bg_text_switch_item = 2131230979;
        public static final int brvah_sample_footer_loading = 2131230986;
        public static final int brvah_sample_footer_loading_progress = 2131230987;
        public static final int btn_checkbox_checked_mtrl = 2131230988;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230989;
        public static final int btn_checkbox_unchecked_mtrl = 2131230990;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230991;
        public static final int btn_radio_off_mtrl = 2131230995;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131230996;
        public static final int btn_radio_on_mtrl = 2131230997;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131230998;
        public static final int cb_agreement_read = 2131231005;
        public static final int design_bottom_navigation_item_background = 2131231064;
        public static final int design_fab_background = 2131231065;
        public static final int design_ic_visibility = 2131231066;
        public static final int design_ic_visibility_off = 2131231067;
        public static final int design_password_eye = 2131231068;
        public static final int design_snackbar_background = 2131231069;
        public static final int dialog_loading_bg = 2131231083;
        public static final int ic_com_agree_check_n = 2131231383;
        public static final int ic_com_agree_check_s = 2131231384;
        public static final int ic_common_corner_spike = 2131231395;
        public static final int ic_more_about = 2131231429;
        public static final int ic_more_agreement = 2131231430;
        public static final int ic_more_baseline_arrow_back_24 = 2131231431;
        public static final int ic_more_baseline_arrow_forward_ios_24 = 2131231432;
        public static final int ic_more_baseline_privacy_tip_24 = 2131231433;
        public static final int ic_more_black_baseline_settings_24 = 2131231434;
        public static final int ic_more_feedback = 2131231435;
        public static final int ic_more_high_praise = 2131231436;
        public static final int ic_more_personal_recommend = 2131231437;
        public static final int ic_more_pr_switch = 2131231438;
        public static final int ic_more_privacy = 2131231439;
        public static final int ic_more_share = 2131231440;
        public static final int ic_more_switch_off = 2131231441;
        public static final int ic_more_switch_on = 2131231442;
        public static final int ic_more_white_baseline_settings_24 = 2131231443;
        public static final int ic_mtrl_checked_circle = 2131231444;
        public static final int ic_mtrl_chip_checked_black = 2131231445;
        public static final int ic_mtrl_chip_checked_circle = 2131231446;
        public static final int ic_mtrl_chip_close_circle = 2131231447;
        /**
         * The largest jump in this file comes here: from 2131231447 to 2131231856, a difference of
         * 409. Values still rise with name order, but how dense they are says nothing about how many
         * drawables exist.
         */
        public static final int material_ic_calendar_black_24dp = 2131231856;
        public static final int material_ic_clear_black_24dp = 2131231857;
        public static final int material_ic_edit_black_24dp = 2131231858;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231859;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231860;
        public static final int material_ic_menu_arrow_down_black_24dp = 2131231861;
        public static final int material_ic_menu_arrow_up_black_24dp = 2131231862;
        public static final int mtrl_dialog_background = 2131232043;
        public static final int mtrl_dropdown_arrow = 2131232044;
        public static final int mtrl_ic_arrow_drop_down = 2131232045;
        public static final int mtrl_ic_arrow_drop_up = 2131232046;
        public static final int mtrl_ic_cancel = 2131232047;
        public static final int mtrl_ic_error = 2131232048;
        public static final int mtrl_popupmenu_background = 2131232049;
        public static final int mtrl_popupmenu_background_dark = 2131232050;
        public static final int mtrl_tabs_default_indicator = 2131232051;
        public static final int navigation_empty_icon = 2131232065;
        public static final int notification_action_background = 2131232066;
        public static final int notification_bg = 2131232067;
        public static final int notification_bg_low = 2131232068;
        public static final int notification_bg_low_normal = 2131232069;
        public static final int notification_bg_low_pressed = 2131232070;
        public static final int notification_bg_normal = 2131232071;
        public static final int notification_bg_normal_pressed = 2131232072;
        public static final int notification_icon_background = 2131232073;
        public static final int notification_template_icon_bg = 2131232074;
        public static final int notification_template_icon_low_bg = 2131232075;
        public static final int notification_tile_bg = 2131232076;
        public static final int notify_panel_notification_icon_bg = 2131232077;
        public static final int stk_agreement_no_agree_6 = 2131232170;
        public static final int stk_dlg_close = 2131232171;
        public static final int stk_xpopup_confirm_1 = 2131232172;
        public static final int stk_xpopup_confirm_2 = 2131232173;
        public static final int stk_xpopup_confirm_3 = 2131232174;
        public static final int stk_xpopup_header_1 = 2131232175;
        public static final int stk_xpopup_header_2 = 2131232176;
        public static final int stk_xpopup_header_3 = 2131232177;
        public static final int test_custom_background = 2131232184;
        public static final int tooltip_frame_dark = 2131232193;
        public static final int tooltip_frame_light = 2131232194;
        /**
         * This is the largest value in the file, 2131232226. That is below Integer.MAX_VALUE
         * (2147483647), so every ID here is a positive int. Code that treats 0 or a negative number as
         * "no drawable" will not mistake any of these for it.
         */
        public static final int utils_toast_bg = 2131232226;
    }
}
