// Stand-in for the HMS video editor UI's graffiti panel (not in this repository): its view model A, which takes the
// panel's events (v) and holds the saved flag S. Back (the app's ViewClickListener 10) sets S and closes the panel;
// Done (ParamClickListener 9) hands A the save event and closes it.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.graffiti.g_2;
import com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener;

import app.editor.click.ViewClickListener;

public class GraffitiFragment extends BaseFragment {
    public Model A = new Model();

    public static class Model {
        public final MutableLiveData<Boolean> S = new MutableLiveData<>();
        /** The kit's handling of the panel event (saving the drawing) is not here: the event is only kept. */
        public g_2 last;

        public void v(g_2 event) {
            last = event;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return panel(inflater.getContext(), null, word(inflater.getContext(), "Back", new ViewClickListener(this, 10)),
                word(inflater.getContext(), "Done", new ParamClickListener(this, 9)));
    }
}
