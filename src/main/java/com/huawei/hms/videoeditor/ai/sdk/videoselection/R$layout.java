/*
 * Holds int ids for layout resources, one compile-time constant per name, with values increasing
 * in alphabetical name order.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$layout {
    public static final int activity_endisable_service = 2131558458;
    public static final int hms_download_progress = 2131559357;
    public static final int upsdk_app_dl_progress_dialog = 2131559735;
    public static final int upsdk_ota_update_view = 2131559736;
}
