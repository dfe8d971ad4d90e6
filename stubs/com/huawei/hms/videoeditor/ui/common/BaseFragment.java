// Stands in for the video editor kit's BaseFragment (not in this repository): the host activity s, the closed flag o and the key r.
package com.huawei.hms.videoeditor.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

import model.ColumnItem;

public class BaseFragment extends Fragment {
    public static final int x = 0;
    public FragmentActivity s;
    public boolean o;
    public Long r;

    /** A row of words, each tap told to the listener at the word's place. */
    public static LinearLayout buttons(Context context, String[] words, View.OnClickListener... taps) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < words.length; i++) {
            row.addView(word(context, words[i], taps[i]));
        }
        return row;
    }

    /** The parts one under another, each as wide as the panel and height high. */
    public static LinearLayout stack(Context context, int height, View... parts) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (View part : parts) {
            root.addView(part, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return root;
    }

    /** The parts side by side, the one at grow (if any) taking the room the others leave. */
    public static LinearLayout row(Context context, int grow, View... parts) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < parts.length; i++) {
            if (i == grow) {
                row.addView(parts[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                row.addView(parts[i]);
            }
        }
        return row;
    }

    /** A horizontal list of adapter's rows. */
    public static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter) {
        return list(context, adapter, RecyclerView.HORIZONTAL);
    }

    /** A list of adapter's rows laid out in orientation (RecyclerView.HORIZONTAL or VERTICAL). */
    public static RecyclerView list(Context context, RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.setAdapter(adapter);
        return list;
    }

    /** Fills tabs with a tab per column, its name on it; a tap shows the column (its id), and the first is shown. */
    public static void columnTabs(LinearLayout tabs, List<ColumnItem> columns, Consumer<String> show) {
        tabs.removeAllViews();
        for (ColumnItem column : columns) {
            TextView tab = new TextView(tabs.getContext());
            tab.setText(column.columnName);
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(tapped -> show.accept(column.columnId));
            tabs.addView(tab);
        }
        if (!columns.isEmpty()) {
            show.accept(columns.get(0).columnId);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        s = requireActivity();
    }

    /** The editor the panel is open over. */
    protected com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity host() {
        return (com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) s;
    }

    /** A control with a word on it, tapped through listener. */
    public static android.widget.TextView word(Context context, String text, android.view.View.OnClickListener listener) {
        android.widget.TextView word = new android.widget.TextView(context);
        word.setText(text);
        word.setPadding(16, 16, 16, 16);
        word.setOnClickListener(listener);
        return word;
    }

    /** A panel: its content (when there is one) over a row of controls. */
    public static android.view.View panel(Context context, android.view.View content, android.view.View... controls) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(context);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        if (content != null) {
            root.addView(content);
        }
        root.addView(row(context, -1, controls));
        return root;
    }

    @Override
    public void onDestroyView() {
        o = true;
        super.onDestroyView();
    }
}
