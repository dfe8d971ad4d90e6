// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates and binds data-binding layouts. The binding classes come from the app's mapper and
 * the mappers it depends on; see MergedDataBinderMapper.
 */
public class DataBindingUtil {

    @Nullable
    private static DataBinderMapper mapper;

    @Nullable
    private static DataBindingComponent defaultComponent;

    private DataBindingUtil() {
    }

    /** Returns the component used when a caller passes none; null until one is set. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static void setDefaultComponent(@Nullable DataBindingComponent component) {
        defaultComponent = component;
    }

    /**
     * Inflates layoutId and returns its binding, or null if no mapper knows the layout. With
     * attachToParent, the views added to parent are bound.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int firstNewChild = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            return bindToAddedViews(bindingComponent, parent, firstNewChild, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Sets the activity's content to layoutId and returns the binding of the added views. */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
            int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        return bindToAddedViews(defaultComponent, content, 0, layoutId);
    }

    /**
     * Returns the binding of a layout's root view: the one already made for it, or a new one.
     * Throws if the view is not the root of a data-binding layout.
     */
    @Nullable
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        return bind(root, defaultComponent);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? getMapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) getMapper().getDataBinder(bindingComponent, root, layoutId);
    }

    /** Returns the binding whose root is this view, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * Returns the binding of the layout that contains view, looking at view and then at its
     * parents, or null if that layout has no binding.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(@NonNull View view) {
        View current = view;
        while (current != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(current);
            if (binding != null) {
                return (T) binding;
            }
            Object tag = current.getTag();
            if (tag instanceof String && ((String) tag).startsWith("layout")
                    && ((String) tag).endsWith("_0")) {
                // The root of a layout that was never bound.
                return null;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
            View root, int layoutId) {
        return (T) getMapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(
            @Nullable DataBindingComponent bindingComponent, ViewGroup parent, int start,
            int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return (T) getMapper().getDataBinder(bindingComponent, roots, layoutId);
    }

    private static synchronized DataBinderMapper getMapper() {
        if (mapper == null) {
            mapper = MergedDataBinderMapper.forApp();
        }
        return mapper;
    }
}
