package com.ralvenex.liandianqi;

import android.media.MediaCodec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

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
        boolean interrupted = Thread.interrupted();
        try {
            return super.native_dequeueInputBuffer(timeoutUs);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Implementation
    @Override
    protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        boolean interrupted = Thread.interrupted();
        try {
            return super.native_dequeueOutputBuffer(info, timeoutUs);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
