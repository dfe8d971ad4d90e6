// Stands in for the video editor kit's MaskEffectFragment (not in this repository): the mask rows L in list y with adapter z,
// the chosen materials K, loading H, the views F/I/M, the chosen name Q, the page N and the page model C.
// Opened over the editor on the clip the menu works on, it loads the mask column (the app's ClickDispatchListener 9) and
// its first page through the page model, lists it through the app's observers, downloads a tapped mask and puts it on the
// clip through the app's MaskEffectViewModel as one history step, showing the shape's view over the preview; Invert (the
// app's ActionClickListener 6) inverts the clip's mask through the mask's own parameter change, None takes it off.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.command.EffectsTask;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.MaskEffectViewModel;
import com.huawei.hms.videoeditor.ui.material.Q;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.welsalia.stop.watch.fragment.ChangeDispatcher;
import com.welsalia.stop.watch.fragment.SwitchObserver;
import com.welsalia.stop.watch.fragment.UiEventObserver;
import com.welsalia.stop.watch.view.TaggedObserver;
import com.welsalia.stop.watch.vm.ClickDispatchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ui.ActionClickListener;
import app.utils2.CommonUtils;
import material.MaterialItem;
import ui.callbacks.LiveDataDispatcher;
import ui.callbacks.UiChangeObserver;

public class MaskEffectFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> w = new HashMap<>();
        public int v = -1;
    }

    /** The shapes the app draws over the preview, by mask material name. */
    private static final Map<String, Class<? extends View>> SHAPES = new HashMap<>();

    static {
        SHAPES.put("MASKEFFCT_HEART", app.ui.mask.XinMaskView.class);
        SHAPES.put("MASKEFFCT_STAR", app.ui.mask.WujiaoMaskView.class);
        SHAPES.put("MASKEFFCT_FLOWER", app.ui.mask.HuaMaskView.class);
    }

    public static final int V = 0;
    public final ArrayList<Object> L = new ArrayList<>();
    public final ArrayList<Object> K = new ArrayList<>();
    /** Under LiveDataDispatcher 6's names: the loading view, the column loader and the first selection it gets. */
    public LoadingIndicatorView loadingView;
    public final Presenter presenter = new Presenter();
    public boolean initialSelection;

    /** Takes a column of the mask column's contents as the chosen one and asks for its page N. */
    public class Presenter {
        public Object selected;

        public void select(Object item, boolean first) {
            selected = item;
            K.add(item);
            C.e((MaterialItem) item, N);
        }
    }

    public final Adapter z = new Adapter();
    public RecyclerView y;
    public LoadingIndicatorView H;
    public View F;
    public View I;
    /** The error text on I. */
    public android.widget.TextView J;
    public View M;
    public Q C;
    public String Q;
    public Boolean O;
    public int N;
    /** Whether the mask is inverted (G), posted to the page model's r (A). */
    public boolean G;
    public final MaskModel A = new MaskModel();
    /** The mask model, and the shape shown over the preview. */
    public MaskEffectViewModel masks;
    private View shape;

    public static class MaskModel {
        public final androidx.lifecycle.MutableLiveData<Boolean> r = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        z.rows = L;
        z.tapped = this::pick;
        z.progressId = R.id.item_progress_mask_effect;
        z.downloadId = R.id.item_download_view_mask_effect;
        y = list(context, z);
        LinearLayout bar = buttons(context, new String[] {"None", "Invert", ""}, view -> put(null), new ActionClickListener(this, 6),
                new ClickDispatchListener(this, 9));
        M = bar.getChildAt(0);
        F = bar.getChildAt(1);
        J = (TextView) bar.getChildAt(2);
        I = J;
        H = new LoadingIndicatorView(context);
        loadingView = H;
        return stack(context, 120, bar, y, H);
    }

    /** Takes the clip, registers the kit's observers of the page and mask models and loads the mask column. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoClipsActivity host = host();
        C = new ViewModelProvider(this).get(Q.class);
        masks = new ViewModelProvider(this).get(MaskEffectViewModel.class);
        masks.selectedAsset.setValue(host.main().getAsset(host.clipIndex()));
        LifecycleOwner owner = getViewLifecycleOwner();
        C.cutContents.observe(owner, new LiveDataDispatcher(this, 6));
        C.downloadedItems.observe(owner, new TaggedObserver(this, 9));
        C.o.observe(owner, new UiChangeObserver(this, 4));
        C.errorMessage.observe(owner, new UiChangeObserver(this, 4));
        C.downloadProgress.observe(owner, new ChangeDispatcher<>(this, 7));
        C.downloadFailure.observe(owner, new SwitchObserver(this, 7));
        C.hasMorePages.observe(owner, new UiEventObserver(this, 7));
        C.downloadSuccess.observe(owner, holder -> {
            MaterialItem item = holder.effect;
            item.localPath = item.firstText;
            z.w.remove(item.id);
            if (holder.startIndex == z.v) {
                put(item);
            }
        });
        A.r.observe(owner, inverted -> {
            for (HVEEffect mask : masks.selectedAsset.getValue().D(HVEEffect.HVEEffectType.MASK)) {
                mask.M(inverted ? 1F : 0F, "INVERT");
            }
        });
        masks.targetActivityClass.observe(owner, type -> {
            ViewGroup preview = (ViewGroup) host.w;
            preview.removeView(shape);
            shape = null;
            if (type != null) {
                try {
                    shape = type.getConstructor(Context.class).newInstance(host);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                preview.addView(shape);
            }
        });
        I.performClick();
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) host().w).removeView(shape);
        super.onDestroyView();
    }

    /** A tapped row becomes the chosen one; its mask goes on, fetched first when the device lacks it. */
    private void pick(int position) {
        MaterialItem item = (MaterialItem) L.get(position);
        z.v = position;
        z.notifyDataSetChanged();
        if (!CommonUtils.isBlank(item.localPath)) {
            put(item);
        } else if (!z.w.containsKey(item.id)) {
            z.w.put(item.id, position);
            C.downloadMaterial(position, position, position, item);
        }
    }

    /** Puts item's mask, inverted as Invert has it (G), on the clip in place of its mask (none for null) as one history
     *  step, and shows its shape. */
    private void put(MaterialItem item) {
        HVEAsset clip = masks.selectedAsset.getValue();
        new EffectsTask(clip, () -> {
            masks.removeMaskEffects();
            if (item != null && (masks.currentMaskEffect = masks.getOrCreateMaskEffect(clip, item)) != null) {
                masks.currentMaskEffect.M(G ? 1F : 0F, "INVERT");
            }
        }).execute();
        masks.setTargetActivityClass(item == null ? null : SHAPES.get(item.name));
        host().tracks.M();
    }
}
