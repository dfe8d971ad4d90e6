/*
 * Updates one of several screens when a LiveData value changes. The kind fixed at construction
 * picks a branch in onChanged, which casts target and the emitted value to the types that branch
 * needs. The branch then updates views, shows toasts or reports analytics. Kinds 0 to 6 each name
 * a specific fragment or activity, and every other kind falls to the text template branch. Both
 * casts throw ClassCastException if the target or value type does not match the kind.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;
import com.huawei.hms.audioeditor.ui.editor.menu.MenuState;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;

import material.MaterialItem;

import app.media.TextStyleHolder;

import app.analytics.event.MaterialDownloadEvent;
import app.analytics.event.MaterialLoadEvent;

import analytics2.TimeRecorder;

import app.common.ToastUtils;

public final class UiLiveDataObserver
        implements androidx.lifecycle.Observer {
    /**
     * Screen instance that the branch for kind works on; its class must match that branch's cast.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object parameter) {
        // kind selects which screen this observer instance updates
        switch(this.kind){
            case 2: {
                VideoClipsActivity instance = (VideoClipsActivity) this.target;
                String reason = (String) parameter;
                VideoClipsActivity activity = instance.activity;
                int resId;
                // Only the exact string "0" picks result_illegal; null and any other text pick
                // identify_failed.
                if(TextUtils.equals(reason, "0")){
                    resId = R.string.result_illegal;
                } else {
                    resId = R.string.identify_failed;
                }
                ToastUtils.show(activity.getApplicationContext(), activity.getResources().getString(resId));
                ToastUtils.cancel();
                break;
            }
            case 3: {
                SoundEffectItemFragment fragment2 = (SoundEffectItemFragment) this.target;
                Boolean b = (Boolean) parameter;
                fragment2.enable = b;
                break;
            }
            case 4: {
                EffectItemFragment fragment2 = (EffectItemFragment) this.target;
                List newTerms = (List) parameter;
                int page_no = fragment2.pageIndex;
                ArrayList existID_array_list = fragment2.H;
                // Page 0 starts a fresh listing: it stamps TimeRecorder's interval with the
                // current time, hides the empty and loading views, and clears the list before new
                // terms are added.
                if(page_no == 0) {
                    TimeRecorder.InstanceHolder.INSTANCE.interval = System.currentTimeMillis();
                    fragment2.emptyView.setVisibility(View.GONE);
                    fragment2.loadingView.hide();
                    existID_array_list.clear();
                }
                // Terms are appended only when at least one is new, and then the whole batch is
                // added. For example, a list holding [a, b] given [b, c] becomes [a, b, b, c],
                // while given [b] it stays unchanged and no refresh happens.
                if(!existID_array_list.containsAll(newTerms)){
                    LogUtil.logDebug("ixleZaContents is not exist.");
                    existID_array_list.addAll(newTerms);
                    fragment2.z.notifyDataSetChanged();
                } else {
                    LogUtil.logDebug("ixleZaContents is exist.");
                }
                break;
            }
            case 5: {
                StickerPanelFragment fragment2 = (StickerPanelFragment) this.target;
                Integer num = (Integer) parameter;
                // Value 0 shows the illegal-result empty view only when no materials are loaded,
                // and reports the load either way. Value 1 shows the empty-result toast and hides
                // the loading and progress views. Any other value does nothing.
                if (num.intValue() == 0) {
                    ArrayList all_items = fragment2.materials;
                    if (all_items == null || all_items.isEmpty()) {
                        fragment2.emptyText.setText(fragment2.getString(R.string.result_illegal));
                        fragment2.emptyView.setVisibility(View.VISIBLE);
                        fragment2.loadingView.setVisibility(View.GONE);
                    }
                    long currentTime = System.currentTimeMillis();
                    MaterialLoadEvent.reportLoad(4, fragment2.loadStartTime, currentTime, false);
                } else if (num.intValue() == 1) {
                    ToastUtils.show(fragment2.context, fragment2.context.getString(R.string.result_empty));
                    ToastUtils.cancel();
                    fragment2.loadingView.setVisibility(View.GONE);
                    fragment2.progressView.hide();
                }
                break;
            }
            case 6: {
                EditTextStyleFragment fragment2 = (EditTextStyleFragment) this.target;
                TextStyleHolder holder = (TextStyleHolder) parameter;
                new StringBuilder("success:").append(holder.effect.id);
                System.currentTimeMillis();
                MaterialDownloadEvent.reportDownload(holder.effect, true, 0);
                // The finished material leaves the adapter's selected set before the index check,
                // so it is cleared even when nothing is replaced below.
                fragment2.adapter.selectedItems.remove(holder.materialId);
                // The item at endIndex is replaced only if endIndex is inside the list and the
                // item there still has the same id, so a stale index writes nothing. startIndex
                // then decides whether the helper binds the item as the current selection.
                if(holder.endIndex >= 0 && holder.endIndex < fragment2.materials.size()
                                && holder.materialId.equals(fragment2.materials.get(holder.endIndex).id)) {
                    fragment2.downloading = false;
                    fragment2.loadingView.setVisibility(View.INVISIBLE);
                    fragment2.contentView.setVisibility(View.VISIBLE);
                    MaterialItem item = holder.effect;
                    fragment2.materials.set(holder.endIndex, item);
                    fragment2.adapter.notifyDataSetChanged();
                    if(holder.startIndex == fragment2.adapter.selectedPosition) {
                        fragment2.helper.bind(item.id, item.name);
                    }
                }
                break;
            }
            case 0: {
                AudioEditMenuFragment fragment2 = (AudioEditMenuFragment) this.target;
                String soundPath = (String) parameter;
                // TextUtils.isEmpty is true for null as well as an empty string, so either one
                // returns the menu to FIRST_MAIN through postValue, which may be called from any
                // thread.
                if (TextUtils.isEmpty(soundPath)) {
                    fragment2.viewModel.menuPage.postValue(MenuState.MenuPage.FIRST_MAIN);
                }
                break;
            }
            case 1: {
                AudioMaterialSearchPanelFragment fragment2 = (AudioMaterialSearchPanelFragment) this.target;
                Boolean b = (Boolean) parameter;
                // searchVisible is set to the inverse of the emitted flag, and refreshSearch
                // applies it.
                fragment2.searchVisible = !b;
                fragment2.refreshSearch();
                break;
            }
            default: {
                TextTemplateItemFragment fragment2 = (TextTemplateItemFragment) this.target;
                String errcode = (String) parameter;
                // The error text is shown only when it is non-empty and G.size() is zero; if items
                // are already present, the error is ignored.
                if(!TextUtils.isEmpty(errcode) && fragment2.G.size() == 0) {
                    fragment2.emptyView.setVisibility(View.GONE);
                    fragment2.loadingView.hide();
                    fragment2.textView.setText(errcode);
                    fragment2.contentView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * arg1 becomes target and arg2 becomes kind. Both are final, so one instance always serves the
     * same branch.
     */
    public UiLiveDataObserver(Object arg1, int arg2) {
        super();
        this.kind = arg2;
        this.target = arg1;
    }
}
