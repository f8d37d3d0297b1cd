package com.huawei.hms.videoeditor.ai.humantracking;

public final class R {
    public static final class color {

        public static final int emui_color_gray_1 = 0x7f0600bf;

        public static final int emui_color_gray_10 = 0x7f0600c0;

        public static final int emui_color_gray_7 = 0x7f0600c1;

        public static final int upsdk_color_gray_1 = 0x7f060235;

        public static final int upsdk_color_gray_10 = 0x7f060236;

        public static final int upsdk_color_gray_7 = 0x7f060237;
    }

    public static final class dimen {

        public static final int upsdk_margin_l = 0x7f0702ec;

        public static final int upsdk_margin_m = 0x7f0702ed;

        public static final int upsdk_margin_xs = 0x7f0702ee;

        public static final int upsdk_master_body_2 = 0x7f0702ef;

        public static final int upsdk_master_subtitle = 0x7f0702f0;
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 0x7f0805db;

        public static final int upsdk_cancel_normal = 0x7f0805dc;

        public static final int upsdk_cancel_pressed_bg = 0x7f0805dd;

        public static final int upsdk_third_download_bg = 0x7f0805de;
    }

    public static final class id {

        public static final int action = 0x7f0a0035;

        public static final int allsize_textview = 0x7f0a005a;

        public static final int appsize_textview = 0x7f0a0061;

        public static final int cancel_bg = 0x7f0a0098;

        public static final int cancel_imageview = 0x7f0a009a;

        public static final int content_layout = 0x7f0a00e9;

        public static final int content_textview = 0x7f0a00ee;

        public static final int divider = 0x7f0a011c;

        public static final int download_info_progress = 0x7f0a011e;

        public static final int enable_service_text = 0x7f0a0135;

        public static final int hms_message_text = 0x7f0a01bf;

        public static final int hms_progress_bar = 0x7f0a01c0;

        public static final int hms_progress_text = 0x7f0a01c1;

        public static final int name_layout = 0x7f0a0656;

        public static final int name_textview = 0x7f0a0658;

        public static final int scroll_layout = 0x7f0a072c;

        public static final int size_layout = 0x7f0a0787;

        public static final int third_app_dl_progress_text = 0x7f0a07f3;

        public static final int third_app_dl_progressbar = 0x7f0a07f4;

        public static final int third_app_warn_text = 0x7f0a07f5;

        public static final int version_layout = 0x7f0a08c8;

        public static final int version_textview = 0x7f0a08c9;
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f0d0036;
        public static final int hms_download_progress = 0x7f0d0113;

        public static final int upsdk_app_dl_progress_dialog = 0x7f0d0270;
        public static final int upsdk_ota_update_view = 0x7f0d0271;
    }

    public static final class string {

        public static final int ag_sdk_cbg_root = 0x7f120066;

        public static final int app_name = 0x7f1200c1;

        public static final int hms_abort = 0x7f120231;

        public static final int hms_abort_message = 0x7f120232;

        public static final int hms_bindfaildlg_message = 0x7f120233;

        public static final int hms_bindfaildlg_title = 0x7f120234;

        public static final int hms_cancel = 0x7f120235;

        public static final int hms_cancel_after_cancel = 0x7f120236;

        public static final int hms_cancel_install_message = 0x7f120237;

        public static final int hms_check_failure = 0x7f120238;

        public static final int hms_checking = 0x7f120239;

        public static final int hms_confirm = 0x7f12023a;

        public static final int hms_download_failure = 0x7f12023b;

        public static final int hms_download_no_space = 0x7f12023c;

        public static final int hms_download_retry = 0x7f12023d;

        public static final int hms_downloading_loading = 0x7f12023e;

        public static final int hms_install = 0x7f12023f;

        public static final int hms_install_after_cancel = 0x7f120240;

        public static final int hms_install_message = 0x7f120241;

        public static final int hms_is_spoof = 0x7f120242;

        public static final int hms_retry = 0x7f120243;

        public static final int hms_spoof_hints = 0x7f120244;

        public static final int hms_update = 0x7f120245;

        public static final int hms_update_continue = 0x7f120246;

        public static final int hms_update_message = 0x7f120247;

        public static final int hms_update_message_new = 0x7f120248;

        public static final int hms_update_nettype = 0x7f120249;

        public static final int hms_update_title = 0x7f12024a;

        public static final int upsdk_app_download_info_new = 0x7f120446;

        public static final int upsdk_app_download_installing = 0x7f120447;

        public static final int upsdk_app_size = 0x7f120448;

        public static final int upsdk_app_version = 0x7f120449;

        public static final int upsdk_appstore_install = 0x7f12044a;

        public static final int upsdk_cancel = 0x7f12044b;

        public static final int upsdk_checking_update_prompt = 0x7f12044c;

        public static final int upsdk_choice_update = 0x7f12044d;

        public static final int upsdk_detail = 0x7f12044e;

        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f12044f;

        public static final int upsdk_mobile_dld_warn = 0x7f120450;

        public static final int upsdk_no_available_network_prompt_toast = 0x7f120451;

        public static final int upsdk_ota_app_name = 0x7f120452;

        public static final int upsdk_ota_cancel = 0x7f120453;

        public static final int upsdk_ota_force_cancel_new = 0x7f120454;

        public static final int upsdk_ota_notify_updatebtn = 0x7f120455;

        public static final int upsdk_ota_title = 0x7f120456;

        public static final int upsdk_storage_utils = 0x7f120457;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f120458;

        public static final int upsdk_third_app_dl_install_failed = 0x7f120459;

        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f12045a;

        public static final int upsdk_update_check_no_new_version = 0x7f12045b;
    }

    public static final class style {

        public static final int Base_Translucent = 0x7f1300e6;
    }
}
