// Stands in for the audio editor kit's AudioMaterialSearchPanelFragment (not in this repository), the sound effect
// panel's search page in the audio navigation graph: the search box C with its search (DispatchingClickListener 6) and
// close buttons, the hint v, the loading w, and the found effects L, shown by its adapter in list B. H(text) asks the
// materials server for the first page (J 0) of the sound effects whose name holds the text; scrolled to its end while
// more follow (I), the list loads the next page. The pages reach L through LiveDataForwarder 2, whether more follow
// through ObserverDispatcher 0, and whether a page loads through UiLiveDataObserver 1 (the search button hides). A found
// row's tap downloads the effect and adds it as a clip, a failed download is told in a toast. Also the preview player G
// and its row M of the kit's callers.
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
    /** Whether the search button shows; refreshSearch applies it. */
    public boolean searchVisible = true;
    public TextView searchButton;

    public void refreshSearch() {
        searchButton.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
    }

    /** A loaded page's rows, whether more pages follow, and whether a page loads. */
    public final androidx.lifecycle.MutableLiveData<List<Object>> rows = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> more = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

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
    public View v;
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
        rows.observe(this, new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 2));
        more.observe(this, new ui.callbacks.ObserverDispatcher(this, 0));
        loading.observe(this, new listeners.UiLiveDataObserver(this, 1));
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(requireContext());
        C = new EditText(requireContext());
        C.setSingleLine(true);
        C.setHint("搜索音效");
        searchButton = new TextView(requireContext());
        searchButton.setText("搜索");
        searchButton.setOnClickListener(new app.click.DispatchingClickListener(this, 6));
        TextView close = new TextView(requireContext());
        close.setText("关闭");
        close.setOnClickListener(new ViewClickListener(this, 2));
        bar.addView(C, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(searchButton);
        bar.addView(close);
        B = new RecyclerView(requireContext());
        B.setLayoutManager(new LinearLayoutManager(requireContext()));
        B.setAdapter(adapter);
        B.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (dy > 0 && Boolean.TRUE.equals(I) && !searching
                        && ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == L.size() - 1) {
                    load(++J);
                }
            }
        });
        TextView hint = new TextView(requireContext());
        hint.setText("Search the sound effects by name");
        v = hint;
        w = new LoadingIndicatorView(requireContext());
        page.addView(bar);
        page.addView(v);
        page.addView(w);
        page.addView(B, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    /** Searches the effects for text: the first page of the matching effects replaces the rows. */
    public void H(String text) {
        query = text;
        J = 0;
        load(0);
    }

    /** Loads page of the search; a failed page holds no rows, and no page follows it. */
    public void load(int page) {
        searching = true;
        loading.setValue(true);
        if (page == 0) {
            w.play();
        }
        MaterialServer.post("/v1/videoeditor/query/contentSearch",
                new Keyword(query, page * p_2.PAGE_SIZE, p_2.PAGE_SIZE), null, MaterialsResponse.class,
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
                        show(found, ((MaterialsResponse) response).hasNextPage == 1);
                    }

                    @Override
                    public void onError(InnerEvent event, int errorCode, String message) {
                        show(new ArrayList<>(), false);
                    }
                });
    }

    private void show(List<Object> found, boolean followed) {
        searching = false;
        more.setValue(followed);
        rows.setValue(found);
        loading.setValue(false);
    }

    /** Marks the given row as playing or not. */
    public void G(int position, boolean playing) {
        playingRow = playing ? position : -1;
    }

    static final class Keyword {
        final String keyword;
        final int offset;
        final int count;

        Keyword(String keyword, int offset, int count) {
            this.keyword = keyword;
            this.offset = offset;
            this.count = count;
        }
    }
}
