// Stands for the OAID library's (Android_CN_OAID, JitPack, not served) device-id provider interface.
package deviceid;

public interface DeviceIdProvider {
    /** Whether this phone's vendor id service answers. */
    boolean isSupported();
}
