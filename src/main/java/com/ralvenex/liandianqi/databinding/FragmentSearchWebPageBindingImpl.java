/*
 * Provides the concrete binding for fragment_search_web_page. A static table gives each view id a
 * slot in the array that mapBindings fills, and the private constructor casts those slots into the
 * typed fields. Since the layout binds no variables, the dirty flag only tracks whether a rebind
 * is pending: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.ralvenex.liandianqi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;

public class FragmentSearchWebPageBindingImpl extends FragmentSearchWebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so webview gets slot 1 and web_progress gets slot 2, which makes
        // the array size 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.web_progress, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentSearchWebPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each tagged or mapped view into a
        // 3-element array, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchWebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the web_progress slot and bindings[1] is the webview slot. The order
        // matches the base constructor, which takes webProgress first.
        super(bindingComponent, root, 0
            , (com.welsalia.common.module.web.WebProgress) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping.
        this.rootFrame.setTag(null);
        // Links root to this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x1, and
        // hasPendingBindings is true until the scheduled executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and returns true for any variableId, including when the value is null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so the method only clears the flag under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
