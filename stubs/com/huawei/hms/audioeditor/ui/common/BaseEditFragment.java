// Stands in for the HMS audio editor kit's base of its edit panels (not in this repository): q, the play position the
// panel was opened at (ms; hides BaseFragment's navigation controller, which the edit panels do not use), and the kit's
// static r.
package com.huawei.hms.audioeditor.ui.common;

public class BaseEditFragment extends BaseFragment {
    public static int r;
    public Long q;
}
