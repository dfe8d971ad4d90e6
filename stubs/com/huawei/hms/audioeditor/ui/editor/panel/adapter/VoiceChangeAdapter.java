// Stands in for the audio editor kit's voice-change list adapter (not in this repository): the voices o, the item
// listener p, the row holder a_2 whose click goes to p, and the pitch of the current voice (a marks its row).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.click.DispatchingClickListener;

public class VoiceChangeAdapter extends RecyclerView.Adapter<VoiceChangeAdapter.a_2> {
    public List<Object> o = new ArrayList<>();
    public Object p;
    public float pitch;

    public void a(float pitch) {
        this.pitch = pitch;
        notifyDataSetChanged();
    }

    public static class a_2 extends RecyclerView.ViewHolder {
        public final VoiceChangeAdapter this$0;

        public a_2(VoiceChangeAdapter adapter, View itemView) {
            super(itemView);
            this$0 = adapter;
            itemView.setOnClickListener(new DispatchingClickListener(this, 4));
        }
    }

    @NonNull
    @Override
    public a_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new a_2(this, com.huawei.hms.audioeditor.ui.common.BaseFragment.word(parent.getContext(), "", null));
    }

    @Override
    public void onBindViewHolder(@NonNull a_2 holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(o.get(position)));
        holder.itemView.setSelected(((voice.VoiceChangeInfo) o.get(position)).pitch == pitch);
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
}
