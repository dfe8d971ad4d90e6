// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base class of the generated bindings. A subclass keeps its own dirty flags; this class finds
 * the views of the layout, watches the observables the subclass registers, and runs
 * executeBindings when the subclass asks for a rebind.
 *
 * <p>A rebind asked for on the main thread runs at once; one asked for on another thread is
 * posted to the main thread. A rebind asked for while executeBindings runs is done right after
 * it. An included binding leaves its rebinds to the binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /**
     * View tag key under which a root view keeps its binding. View.setTag(int, Object) takes
     * only keys whose top byte is 2 or more; apps use 0x7f and the framework 0x01, so a key in
     * package 0x02 meets no resource id of this app.
     */
    private static final int BINDING_TAG_KEY = 0x02db0001;

    private static final String LAYOUT_TAG_PREFIX = "layout";

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;

    /** One slot per observable field id the subclass registers; null while nothing is there. */
    private final FieldListener[] fieldListeners;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    @Nullable
    private ViewDataBinding containingBinding;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private boolean rebindPosted;

    private boolean executing;

    private boolean rebindWhileExecuting;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkComponent(bindingComponent);
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Sets the variable with this BR id; returns false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Returns true while some expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions to the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /**
     * Called when the observable registered under localFieldId reports a change of fieldId.
     * Returns true if that made an expression dirty, which then asks for a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs executeBindings now, on the calling thread, if any expression is dirty. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * Sets the owner whose lifecycle LiveData registrations follow. Until one is set, registered
     * LiveData is not observed.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        this.lifecycleOwner = lifecycleOwner;
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.observeWith(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Runs executeBindings at once on the main thread, or posts it there from other threads. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeBindingsInternal();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    /** Keeps this binding on its root view, where getBinding and DataBindingUtil find it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** Makes an included binding leave its rebinds to this one. */
    protected void setContainedBinding(@Nullable ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Runs the pending bindings of an included binding, from within executeBindings. */
    protected static void executeBindingsOn(@Nullable ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /**
     * Watches observable under localFieldId, in place of what was there; null stops watching.
     * Returns true if the watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, @Nullable Observable observable) {
        return updateField(localFieldId, observable);
    }

    /**
     * Watches liveData under localFieldId, in place of what was there; null stops watching. The
     * LiveData is observed with the lifecycle owner once one is set. Returns true if the watched
     * object changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId,
            @Nullable LiveData<?> liveData) {
        return updateField(localFieldId, liveData);
    }

    /** Returns the color of the resource, in the theme of the view's context. */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(@Nullable Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static short safeUnbox(@Nullable Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(@Nullable Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(@Nullable Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static double safeUnbox(@Nullable Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    public static float safeUnbox(@Nullable Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed != null && boxed;
    }

    /** Inflates layoutId and returns its binding; used by the generated inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkComponent(bindingComponent));
    }

    /** Binds a root view inflated from layoutId; used by the generated bind methods. */
    protected static ViewDataBinding bind(@Nullable Object bindingComponent, View view,
            int layoutId) {
        return DataBindingUtil.bind(checkComponent(bindingComponent), view, layoutId);
    }

    /**
     * Walks the view tree under root and returns the views of the layout by index: the root
     * (tag "layout/NAME_N") and views tagged "binding_N" go to index N, views whose id is in
     * viewsWithIds to the index it maps to, and the bindings of included layouts to the indexes
     * that includes names for their parent.
     */
    protected static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent,
            View root, int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** Returns the binding kept on this root view, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    @Nullable
    private static DataBindingComponent checkComponent(@Nullable Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(
                    "The binding component must be a DataBindingComponent, not "
                            + bindingComponent.getClass().getName());
        }
        return (DataBindingComponent) bindingComponent;
    }

    private static void mapBindings(@Nullable DataBindingComponent bindingComponent, View view,
            Object[] bindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            // The root of another binding, such as a custom view that bound its own layout.
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
            } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null
                    || !bindInclude(bindingComponent, child, bindings, includes, index)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * Binds child if it is the root of a layout that includes names under parentIndex, and
     * returns whether it was.
     */
    private static boolean bindInclude(@Nullable DataBindingComponent bindingComponent,
            View child, Object[] bindings, IncludedLayouts includes, int parentIndex) {
        String[] layouts = parentIndex < includes.layouts.length
                ? includes.layouts[parentIndex] : null;
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String)) {
            return false;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        int underscore = tagString.lastIndexOf('_');
        if (!tagString.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || underscore <= slash) {
            return false;
        }
        String name = tagString.substring(slash + 1, underscore);
        for (int k = 0; k < layouts.length; k++) {
            int bindingIndex = includes.indexes[parentIndex][k];
            if (name.equals(layouts[k]) && bindings[bindingIndex] == null) {
                ViewDataBinding existing = getBinding(child);
                bindings[bindingIndex] = existing != null ? existing
                        : DataBindingUtil.bind(bindingComponent, child,
                                includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            rebindWhileExecuting = true;
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            do {
                rebindWhileExecuting = false;
                executeBindings();
            } while (rebindWhileExecuting && hasPendingBindings());
        } finally {
            executing = false;
        }
    }

    private boolean updateField(int localFieldId, @Nullable Object target) {
        FieldListener current = fieldListeners[localFieldId];
        if (current != null && current.target == target) {
            return false;
        }
        if (current != null) {
            current.stop();
            fieldListeners[localFieldId] = null;
        }
        if (target == null) {
            return current != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, target);
        fieldListeners[localFieldId] = listener;
        listener.start(lifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Watches one Observable or LiveData for one field id of a binding. It holds the binding
     * weakly, so a long-lived observable does not keep a dropped binding and its views alive.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {

        private final WeakReference<ViewDataBinding> binding;

        private final int localFieldId;

        final Object target;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void start(@Nullable LifecycleOwner owner) {
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(this);
            } else {
                observeWith(owner);
            }
        }

        void observeWith(@Nullable LifecycleOwner owner) {
            if (target instanceof LiveData) {
                LiveData<?> liveData = (LiveData<?>) target;
                liveData.removeObserver(this);
                if (owner != null) {
                    liveData.observe(owner, this);
                }
            }
        }

        void stop() {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            } else if (target instanceof LiveData) {
                ((LiveData<?>) target).removeObserver(this);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            notifyBinding(fieldId);
        }

        @Override
        public void onChanged(Object value) {
            notifyBinding(0);
        }

        private void notifyBinding(int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                stop();
            } else if (owner.fieldListeners[localFieldId] == this) {
                owner.handleFieldChange(localFieldId, target, fieldId);
            }
        }
    }

    /** The layouts included under each parent index of a binding's layout. */
    public static class IncludedLayouts {

        final String[][] layouts;

        final int[][] indexes;

        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Says that the view at parentIndex includes the named layouts, whose bindings go to
         * indexes, inflated from layoutIds.
         */
        public void setIncludes(int parentIndex, String[] layouts, int[] indexes,
                int[] layoutIds) {
            this.layouts[parentIndex] = layouts;
            this.indexes[parentIndex] = indexes;
            this.layoutIds[parentIndex] = layoutIds;
        }
    }
}
