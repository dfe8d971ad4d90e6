// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

import java.io.Serializable;

/** An observable boolean. set notifies the callbacks with field id 0 when the value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
