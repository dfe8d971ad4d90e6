package device;

/**
 * Base of the text bodies of the kits' requests (text.encoding.Utf8Text); toString() gives the text.
 */
public abstract class DeviceIdUtils {
}
