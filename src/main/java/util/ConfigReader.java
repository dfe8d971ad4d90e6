package util;

/** The file and emptiness helpers under the name the upload body uses. */
public final class ConfigReader extends FileHelper {
    private ConfigReader() {
    }
}
