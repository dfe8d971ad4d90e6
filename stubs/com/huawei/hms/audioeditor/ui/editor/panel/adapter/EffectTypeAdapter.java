// Stand-in for the HMS audio editor kit's effect type row adapter (not served): the rows o, the row listener p
// (a listener.OnItemClickListener), the row holder a_2, whose click ViewClickListener 0 handles, and the chosen row.
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.editor.click.ViewClickListener;

public class EffectTypeAdapter extends RecyclerView.Adapter<EffectTypeAdapter.a_2> {
    public static class a_2 extends RecyclerView.ViewHolder {
        public final EffectTypeAdapter this$0;

        public a_2(EffectTypeAdapter adapter, TextView view) {
            super(view);
            this$0 = adapter;
            view.setOnClickListener(new ViewClickListener(this, 0));
        }
    }

    public final List<?> o;
    public Object p;
    public int chosen = -1;

    public EffectTypeAdapter(List<?> items) {
        o = items;
    }

    @NonNull
    @Override
    public a_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new a_2(this, com.huawei.hms.audioeditor.ui.common.BaseFragment.word(parent.getContext(), "", null));
    }

    @Override
    public void onBindViewHolder(@NonNull a_2 holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(o.get(position)));
        holder.itemView.setSelected(position == chosen);
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
}
