// Stands in for the HMS audio editor SDK's settings (not served): the play mode read around a volume change.
package audio;

public final class AudioSettings {
    public static int mode;
}
