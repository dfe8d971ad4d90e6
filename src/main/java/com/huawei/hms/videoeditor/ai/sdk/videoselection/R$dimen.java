/*
 * Holds int ids for dimension resources, one constant per name, numbered consecutively from
 * 2131166407 in alphabetical name order.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$dimen {
    public static final int upsdk_margin_l = 2131166407;
    public static final int upsdk_margin_m = 2131166408;
    public static final int upsdk_margin_xs = 2131166409;
    public static final int upsdk_master_body_2 = 2131166410;
    public static final int upsdk_master_subtitle = 2131166411;
}
