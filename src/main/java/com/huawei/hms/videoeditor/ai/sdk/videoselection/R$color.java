/*
 * Holds int ids for color resources, with values rising in lexicographic name order, so gray_10
 * (…928) falls between gray_1 (…927) and gray_7 (…929).
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$color {
    public static final int emui_color_gray_1 = 2131099927;
    public static final int emui_color_gray_10 = 2131099928;
    public static final int emui_color_gray_7 = 2131099929;
    public static final int upsdk_color_gray_1 = 2131100730;
    public static final int upsdk_color_gray_10 = 2131100731;
    public static final int upsdk_color_gray_7 = 2131100732;
}
