package com.huawei.hms.videoeditor.ai.humantracking;

public final class R {
    public static final class color {
        public static final int emui_color_gray_1 = 2131099927;
        public static final int emui_color_gray_10 = 2131099928;
        public static final int emui_color_gray_7 = 2131099929;
        public static final int upsdk_color_gray_1 = 2131100730;
        public static final int upsdk_color_gray_10 = 2131100731;
        public static final int upsdk_color_gray_7 = 2131100732;
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131166407;
        public static final int upsdk_margin_m = 2131166408;
        public static final int upsdk_margin_xs = 2131166409;
        public static final int upsdk_master_body_2 = 2131166410;
        public static final int upsdk_master_subtitle = 2131166411;
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 2131232908;
        public static final int upsdk_cancel_normal = 2131232909;
        public static final int upsdk_cancel_pressed_bg = 2131232910;
        public static final int upsdk_third_download_bg = 2131232911;
    }

    public static final class id {
        public static final int action = 2131361859;
        public static final int allsize_textview = 2131361933;
        public static final int appsize_textview = 2131362185;
        public static final int cancel_bg = 2131362304;
        public static final int cancel_imageview = 2131362307;
        public static final int content_layout = 2131362392;
        public static final int content_textview = 2131362396;
        public static final int divider = 2131362475;
        public static final int download_info_progress = 2131362479;
        public static final int enable_service_text = 2131362518;
        public static final int hms_message_text = 2131362705;
        public static final int hms_progress_bar = 2131362706;
        public static final int hms_progress_text = 2131362707;
        public static final int name_layout = 2131363793;
        public static final int name_textview = 2131363795;
        public static final int scroll_layout = 2131364082;
        public static final int size_layout = 2131364179;
        public static final int third_app_dl_progress_text = 2131364344;
        public static final int third_app_dl_progressbar = 2131364345;
        public static final int third_app_warn_text = 2131364346;
        public static final int version_layout = 2131365133;
        public static final int version_textview = 2131365134;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558458;
        public static final int hms_download_progress = 2131559357;
        public static final int upsdk_app_dl_progress_dialog = 2131559735;
        public static final int upsdk_ota_update_view = 2131559736;
    }

    public static final class string {
        public static final int ag_sdk_cbg_root = 2131951717;
        public static final int app_name = 2131951848;
        public static final int hms_abort = 2131952603;
        public static final int hms_abort_message = 2131952604;
        public static final int hms_bindfaildlg_message = 2131952605;
        public static final int hms_bindfaildlg_title = 2131952606;
        public static final int hms_cancel = 2131952607;
        public static final int hms_cancel_after_cancel = 2131952608;
        public static final int hms_cancel_install_message = 2131952609;
        public static final int hms_check_failure = 2131952610;
        public static final int hms_checking = 2131952611;
        public static final int hms_confirm = 2131952612;
        public static final int hms_download_failure = 2131952613;
        public static final int hms_download_no_space = 2131952614;
        public static final int hms_download_retry = 2131952615;
        public static final int hms_downloading_loading = 2131952616;
        public static final int hms_install = 2131952617;
        public static final int hms_install_after_cancel = 2131952618;
        public static final int hms_install_message = 2131952619;
        public static final int hms_is_spoof = 2131952620;
        public static final int hms_retry = 2131952621;
        public static final int hms_spoof_hints = 2131952622;
        public static final int hms_update = 2131952623;
        public static final int hms_update_continue = 2131952624;
        public static final int hms_update_message = 2131952625;
        public static final int hms_update_message_new = 2131952626;
        public static final int hms_update_nettype = 2131952627;
        public static final int hms_update_title = 2131952628;
        public static final int upsdk_app_download_info_new = 2131953350;
        public static final int upsdk_app_download_installing = 2131953351;
        public static final int upsdk_app_size = 2131953352;
        public static final int upsdk_app_version = 2131953353;
        public static final int upsdk_appstore_install = 2131953354;
        public static final int upsdk_cancel = 2131953355;
        public static final int upsdk_checking_update_prompt = 2131953356;
        public static final int upsdk_choice_update = 2131953357;
        public static final int upsdk_detail = 2131953358;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131953359;
        public static final int upsdk_mobile_dld_warn = 2131953360;
        public static final int upsdk_no_available_network_prompt_toast = 2131953361;
        public static final int upsdk_ota_app_name = 2131953362;
        public static final int upsdk_ota_cancel = 2131953363;
        public static final int upsdk_ota_force_cancel_new = 2131953364;
        public static final int upsdk_ota_notify_updatebtn = 2131953365;
        public static final int upsdk_ota_title = 2131953366;
        public static final int upsdk_storage_utils = 2131953367;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131953368;
        public static final int upsdk_third_app_dl_install_failed = 2131953369;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131953370;
        public static final int upsdk_update_check_no_new_version = 2131953371;
    }
}
