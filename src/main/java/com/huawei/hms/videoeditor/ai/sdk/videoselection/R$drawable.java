/*
 * Holds int ids for drawable resources: four constants with consecutive values in alphabetical
 * name order.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$drawable {
    public static final int upsdk_cancel_bg = 2131232908;
    public static final int upsdk_cancel_normal = 2131232909;
    public static final int upsdk_cancel_pressed_bg = 2131232910;
    public static final int upsdk_third_download_bg = 2131232911;
}
