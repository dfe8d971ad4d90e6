// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

import java.io.Serializable;

/** An observable long. set notifies the callbacks with field id 0 when the value changes. */
public class ObservableLong extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private long value;

    public ObservableLong(long value) {
        this.value = value;
    }

    public long get() {
        return value;
    }

    public void set(long value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
