// Stands in for the audio editor kit's AudioMaterialSearchPanelFragment (not in this repository), the sound effect
// panel's search page in the audio navigation graph: the search box C with its search and close buttons, and the
// found effects L, shown by its adapter in list B. H(text) asks the materials server for the sound effects whose name
// holds the text; a found row's tap downloads the effect and adds it as a clip, a failed download is told in a toast.
// Also the page J, the preview player G and its row M, and the loading w of the kit's callers.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.viewmodel.p_2;
import com.huawei.hms.audioeditor.ui.viewmodel.MaterialsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.bravevel.gateway.CacheHolder;
import app.editor.click.ViewClickListener;
import app.listeners.UpdateObserver;
import app.materials.model.IxleZaContent;
import app.materials2.MaterialServer;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import app.separation.MaterialsCallback;
import app.separation.MaterialsClient;
import device.DeviceUtils;
import ixleza.IxleZaColumnResp;
import ixleza.MaterialsDownLoadUrlResp;
import material.MaterialItem;
import materiallist.MaterialsResponse;
import toast.ToastMaker;
import ui.callbacks.LiveDataDispatcher;
import ui.callbacks.UiChangeObserver;

public class AudioMaterialSearchPanelFragment extends BaseFragment {
    /** Under LiveDataDispatcher 0's names: the rows (L), their adapter with the rows downloading and the chosen row.
     *  Each row shows the effect's name and its download progress; a tap chooses it. */
    public class Adapter extends RecyclerView.Adapter<RViewHolder> {
        public List<Object> rows = new ArrayList<>();
        public final java.util.Set<String> loadingKeys = new java.util.HashSet<>();
        public int selectedIndex = -1;

        @NonNull
        @Override
        public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RViewHolder holder = new RViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_adapter_sound_effect_item, parent, false));
            holder.itemView.setOnClickListener(view -> choose(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name))
                    .setText(((IxleZaContent) rows.get(position)).materialName);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    public final Adapter adapter = new Adapter();
    /** The shared timeline view model (j adds a downloaded effect as a clip). */
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 F;
    /** The downloads of found effects, and the chosen effect (n) that is used once it is here. */
    public p_2 downloads;
    public MaterialsViewModel chosen;
    /** Whether a search is running (set by H, cleared when its rows are shown). */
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

    /** The chosen row's effect is here: the row redraws and the effect is used. */
    public void updateItem(int index, Object item) {
        adapter.notifyItemChanged(index);
        choose(index);
    }

    /**
     * A found row's tap: an effect already downloaded is used (chosen.selectedMaterial: back to the edit menu, then added as a
     * clip); else its address is asked for if it has none and it is downloaded (progress to UpdateObserver 1, the end
     * to LiveDataDispatcher 0, which hands the chosen row to updateItem).
     */
    public void choose(int position) {
        if (position < 0 || position >= L.size()) {
            return;
        }
        IxleZaContent item = (IxleZaContent) L.get(position);
        adapter.selectedIndex = position;
        if (!TextUtils.isEmpty(item.localPath)) {
            chosen.selectedMaterial.setValue(item);
            return;
        }
        if (!adapter.loadingKeys.add(item.materialId)) {
            return;
        }
        if (!TextUtils.isEmpty(item.downloadUrl)) {
            downloads.d(position, item);
            return;
        }
        CacheHolder address = new CacheHolder(0);
        address.materialId = item.materialId;
        address.type = "sound_effect";
        MaterialsClient.enabled = true;
        MaterialsClient.requestDownloadUrl(address, new MaterialsCallback() {
            @Override
            public void onResult(Object result) {
                item.downloadUrl = ((MaterialsDownLoadUrlResp) result).downloadUrl;
                downloads.d(position, item);
            }

            @Override
            public void onResponse(IxleZaColumnResp result) {
                onResult(result);
            }

            @Override
            public void onError(Exception exception) {
                adapter.loadingKeys.remove(item.materialId);
            }
        });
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
        downloads = new ViewModelProvider(this, p).get(p_2.class);
        chosen = new ViewModelProvider(this, p).get(MaterialsViewModel.class);
        downloads.s.observe(this, new UpdateObserver(this, 1));
        downloads.q.observe(this, new LiveDataDispatcher(this, 0));
        // A failed download, as the sound effect page takes it: the row may be tapped again, and a toast says so.
        downloads.r.observe(this, update -> {
            adapter.loadingKeys.remove(update.getMaterialId());
            ToastMaker.makeText(n, Toast.LENGTH_SHORT, getString(DeviceUtils.isTablet() ? R.string.text_to_audio_error_8
                    : R.string.text_to_audio_error_2)).show();
        });
        chosen.selectedMaterial.observe(this, new UiChangeObserver(this, 0));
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
        searching = false;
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
