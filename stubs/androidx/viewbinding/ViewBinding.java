// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {

    /** Returns the outermost view of the layout. */
    @NonNull
    View getRoot();
}
