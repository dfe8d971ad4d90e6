package app.analytics3;

/** Stands for the HiAnalytics SDK's on/off state; the SDK is on. */
public enum SdkState {
    INSTANCE;

    public boolean isEnabled() {
        return true;
    }
}
