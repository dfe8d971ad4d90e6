package security;

/** The key store that app.keystore.PrefKeyStore keeps as its shared instance. */
public class KeyStore {
}
