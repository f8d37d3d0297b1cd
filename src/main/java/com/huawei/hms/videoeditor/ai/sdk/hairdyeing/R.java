package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

public final class R {
    public static final class color {
        /**
         * color values.
         */
        public static final int emui_color_gray_1 = 2131099839;
        public static final int emui_color_gray_10 = 2131099840;
        public static final int emui_color_gray_7 = 2131099841;
        public static final int upsdk_color_gray_1 = 2131100213;
        public static final int upsdk_color_gray_10 = 2131100214;
        public static final int upsdk_color_gray_7 = 2131100215;
    }

    public static final class dimen {
        /**
         * dimen values.
         */
        public static final int upsdk_margin_l = 2131165932;
        public static final int upsdk_margin_m = 2131165933;
        public static final int upsdk_margin_xs = 2131165934;
        public static final int upsdk_master_body_2 = 2131165935;
        public static final int upsdk_master_subtitle = 2131165936;
    }

    public static final class drawable {
        /**
         * drawable values.
         */
        public static final int upsdk_cancel_bg = 2131232219;
        public static final int upsdk_cancel_normal = 2131232220;
        public static final int upsdk_cancel_pressed_bg = 2131232221;
        public static final int upsdk_third_download_bg = 2131232222;
    }

    public static final class id {
        /**
         * id values.
         */
        public static final int action = 2131361845;
        public static final int allsize_textview = 2131361882;
        public static final int appsize_textview = 2131361889;
        public static final int cancel_bg = 2131361944;
        public static final int cancel_imageview = 2131361946;
        public static final int content_layout = 2131362025;
        public static final int content_textview = 2131362030;
        public static final int divider = 2131362076;
        public static final int download_info_progress = 2131362078;
        public static final int enable_service_text = 2131362101;
        public static final int hms_message_text = 2131362239;
        public static final int hms_progress_bar = 2131362240;
        public static final int hms_progress_text = 2131362241;
        public static final int name_layout = 2131363414;
        public static final int name_textview = 2131363416;
        public static final int scroll_layout = 2131363628;
        public static final int size_layout = 2131363719;
        public static final int third_app_dl_progress_text = 2131363827;
        public static final int third_app_dl_progressbar = 2131363828;
        public static final int third_app_warn_text = 2131363829;
        public static final int version_layout = 2131364040;
        public static final int version_textview = 2131364041;
    }

    public static final class layout {
        /**
         * layout value.
         */
        public static final int activity_endisable_service = 2131558454;
        public static final int hms_download_progress = 2131558675;
        public static final int upsdk_app_dl_progress_dialog = 2131559024;
        public static final int upsdk_ota_update_view = 2131559025;
    }

    public static final class string {
        /**
         * string values.
         */
        public static final int ag_sdk_cbg_root = 2131886182;
        public static final int app_name = 2131886273;
        public static final int hms_abort = 2131886641;
        public static final int hms_abort_message = 2131886642;
        public static final int hms_bindfaildlg_message = 2131886643;
        public static final int hms_bindfaildlg_title = 2131886644;
        public static final int hms_cancel = 2131886645;
        public static final int hms_cancel_after_cancel = 2131886646;
        public static final int hms_cancel_install_message = 2131886647;
        public static final int hms_check_failure = 2131886648;
        public static final int hms_checking = 2131886649;
        public static final int hms_confirm = 2131886650;
        public static final int hms_download_failure = 2131886651;
        public static final int hms_download_no_space = 2131886652;
        public static final int hms_download_retry = 2131886653;
        public static final int hms_downloading_loading = 2131886654;
        public static final int hms_install = 2131886655;
        public static final int hms_install_after_cancel = 2131886656;
        public static final int hms_install_message = 2131886657;
        public static final int hms_is_spoof = 2131886658;
        public static final int hms_retry = 2131886659;
        public static final int hms_spoof_hints = 2131886660;
        public static final int hms_update = 2131886661;
        public static final int hms_update_continue = 2131886662;
        public static final int hms_update_message = 2131886663;
        public static final int hms_update_message_new = 2131886664;
        public static final int hms_update_nettype = 2131886665;
        public static final int hms_update_title = 2131886666;
        public static final int upsdk_app_download_info_new = 2131887174;
        public static final int upsdk_app_download_installing = 2131887175;
        public static final int upsdk_app_size = 2131887176;
        public static final int upsdk_app_version = 2131887177;
        public static final int upsdk_appstore_install = 2131887178;
        public static final int upsdk_cancel = 2131887179;
        public static final int upsdk_checking_update_prompt = 2131887180;
        public static final int upsdk_choice_update = 2131887181;
        public static final int upsdk_detail = 2131887182;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131887183;
        public static final int upsdk_mobile_dld_warn = 2131887184;
        public static final int upsdk_no_available_network_prompt_toast = 2131887185;
        public static final int upsdk_ota_app_name = 2131887186;
        public static final int upsdk_ota_cancel = 2131887187;
        public static final int upsdk_ota_force_cancel_new = 2131887188;
        public static final int upsdk_ota_notify_updatebtn = 2131887189;
        public static final int upsdk_ota_title = 2131887190;
        public static final int upsdk_storage_utils = 2131887191;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131887192;
        public static final int upsdk_third_app_dl_install_failed = 2131887193;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131887194;
        public static final int upsdk_update_check_no_new_version = 2131887195;
    }

    public static final class style {
        /**
         * style values.
         */
        public static final int Base_Translucent = 2131951846;
    }
}
