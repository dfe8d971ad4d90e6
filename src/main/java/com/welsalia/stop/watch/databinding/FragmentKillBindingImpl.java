package com.welsalia.stop.watch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.stop.watch.R;
import com.welsalia.stop.watch.vm.KillVm;

import java.util.List;

import di.DiffBindingAdapters;

/**
 * Binds fragment_kill: the platform grid shows the view model's items, with its row layout,
 * comparisons and click hooks. Local field 0 observes viewModel.items.
 */
public class FragmentKillBindingImpl extends FragmentKillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fg_kill_bg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.ll_tutorial, 5);
        sViewsWithIds.put(R.id.clock_time, 6);
        sViewsWithIds.put(R.id.tv_select_type, 7);
        sViewsWithIds.put(R.id.tv_add, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentKillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentKillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.welsalia.stop.watch.view.ClockTimeView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((KillVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KillVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<List<Object>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KillVm viewModel = mViewModel;
        MutableLiveData<List<Object>> viewModelItems = null;
        adapter.ItemSource<Object> viewModelCreateItemDiffer = null;
        kotlin.jvm.functions.Function2<Object, Object, Boolean> viewModelItemsTheSame = null;
        kotlin.jvm.functions.Function2<Object, Object, Boolean> viewModelContentsTheSame = null;
        kotlin.jvm.functions.Function2<Integer, Object, kotlin.Unit> viewModelOnItemChangedCallback = null;
        kotlin.jvm.functions.Function2<Integer, Object, kotlin.Unit> viewModelOnItemInsertedCallback = null;
        kotlin.jvm.functions.Function4<ViewDataBinding, Integer, Object, androidx.recyclerview.widget.RecyclerView.ViewHolder, kotlin.Unit> viewModelBindItemCallback = null;
        int viewModelMaxSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    viewModelCreateItemDiffer = viewModel.createItemDiffer();
                    viewModelItemsTheSame = viewModel.getItemsTheSame();
                    viewModelContentsTheSame = viewModel.getContentsTheSame();
                    viewModelOnItemChangedCallback = viewModel.getOnItemChangedCallback();
                    viewModelOnItemInsertedCallback = viewModel.getOnItemInsertedCallback();
                    viewModelBindItemCallback = viewModel.getBindItemCallback();
                    viewModelMaxSize = viewModel.getMaxSize();
                }
                updateLiveDataRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DiffBindingAdapters.bindItems(this.mboundView1, viewModelItems, viewModelCreateItemDiffer, viewModelItemsTheSame, viewModelContentsTheSame, viewModelOnItemChangedCallback, viewModelOnItemInsertedCallback, viewModelMaxSize, viewModelBindItemCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
