/*
 * Holds int ids for view resources, one public static final constant per name. Values increase
 * with the names in alphabetical order but are not consecutive, so no id can be computed from
 * another. Each field is a compile-time constant, so Java copies its value into any class that
 * reads it, and a changed value only reaches code that is recompiled.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

public final class R$id {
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
