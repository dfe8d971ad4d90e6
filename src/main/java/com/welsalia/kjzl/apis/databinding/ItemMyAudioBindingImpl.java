package com.welsalia.kjzl.apis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.audio.AudioFileEntity;
import app.audio.AudioFileWrap;

/**
 * Dirty bits: 0x1 isPlaying changed, 0x2 isOperating changed, 0x4 listener set, 0x8 view model
 * set, 0x10 full invalidate.
 */
public class ItemMyAudioBindingImpl extends ItemMyAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public ItemMyAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 is the view model's isPlaying and local id 1 its
        // isOperating.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.btn.setTag(null);
        this.delete.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            // 28 is onItemClickListener and 37 viewModel; any other id returns false.
            if (28 == variableId) {
                setOnItemClickListener((View.OnClickListener) variable);
            }
            else if (37 == variableId) {
                setViewModel((AudioFileWrap) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AudioFileWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsOperating((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOperating(ObservableBoolean ViewModelIsOperating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        View.OnClickListener onItemClickListener = mOnItemClickListener;
        AudioFileWrap viewModel = mViewModel;
        AudioFileEntity viewModelAudioFileEntity = null;
        java.lang.String viewModelAudioFileEntityName = null;
        java.lang.String dateUtilsFormatElapsedTimeViewModelAudioFileEntityDuration1000 = null;
        ObservableBoolean viewModelIsPlaying = null;
        boolean viewModelIsPlayingGet = false;
        ObservableBoolean viewModelIsOperating = null;
        boolean viewModelIsOperatingGet = false;
        int viewModelIsOperatingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.audioFileEntity
                        viewModelAudioFileEntity = viewModel.getAudioFileEntity();
                    }
                    if (viewModelAudioFileEntity != null) {
                        // read viewModel.audioFileEntity.name
                        viewModelAudioFileEntityName = viewModelAudioFileEntity.getName();
                        // read DateUtils.formatElapsedTime(viewModel.audioFileEntity.duration / 1000)
                        dateUtilsFormatElapsedTimeViewModelAudioFileEntityDuration1000 = android.text.format.DateUtils.formatElapsedTime(viewModelAudioFileEntity.getDuration() / 1000);
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                    updateRegistration(0, viewModelIsPlaying);
                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.get()
                        viewModelIsPlayingGet = viewModelIsPlaying.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOperating
                        viewModelIsOperating = viewModel.isOperating();
                    }
                    updateRegistration(1, viewModelIsOperating);
                    if (viewModelIsOperating != null) {
                        // read viewModel.isOperating.get()
                        viewModelIsOperatingGet = viewModelIsOperating.get();
                    }
                    // read viewModel.isOperating.get() ? View.VISIBLE : View.GONE
                    viewModelIsOperatingViewVISIBLEViewGONE = ((viewModelIsOperatingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1
            this.btn.setOnClickListener(onItemClickListener);
            this.delete.setOnClickListener(onItemClickListener);
            this.edit.setOnClickListener(onItemClickListener);
            this.mboundView0.setOnClickListener(onItemClickListener);
            this.share.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            this.btn.setSelected(viewModelIsPlayingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAudioFileEntityName);
            TextViewBindingAdapter.setText(this.mboundView2, dateUtilsFormatElapsedTimeViewModelAudioFileEntityDuration1000);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1
            this.mboundView3.setVisibility(viewModelIsOperatingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPlaying
        flag 1 (0x2L): viewModel.isOperating
        flag 2 (0x4L): onItemClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
