// Stand-in for the HMS network kit's error converter (not served): b turns a file manager error into the
// NetworkException the caller's listener receives.
package gb;

import com.huawei.hms.network.file.api.exception.NetworkException;
import com.huawei.hms.network.file.core.FileManagerException;

public final class c_2 {
    public static NetworkException b(FileManagerException e) {
        return new NetworkException(e.getMessage(), e);
    }
}
