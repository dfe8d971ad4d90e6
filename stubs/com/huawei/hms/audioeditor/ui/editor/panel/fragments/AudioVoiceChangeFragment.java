// Stands in for the audio editor kit's AudioVoiceChangeFragment (not in this repository): the voice rows o of adapter B, which
// also marks the current pitch (a), and the pitch D.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AudioVoiceChangeFragment extends BaseFragment {
    /** The voice rows and the pitch they mark. */
    public static class Voices extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        public List<Object> o = new ArrayList<>();
        public float pitch;

        public void a(float pitch) {
            this.pitch = pitch;
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.widget.FrameLayout(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return o.size();
        }
    }

    public final Voices B = new Voices();
    public float D;
}
