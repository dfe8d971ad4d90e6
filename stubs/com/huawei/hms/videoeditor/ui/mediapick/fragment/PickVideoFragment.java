// Stands in for the HMS video editor UI kit's video pick page (the kit is not served): the paged
// list adapter, the text style title and the preview state its observers update.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class PickVideoFragment extends BaseFragment {
    /** The media rows, paged. */
    public static class Adapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {
        public Adapter() {
            super(new DiffUtil.ItemCallback<Object>() {
                @Override
                public boolean areItemsTheSame(@NonNull Object a, @NonNull Object b) {
                    return a == b;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Object a, @NonNull Object b) {
                    return a.equals(b);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }

    /** The preview's loading state (n). */
    public static class Preview {
        public final MutableLiveData<Boolean> n = new MutableLiveData<>();
    }

    /** The preview's title (s) and its view (n). */
    public static class TitleHolder {
        public String s;
        public View n;
    }

    public final Adapter u = new Adapter();
    public String x = "";
    public final Preview w = new Preview();
    public final TitleHolder v = new TitleHolder();
}
