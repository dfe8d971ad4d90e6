/*
 * Restores the timeline's horizontal scroll position after a layout change, for one of two
 * fragment classes chosen by mode. The target offset is the timeline width minus the screen width
 * minus 20 pixels, scaled by a stored factor and rounded to a whole number.
 */
package editpreview.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

import util.DimenUtil;

import e.ConnectionUtils;

import app.utils2.CommonUtils;

/**
 位置调整
 */
public final class LayoutScrollListener implements View.OnLayoutChangeListener{

    public final Fragment fragment;
    public final int mode;

    public LayoutScrollListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        switch (mode){
            case 0:
                // Mode 0 expects the fragment class from the first imported package, and any other
                // mode expects the other one; a mismatch throws ClassCastException.
                EditPreviewFragment epf = (EditPreviewFragment) fragment;
                if (epf.w) {
                    // E.g. width 3000, screen 1080 and factor 0.5 give (3000 - 1080 - 20) * 0.5 =
                    // 950; this branch jumps there, while the other branch animates.
                    int scrollDistance = (int) ConnectionUtils.roundScale(ConnectionUtils.multiplyDouble(epf.timelineLayout.getWidth() - ConnectionUtils.getScreenWidth(epf.n) - 20, epf.scrollPercent), 0);
                    epf.u.scrollTo(scrollDistance, 0);
                }
                break;
            default://com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
                com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment mepf =
                        (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment) fragment;
                if (mepf.D) {
                    double multiple = CommonUtils.multiplyDouble(mepf.y.getWidth() - DimenUtil.getDisplayWidth(mepf.s) - 20, mepf.N);
                    mepf.B.smoothScrollTo(((int) CommonUtils.roundScale(multiple, 0)), 0);
                }
        }
    }
}
