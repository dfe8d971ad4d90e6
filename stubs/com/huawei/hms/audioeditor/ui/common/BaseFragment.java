// Stand-in for the HMS audio editor kit's panel base (com.huawei.hms.audioeditor.ui.common.BaseFragment):
// inflates the layout, then binds views, view models, data and listeners. The panels override it under
// two naming schemes, the kit's shrunk letters (l, j, A, x, y, E) and readable names (getLayoutId,
// bindViews, ...); each readable step defaults to its letter step. The fields: n the activity, p its
// view model factory, q the nav controller.
package com.huawei.hms.audioeditor.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class BaseFragment extends Fragment {
    public FragmentActivity n;
    public ViewModelProvider.Factory p;
    public NavController q;

    public int l() {
        return 0;
    }

    public void j(View view) {
    }

    public void A() {
    }

    public void x() {
    }

    public void y() {
    }

    /** After an edit of the project: it is no longer saved. */
    public void k(com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel viewModel) {
        viewModel.dirty = true;
        viewModel.saved.postValue(false);
    }

    /** Back inside a panel returns to the previous destination instead of closing the host. */
    public void E() {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new androidx.activity.OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (q == null || !q.popBackStack()) {
                            setEnabled(false);
                            requireActivity().onBackPressed();
                        }
                    }
                });
    }

    /** A stand-in panel's plain control: a word, its taps to listener, drawn in the colour of its state (selected or
     *  not). */
    public static android.widget.TextView word(android.content.Context context, CharSequence text,
            View.OnClickListener listener) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(text);
        view.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context,
                com.huawei.hms.audioeditor.ui.R.color.main_tab_text));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        return view;
    }

    /** A stand-in panel's page: a column in the base's empty page. */
    public static android.widget.LinearLayout column(View view) {
        android.widget.LinearLayout page = new android.widget.LinearLayout(view.getContext());
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        ((ViewGroup) view).addView(page);
        return page;
    }

    /** A stand-in panel's list: a row of the adapter's items, in parent. */
    public static androidx.recyclerview.widget.RecyclerView row(ViewGroup parent,
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        androidx.recyclerview.widget.RecyclerView list =
                com.huawei.hms.videoeditor.ui.common.BaseFragment.list(parent.getContext(), adapter);
        parent.addView(list);
        return list;
    }

    public int getLayoutId() {
        return l();
    }

    public void bindViews(View view) {
        j(view);
    }

    public void initViewModel() {
        A();
    }

    public void initData() {
        x();
    }

    public void bindListeners() {
        y();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n = requireActivity();
        p = n.getDefaultViewModelProviderFactory();
        try {
            q = NavHostFragment.findNavController(this);
        } catch (IllegalStateException noHost) {
            q = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A kit panel with no layout here (l() 0) shows an empty page.
        View view = getLayoutId() == 0 ? new android.widget.FrameLayout(inflater.getContext())
                : inflater.inflate(getLayoutId(), container, false);
        bindViews(view);
        initViewModel();
        initData();
        bindListeners();
        return view;
    }
}
