// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core.PopupInfo, obfuscated as hh.f_2), which is
// served only by JitPack: the options a caller sets on a popup before show().
package hh

class f_2 {
    /** An option the callers set to true; the stand-in keeps it and does not act on it. */
    @JvmField
    var d: Boolean = false
}
