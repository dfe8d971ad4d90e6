/*
 * Holds int ids for string resources, one public static final constant per name, with values
 * rising in alphabetical name order across the whole class. These are compile-time constants, so
 * their values are copied into every class that reads them, and a changed value only takes effect
 * in recompiled callers. The entries form an hms_ block and an upsdk_ block, plus two unprefixed
 * names.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$string {
    /**
     * ag_sdk_cbg_root and app_name stand apart from both prefixed blocks and from each other,
     * though they still follow alphabetical order.
     */
    public static final int ag_sdk_cbg_root = 2131951717;
    public static final int app_name = 2131951848;
    /**
     * The 26 hms_ entries take consecutive values 2131952603 through 2131952628, in alphabetical
     * order.
     */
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
    /**
     * The 22 upsdk_ entries run consecutively from 2131953350 to 2131953371, again alphabetically;
     * because of the jump from the hms_ block, ids cannot be derived across groups.
     */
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
