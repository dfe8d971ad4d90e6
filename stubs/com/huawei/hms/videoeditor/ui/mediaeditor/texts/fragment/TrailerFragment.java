// Stands in for the video editor kit's TrailerFragment (not in this repository): the closing text's panel, opened by the
// app's menu handler (UiChangeObserver 8, menu 104206) for the ending clip's text picked on the preview. Its text box is
// the editor's text field, whose words become the closing text; the field's focus is the keyboard shown, which the
// app's DispatchingObserver 14 follows while D (shown) is set: the panel y is sized from the host B's inset w0 and the
// timeline locked, and when the keyboard goes (Done takes the focus) the timeline is reset and the panel left.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;

public class TrailerFragment extends BaseFragment {
    /** The host's layout: the bottom inset w0. */
    public static class Host {
        public int w0;
    }

    public final Host B = new Host();
    public View y;
    public boolean D;
    /** The keyboard shown (the text box has the focus). */
    public final MutableLiveData<Boolean> keyboard = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        y = word(inflater.getContext(), "Done", View::requestFocus);
        y.setFocusableInTouchMode(true);
        root.addView(y);
        return root;
    }

    /** Shows the text field for the closing text picked, whose typed words become its text, and starts typing. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D = true;
        keyboard.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.DispatchingObserver(this, 14));
        host().C.L.observe(getViewLifecycleOwner(), text -> {
            a_2 picked = host().menu.A.picked.getValue();
            com.huawei.hms.videoeditor.sdk.lane.b lane = host().editor.m().w;
            if (picked != null && picked.a instanceof HVEWordAsset && lane != null && !text.isEmpty()) {
                HVEWordAsset closing = (HVEWordAsset) picked.a;
                host().editText(lane, closing.index, text, closing.j0.value);
            }
        });
        host().showTextInput();
        host().textField.setOnFocusChangeListener((field, focused) -> keyboard.setValue(focused));
        host().textField.requestFocus();
    }

    /** Gives the text field back to the editor, closed. */
    @Override
    public void onDestroyView() {
        host().textField.setOnFocusChangeListener(null);
        host().Q();
        super.onDestroyView();
    }
}
