// Stand-in for the HMS secure SDK's trust manager built from a bundled BKS store (SecureX509TrustManager):
// the store is read and closed; trust is left to the platform's defaults.
package tf;

import java.io.IOException;
import java.io.InputStream;

public class KeyStoreLoader {
    public KeyStoreLoader(InputStream store) throws IOException {
        store.close();
    }
}
