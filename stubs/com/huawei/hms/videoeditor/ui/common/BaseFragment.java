// Stands in for the video editor kit's BaseFragment (not in this repository): the host activity s, the closed flag o and the key r.
package com.huawei.hms.videoeditor.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    public static final int x = 0;
    public FragmentActivity s;
    public boolean o;
    public Long r;

    /** A row of words, each tap told to the listener at the word's place. */
    public static LinearLayout buttons(Context context, String[] words, View.OnClickListener... taps) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < words.length; i++) {
            TextView button = new TextView(context);
            button.setText(words[i]);
            button.setPadding(16, 16, 16, 16);
            button.setOnClickListener(taps[i]);
            row.addView(button);
        }
        return row;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        s = requireActivity();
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
        android.widget.LinearLayout row = new android.widget.LinearLayout(context);
        for (android.view.View control : controls) {
            row.addView(control);
        }
        root.addView(row);
        return root;
    }

    @Override
    public void onDestroyView() {
        o = true;
        super.onDestroyView();
    }
}
