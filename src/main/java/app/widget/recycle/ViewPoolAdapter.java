/*
 * Keeps a ViewGroup's children matched to a list of items: callers change items and then call
 * updateViews. That call moves surplus views into a pool of up to 12, or adds pooled or newly
 * created ones, and then binds item i to view i. Subclasses supply createView and bindView, and
 * may use onViewRecycled to reset a view before it is pooled.
 */
package app.widget.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;

import com.qmuiteam.qmui.R;

import java.util.ArrayList;

public abstract class ViewPoolAdapter<T, V extends View> {
    /**
     * Created lazily by the first recycle; until then updateViews always creates new views.
     */
    public Pools.SimplePool recycledPool;
    public final ViewGroup parent;
    public final ArrayList items = new ArrayList();
    public final ArrayList views = new ArrayList();

    public ViewPoolAdapter(ViewGroup viewGroup) {
        this.parent = viewGroup;
    }

    public abstract void bindView(T t, V v, int i);

    public final void clear() {
        this.items.clear();
        recycleViews(this.views.size());
    }

    public abstract V createView(ViewGroup viewGroup);

    public void onViewRecycled(V v) {
    }

    public final void recycleViews(int i) {
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        // Removes from the end of views until i views are gone or none remain, e.g. 5 views with i
        // = 2 drops indices 4 and 3.
        while (size > 0 && i > 0) {
            size--;
            View view2 = (View) arrayList.remove(size);
            if (this.recycledPool == null) {
                this.recycledPool = new Pools.SimplePool(12);
            }
            // Views tagged as not cacheable are removed without going back to the pool
            Object tag = view2.getTag(R.id.qmui_view_can_not_cache_tag);
            // If onViewRecycled or the pool's release fails, for example because the view is
            // already pooled, the view is not reused but is still detached below.
            if (tag == null || !((Boolean) tag).booleanValue()) {
                try {
                    onViewRecycled((V) view2);
                    this.recycledPool.release(view2);
                } catch (Exception unused) {
                }
            }
            this.parent.removeView(view2);
            i--;
        }
    }

    public final T getItem(int i) {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return null;
        }
        if (i < 0 || i >= arrayList.size()) {
            return null;
        }
        return (T) arrayList.get(i);
    }

    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    public final void updateViews() {
        View acquire;
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        ArrayList arrayList2 = this.views;
        int size2 = arrayList2.size();
        ViewGroup viewGroup = this.parent;
        // With 3 views and 5 items, two views are taken from the pool or created; with 5 views and
        // 3 items, recycleViews(2) runs.
        if (size2 > size) {
            recycleViews(size2 - size);
        } else if (size2 < size) {
            for (int i = 0; i < size - size2; i++) {
                Pools.SimplePool simplePool = this.recycledPool;
                if (simplePool != null) {
                    acquire = (View) simplePool.acquire();
                } else {
                    acquire = null;
                }
                if (acquire == null) {
                    acquire = createView(viewGroup);
                }
                viewGroup.addView(acquire);
                arrayList2.add(acquire);
            }
        }
        // Every item is rebound on each call, including views that already showed it.
        for (int index = 0; index < size; index++) {
            bindView((T) arrayList.get(index), (V) arrayList2.get(index), index);
        }
        viewGroup.invalidate();
        viewGroup.requestLayout();
    }
}
