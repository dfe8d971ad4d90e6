// Stand-in for CameraX's ImageSaver (androidx.camera:camera-core, not served): b is its lambda that reports the
// saved file; here it only records it.
package androidx.camera.core;

import java.io.File;

public class ImageSaver {
    public File savedFile;

    public static void b(ImageSaver saver, File file) {
        saver.savedFile = file;
    }
}
