package settings;

/** Stands for EasyPhotos' picker settings (com.huantansheng.easyphotos.setting.Setting): the flags the callbacks read. */
public final class Setting {
    /** Query width, height and orientation with each photo. */
    public static boolean queryDimensions = false;
    /** The picker was opened for the camera only. */
    public static boolean cameraOnly = false;
    /** How many photos may be picked. */
    public static int count = 1;

    private Setting() {
    }
}
