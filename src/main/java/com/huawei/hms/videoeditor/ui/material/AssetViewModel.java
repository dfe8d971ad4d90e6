/*
 * Bridges events from a shared EffectCallback into LiveData fields that the UI observes. The
 * constructor creates EffectCallback.instance on first use and installs this view model's
 * MaterialCallback on it. The most recently constructed view model is therefore the one that
 * receives events. Each callback method posts its argument with postValue, so events can arrive on
 * any thread while observers see them on the main thread.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.materials.listeners.EffectCallback;
import app.materials.listeners.EffectResult;
import materials.MaterialCallback;
import app.media.TextStyleHolder;

import java.util.ArrayList;
import java.util.List;

import material.MaterialItem;

public class AssetViewModel extends AndroidViewModel {
    public final MutableLiveData<List<MaterialItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<TextStyleHolder> state = new MutableLiveData<>();
    public final MutableLiveData<EffectResult> status = new MutableLiveData<>();
    public EffectCallback manager;
    /**
     * Each method forwards its argument unchanged to one LiveData. postValue keeps only the latest
     * value that arrives before the main thread runs, so some intermediate progress percentages
     * can be skipped.
     */
    public MaterialCallback callback = new MaterialCallback() {
        @Override
        public void onLoadingChanged(boolean isShow) {
            loading.postValue(isShow);
        }

        @Override
        public void onProgress(int percent) {
            progress.postValue(percent);
        }

        @Override
        public void onStyleLoaded(TextStyleHolder state) {
            AssetViewModel.this.state.postValue(state);
        }

        @Override
        public void onResult(EffectResult status) {
            AssetViewModel.this.status.postValue(status);
        }

        @Override
        public void onDataLoaded(ArrayList list) {
            items.postValue(list);
        }
    };

    public AssetViewModel(@NonNull Application application) {
        super(application);
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from replacing the instance another thread has just created.
        if (EffectCallback.instance == null) {
            synchronized (EffectCallback.class) {
                if (EffectCallback.instance == null) {
                    EffectCallback.instance = new EffectCallback(application);
                }
            }
        }
        manager = EffectCallback.instance;
        if (manager != null) {
            // This overwrites any callback set by an earlier view model, so only this one receives
            // events from now on.
            manager.callback = callback;
        }
    }

    @Override
    public final void onCleared() {
        // This view model's own references are dropped, and manager.callback is detached only if
        // it still points at this view model.
        super.onCleared();
        if (manager != null && manager.callback == callback) {
            manager.callback = null;
        }
        this.callback = null;
        this.manager = null;
    }
}
