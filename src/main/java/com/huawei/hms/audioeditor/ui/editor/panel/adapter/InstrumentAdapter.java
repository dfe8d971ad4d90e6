package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;

import java.util.List;

/**
 * Rows of the separation panel: one check box per instrument; a row being extracted can't be
 * toggled, and its status is shown after the name.
 */
public final class InstrumentAdapter extends RecyclerView.Adapter<InstrumentAdapter.Holder> {
    /** Told when the user checks or unchecks a row. */
    public interface b {
        void onItemClickListener(SeparationBean bean, boolean isChecked);
    }

    private final List<SeparationBean> beans;
    private final b listener;

    public InstrumentAdapter(List<SeparationBean> beans, b listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instrument, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SeparationBean bean = beans.get(position);
        CheckBox box = holder.box;
        String name = bean.getDesc() != null ? bean.getDesc() : bean.getInstrument();
        if (bean.getStatus() == SeparationBean.STATUS_EXTRACT_ING) {
            name += " " + box.getContext().getString(R.string.extracting);
        } else if (bean.getStatus() == SeparationBean.STATUS_EXTRACT_FAIL) {
            name += " " + box.getContext().getString(R.string.extract_failed);
        }
        box.setText(name);
        box.setChecked(bean.isChecked());
        box.setEnabled(bean.getStatus() != SeparationBean.STATUS_EXTRACT_ING);
        box.setOnClickListener(v -> listener.onItemClickListener(bean, box.isChecked()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CheckBox box;

        Holder(View itemView) {
            super(itemView);
            box = itemView.findViewById(R.id.cb_instrument);
        }
    }
}
