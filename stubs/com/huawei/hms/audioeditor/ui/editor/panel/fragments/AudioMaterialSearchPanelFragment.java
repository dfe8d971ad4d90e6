// Stands in for the audio editor kit's AudioMaterialSearchPanelFragment (not in this repository), the sound effect
// panel's search page in the audio navigation graph: the search box C with its search and close buttons, and the
// found effects L, shown by adapter in list B. H(text) asks the materials server for the sound effects whose name
// holds the text. Also the page J, the preview player G and its row M and the loading w of the kit's callers.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import java.util.ArrayList;

import app.editor.click.ViewClickListener;
import app.materials.model.IxleZaContent;
import app.materials2.MaterialServer;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import material.MaterialItem;
import materiallist.MaterialsResponse;

public class AudioMaterialSearchPanelFragment extends BaseFragment {
    /** Under LiveDataDispatcher 0's names: the rows (L), their adapter with the rows downloading and the chosen row, and
     *  whether a search result is shown. Each row shows the effect's name. */
    public static class Adapter extends com.huawei.hms.videoeditor.ui.common.KitRowsAdapter {
        public final java.util.Set<String> loadingKeys = new java.util.HashSet<>();
        public int selectedIndex = -1;

        @NonNull
        @Override
        public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ((TextView) holder.itemView).setText(((IxleZaContent) rows.get(position)).materialName);
        }
    }

    public final Adapter adapter = new Adapter();
    /** The shared timeline view model (j adds a downloaded effect as a clip). */
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 F;
    public boolean searching;
    /** Whether the search box shows; refreshSearch applies it to C. */
    public boolean searchVisible = true;

    public void refreshSearch() {
        if (C != null) {
            C.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }
    }

    /** Runs the last search again. */
    public void reloadList() {
        H(query);
    }

    /** Redraws the row at index. */
    public void updateItem(int index, Object item) {
        adapter.notifyItemChanged(index);
    }

    public final ArrayList<Object> L = new ArrayList<>();
    /** I: whether the search may load more; Q: the kit's constant. */
    public static final int Q = 0;
    public Boolean I;
    /** The result rows. */
    public RecyclerView B;
    public LoadingIndicatorView w;
    public MediaPlayer G;
    public int J;
    public int M = -1;
    public int playingRow = -1;
    /** The search box C and the last text searched. */
    public EditText C;
    public String query;

    {
        adapter.rows = L;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        F = new ViewModelProvider(requireActivity(), p).get(com.huawei.hms.audioeditor.ui.viewmodel.t_2.class);
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(requireContext());
        C = new EditText(requireContext());
        C.setSingleLine(true);
        C.setHint("搜索音效");
        TextView search = new TextView(requireContext());
        search.setText("搜索");
        search.setOnClickListener(view -> H(C.getText().toString().trim()));
        TextView close = new TextView(requireContext());
        close.setText("关闭");
        close.setOnClickListener(new ViewClickListener(this, 2));
        bar.addView(C, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(search);
        bar.addView(close);
        B = new RecyclerView(requireContext());
        B.setLayoutManager(new LinearLayoutManager(requireContext()));
        B.setAdapter(adapter);
        page.addView(bar);
        page.addView(B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    /** Searches the effects for text: the matching effects replace the rows, none when the search fails. */
    public void H(String text) {
        query = text;
        searching = true;
        MaterialServer.post("/v1/videoeditor/query/contentSearch", new Keyword(text), null, MaterialsResponse.class,
                new ResultListener<InnerEvent, InnerResponse>() {
                    @Override
                    public void onSuccess(InnerEvent event, InnerResponse response) {
                        ArrayList<Object> found = new ArrayList<>();
                        for (MaterialItem item : ((MaterialsResponse) response).contentList) {
                            IxleZaContent row = new IxleZaContent();
                            row.materialId = item.contentId;
                            row.materialName = item.contentName;
                            row.downloadUrl = item.downloadUrl;
                            row.duration = item.duration;
                            found.add(row);
                        }
                        show(found);
                    }

                    @Override
                    public void onError(InnerEvent event, int errorCode, String message) {
                        show(new ArrayList<>());
                    }
                });
    }

    private void show(ArrayList<Object> found) {
        L.clear();
        L.addAll(found);
        adapter.notifyDataSetChanged();
    }

    /** Marks the given row as playing or not. */
    public void G(int position, boolean playing) {
        playingRow = playing ? position : -1;
    }

    static final class Keyword {
        final String keyword;

        Keyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
