package com.google.gson.internal;

import deviceid.DeviceIdProvider;

/** Compiler-merged class (not Gson); here the device-id provider of last resort, which has no id. */
public final class j_2 implements DeviceIdProvider {
    @Override
    public boolean isSupported() {
        return false;
    }

    /** The video kit's shared state that its editor screen clears to 0 when the split layout shows. */
    public static int p;

    /** The folder name the audio kit's AI models are kept under (its model store's name). */
    public static String e(modelconfig.DeviceIdUtils model) {
        return "audioeditorkit";
    }
}
