package com.welsalia.kjzl.apis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kjzl.apis.R;

import app.audio.AudioFileWrap;

/**
 * Binding for the item_my_audio layout: the row's four action views and two variables, the click
 * listener and the AudioFileWrap being shown.
 */
public abstract class ItemMyAudioBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btn;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView edit;

    @NonNull
    public final TextView share;

    @Bindable
    protected View.OnClickListener mOnItemClickListener;

    @Bindable
    protected AudioFileWrap mViewModel;

    protected ItemMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btn,
            TextView delete, TextView edit, TextView share) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.delete = delete;
        this.edit = edit;
        this.share = share;
    }

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

    @Nullable public View.OnClickListener getOnItemClickListener() { return mOnItemClickListener; }

    public abstract void setViewModel(@Nullable AudioFileWrap viewModel);

    @Nullable public AudioFileWrap getViewModel() { return mViewModel; }

    @NonNull public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent());
     }

    @NonNull public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    @NonNull public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) { return (ItemMyAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_audio, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) { return (ItemMyAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_audio, null, false, component);
    }

    public static ItemMyAudioBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    public static ItemMyAudioBinding bind(@NonNull View view, @Nullable Object component) { return (ItemMyAudioBinding)bind(component, view, R.layout.item_my_audio);
    }
}
