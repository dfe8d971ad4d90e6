package com.ralvenex.liandianqi;

import android.media.MediaCodec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.function.IntSupplier;

/**
 * Robolectric's codec as a device's acts: a device's codec does not look at the calling thread's interrupt flag, while
 * Robolectric's answers "try again later" at once on an interrupted thread, so a decode loop on a cancelled task (the
 * waveform's, whose task is cancelled with interruption) would never reach the end of its stream. The flag is set
 * aside for the call and put back after it.
 */
@Implements(MediaCodec.class)
public class DeviceMediaCodecShadow extends ShadowMediaCodec {
    @Implementation
    @Override
    protected int native_dequeueInputBuffer(long timeoutUs) {
        return ignoringInterrupt(() -> super.native_dequeueInputBuffer(timeoutUs));
    }

    @Implementation
    @Override
    protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        return ignoringInterrupt(() -> super.native_dequeueOutputBuffer(info, timeoutUs));
    }

    private static int ignoringInterrupt(IntSupplier call) {
        boolean interrupted = Thread.interrupted();
        try {
            return call.getAsInt();
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
