/*
 * Layout transition listener that acts when a view tagged addTextSticker finishes appearing in
 * fragment.t. It creates a word asset and passes it, with the timeline's current time, to the
 * editor's x inside a WordAssetCallback. With z.n0 and z.i0 both set, text from o_2.D is appended
 * on the timeline's lane v. Otherwise, when y.o holds a value and i0 is set, a sticker lane is
 * found for the next 3000 from the current time and the text is appended there. Each route that
 * runs clears i0.
 */
package ui.listeners;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import app.log.LaneHelper;
import app.log.LogUtil;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.o_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;
import com.huawei.hms.videoeditor.ui.material.Oa;
import manager.EditorManager;

/**
 * 添加文字贴纸
 */
public final class WordStickerTransitionListener implements LayoutTransition.TransitionListener {
    public final MenuFragment fragment;

    public WordStickerTransitionListener(MenuFragment fragment) {this.fragment = fragment;}

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int type) {
        // Only APPEARING ends in the container t act; other transitions or containers are ignored.
        if (type != LayoutTransition.APPEARING) {
            return;
        }
        if (container != fragment.t) {
            return;
        }
        // A true z0 blocks everything.
        if (fragment.z.z0) {
            return;
        }
        // n0 or a value in y.o must hold before the tag is even checked.
        if (fragment.z.n0 || fragment.y.o.getValue() != null) {
            if (!"addTextSticker".equals(view.getTag())) {
                return;
            }
            // While A.B is true no asset is created and i0 stays set.
            if (fragment.A.B) {
                LogUtil.warn("isEditModel is true");
                return;
            }
            HVEWordAsset wordAsset = null;
            // n0 without i0 creates nothing, since the later branch also requires i0.
            if (fragment.z.n0 && fragment.z.i0) {
                // 添加封面文字
                String text = o_2.D;
                HVETimeLine timeLine = Oa.l();
                if (timeLine != null) {
                    if (text != null && !text.isEmpty()) {
                        // v is built from E and D on first use and kept on the timeline for later
                        // calls.
                        if (timeLine.v == null) {
                            timeLine.v = new com.huawei.hms.videoeditor.sdk.lane.b(timeLine.E, timeLine.D);
                        }
                        HVEWordAsset appended = timeLine.v.w(2147483646L, 2147483646L, text);
                        if (appended != null) {
                            wordAsset = appended;
                        } else {
                            LogUtil.warn("addCoverWord: appendWord failed");
                        }
                    } else {
                        LogUtil.warn("addCoverWord: text is invalid");
                    }
                }
                // i0 is cleared even when the text is empty, the timeline is missing or the append
                // fails.
                fragment.z.i0 = false;
            } else if (fragment.y.o.getValue() != null) {
                if (fragment.z.i0) {
                    P menuPresenter = fragment.B;
                    String text = o_2.D;
                    EditorManager editorManager = EditorManager.Holder.INSTANCE;
                    HuaweiVideoEditor huaweiVideoEditor = editorManager.getEditor();
                    HVETimeLine timeLine = editorManager.getTimeLine();
                    // A missing editor or timeline skips the append, but i0 is still cleared
                    // below.
                    if (huaweiVideoEditor != null && timeLine != null) {
                        com.huawei.hms.videoeditor.sdk.lane.b stickerLane =
                            LaneHelper.findStickerLane(huaweiVideoEditor, timeLine.currentTime, timeLine.currentTime + 3000L);
                        if (stickerLane != null) {
                            HVEWordAsset appended = stickerLane.w(timeLine.currentTime, 3000L, text);
                            if (appended != null) {
                                // z is emptied on the new asset before j(assetId) and n.b() run.
                                appended.z = "";
                                menuPresenter.j(appended.assetId);
                                menuPresenter.n.b();
                                wordAsset = appended;
                            }
                            // w() runs whenever a lane was found, even if the append returned
                            // null.
                            menuPresenter.w();
                        }
                    }
                    fragment.z.i0 = false;
                }
            }

            // Every failed route ends here, so no callback is scheduled.
            if (wordAsset == null) {
                LogUtil.warn("wordAsset is null");
                return;
            }

            HuaweiVideoEditor editor = Oa.R();
            long time = Oa.l().currentTime;
            editor.x(time, new WordAssetCallback(this, wordAsset));
        }
    }

    /**
     * Transition starts are ignored.
     */
    @Override
    public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {

    }
}
