// Stands in for the audio editor kit's voice change panel (not in this repository): the voices (a row each in list B,
// DispatchingClickListener 4, filled through DispatchingObserver 2) and a way back (app.ui.ActionClickListener 3). A tapped
// voice goes on the selected clip as its sound type, which its engine's pitch stage reads, and becomes the panel's voice
// (LiveDataForwarder 3: its pitch D, marked in B). Shown again, the panel marks the clip's own voice.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.VoiceChangeAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.welsalia.stop.watch.vm.DispatchingObserver;
import com.welsalia.stop.watch.vm.LiveDataForwarder;

import java.util.Arrays;
import java.util.List;

import app.action.KeyFrameSnapshot;
import app.ui.ActionClickListener;
import listener.OnItemClickListener;
import voice.VoiceChangeInfo;

public class AudioVoiceChangeFragment extends BaseFragment {
    private static final List<VoiceChangeInfo> VOICES = Arrays.asList(new VoiceChangeInfo("Original", 0f),
            new VoiceChangeInfo("Deep", 0.7f), new VoiceChangeInfo("Child", 1.5f), new VoiceChangeInfo("Chipmunk", 2f));

    public final VoiceChangeAdapter B = new VoiceChangeAdapter();
    public float D;
    /** The voices offered, and the selected clip's voice. */
    public final MutableLiveData<List<VoiceChangeInfo>> voices = new MutableLiveData<>();
    public final MutableLiveData<VoiceChangeInfo> voice = new MutableLiveData<>();
    public t_2 timeline;

    @Override
    public void j(View view) {
        LinearLayout page = column(view);
        row(page, B);
        page.addView(word(view.getContext(), "Back", new ActionClickListener(this, 3)));
    }

    @Override
    public void A() {
        timeline = new ViewModelProvider(requireActivity(), p).get(t_2.class);
        B.p = (OnItemClickListener) (position, item) -> {
            HAEAsset clip = timeline.o();
            if (clip instanceof AudioAsset && new KeyFrameSnapshot(timeline.b(), clip.index, ((VoiceChangeInfo) item).pitch,
                    ((AudioAsset) clip).pitch).execute()) {
                timeline.e();
                voice.setValue((VoiceChangeInfo) item);
            }
        };
        voices.observe(this, new DispatchingObserver(this, 2));
        voice.observe(this, new LiveDataForwarder(this, 3));
    }

    /** The voices, the selected clip's marked. */
    @Override
    public void x() {
        voices.setValue(VOICES);
        HAEAsset clip = timeline.o();
        VoiceChangeInfo current = null;
        for (VoiceChangeInfo offered : VOICES) {
            if (clip instanceof AudioAsset && offered.pitch == ((AudioAsset) clip).getSoundType()) {
                current = offered;
            }
        }
        voice.setValue(current);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            x();
        }
    }
}
