// Stands in for the video editor kit's TextTemplateItemFragment (not in this repository): the template rows G with adapter D,
// the list A, loading B and the page J.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.ArrayList;

public class TextTemplateItemFragment extends BaseFragment {
    public final ArrayList<Object> G = new ArrayList<>();
    /** The rows' adapter; its cells take their context from the list they are shown in. */
    public final com.huawei.hms.videoeditor.ui.material.MaterialAdapter D =
            new com.huawei.hms.videoeditor.ui.material.MaterialAdapter(null, 0, G);
    public View A;
    public LoadingIndicatorView B;
    public int J;
    /** The empty and loading views, the error text and the content view. */
    public View emptyView;
    public androidx.core.widget.ContentLoadingProgressBar loadingView;
    public android.widget.TextView textView;
    public View contentView;
    /** The template view model. */
    public final com.huawei.hms.videoeditor.ui.common.e_2 E = new com.huawei.hms.videoeditor.ui.common.e_2();
    /** The error view y, the column H and the page model F: d asks for the column's page. */
    public View y;
    public String H;
    public final Model F = new Model();

    public static class Model {
        public String column;
        public int page;

        public void d(String column, int page) {
            this.column = column;
            this.page = page;
        }
    }
    /** The row listener: onDownload(position) fetches the row's template. */
    public interface TemplateItemListener extends com.huawei.hms.videoeditor.ui.material.MaterialAdapter.ItemListener {
        void onDownload(int position);
    }

    // The kit's static the template pages read before building a page; it holds no state here.
    public static int N;
    /** I: whether more templates may load. */
    public Boolean I;
}
