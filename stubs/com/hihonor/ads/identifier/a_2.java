// Stand-in for Honor's OAID SDK (com.hihonor.ads.identifier, not served): the binder types that the OAID
// service's register and unregister calls carry.
package com.hihonor.ads.identifier;

import android.os.Binder;

public final class a_2 {
    private a_2() {
    }

    /** The callback the service answers with the OAID. */
    public static class b extends Binder {
    }

    /** The registration handle given back on unregister. */
    public static class a_3 extends Binder {
    }
}
