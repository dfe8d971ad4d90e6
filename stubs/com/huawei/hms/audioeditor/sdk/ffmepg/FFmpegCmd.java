// Stand-in for the HMS audio editor SDK's native FFmpeg command (libffmpeg, not served): no converter
// is here, so every command fails with exit code 1.
package com.huawei.hms.audioeditor.sdk.ffmepg;

public final class FFmpegCmd {
    /** The SDK's log level. */
    public static int a = 0;

    private FFmpegCmd() {
    }

    public static int run(int argc, String[] argv) {
        return 1;
    }
}
