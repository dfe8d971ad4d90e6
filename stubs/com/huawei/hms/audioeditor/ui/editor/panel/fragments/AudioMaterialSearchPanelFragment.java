// Stands in for the audio editor kit's AudioMaterialSearchPanelFragment (not in this repository): the found effects L with
// adapter K, the list v, loading w, the page J, the preview player G and its row M.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;

import java.util.ArrayList;

public class AudioMaterialSearchPanelFragment extends BaseFragment {
    /** Under LiveDataDispatcher 0's names: the rows (L), their adapter with the rows downloading and the chosen row, and
     *  whether a search result is shown. */
    public static class Adapter extends com.huawei.hms.videoeditor.ui.common.KitRowsAdapter {
        public final java.util.Set<String> loadingKeys = new java.util.HashSet<>();
        public int selectedIndex = -1;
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
    public final ArrayList<Object> items = L;
    public RecyclerView.Adapter<?> K;
    public View v;
    public LoadingIndicatorView w;
    public MediaPlayer G;
    public int J;
    public int M = -1;
    public int playingRow = -1;
    /** The search box C and the last text searched. */
    public android.widget.EditText C;
    public String query;

    /** Searches the effects for text. */
    public void H(String text) {
        query = text;
    }

    /** Marks the given row as playing or not. */
    public void G(int position, boolean playing) {
        playingRow = playing ? position : -1;
    }
}
