/*
 * Binds track n of its owner o to at most one of o's sample queues and serves readiness, errors,
 * reads and skips from that queue. b() must run once while p is -1; it either claims a queue index
 * from o.X in o.e0, or sets p to the end-of-stream-only or mapping-error state. Each other method
 * checks p before touching any queue. readData also trims chunks from the head of o.A and, for the
 * queue at o.O, merges the read format with the format of the chunk it came from.
 */
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.q0_2;
import com.google.android.exoplayer2.r0_2;

import java.util.ArrayList;
import java.util.Objects;

import chunk.Chunk;

import util.Util;

import source.SampleQueue;
import source.SampleStream;

/**
 * A {@link SampleStream} that forwards operations to a {@link q}.
 */
public final class n_2 implements SampleStream {

    public final q o;
    /**
     * Track index into o.X and the group lookup o.V.a(n).
     */
    public final int n;

    /**
     * Index of the bound sample queue, or -1 while unbound, -2 if no sample queue could be mapped
     * (reported as an error) and -3 if the stream has no sample queue and only signals end of stream.
     */
    public int p;

    public n_2(q o, int n) {
        this.o = o;
        this.n = n;
        p = -1;
    }

    /**
     * Binding runs once; the state check fails on any later call. A queue already marked in o.e0
     * yields -2, so no two streams read the same queue. A missing queue (-1) yields -3 only when
     * o.W contains the group o.V.a(n).
     */
    public void b() {
        util.Assertions.checkState(p == -1);
        o.v();
        int sampleQueueIndex = o.X[n];
        if (sampleQueueIndex == -1) {
            if (o.W.contains(o.V.a(n))) {
                p = -3;
            } else {
                p = -2;
            }
        } else if (!o.e0[sampleQueueIndex]) {
            o.e0[sampleQueueIndex] = true;
            p = sampleQueueIndex;
        } else {
            p = -2;
        }
    }

    @Override
    public boolean isReady() {
        // A -3 stream is always ready so its end of stream can be read; unbound and failed streams
        // never are.
        return p == -3 || (p != -1 && p != -2 && !o.C() && o.I[p].isReady(o.k0));
    }

    @Override
    public void maybeThrowError() throws SampleQueueMappingException {
        // The mapping error is built from field y of the first element of o.V.a(n).q_3. A bound
        // stream rethrows its queue's error after o.E().
        if (p == -2) {
            o.v();
            throw new SampleQueueMappingException(
                    o
                            .V
                            .a(n)
                            .q_3[0]
                            .y);
        } else if (p == -1) {
            o.E();
        } else if (p != -3) {
            o.E();
            o.I[p].maybeThrowError();
        }
    }

    @Override
    public int readData(r0_2 formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Sets flag 4 on the buffer and returns -4 on every call, without using any queue.
        if (p == -3) {
            buffer.e(4);
            return -4;
        }
        if (p == -1 || p == -2 || o.C()) {
            return -3;
        }
        ArrayList<k_2> mediaChunks = o.A;
        if (!mediaChunks.isEmpty()) {
            // Drop leading chunks that no enabled sample queue still reads from.
            int discardToIndex;
            // Stops at the last chunk, so at least one chunk stays and get(0) below cannot fail.
            // Example: uids [7, 8, 9] with every enabled queue reading a sample from chunk 8:
            // index 0 is not read, index 1 is, so only chunk 7 is removed.
            for (discardToIndex = 0; discardToIndex < mediaChunks.size() - 1; discardToIndex++) {
                int chunkUid = mediaChunks.get(discardToIndex).k;
                boolean stillRead = false;
                for (int i = 0; i < o.I.length; i++) {
                    if (o.e0[i]) {
                        SampleQueue queue = o.I[i];
                        int readSourceId;
                        // Reads position, length and ids under the queue's lock so they belong to
                        // one state; at the end of the queue the upstream id is used instead of an
                        // array entry.
                        synchronized (queue) {
                            int relativeIndex = queue.getRelativeIndex(queue.readPosition);
                            readSourceId = queue.readPosition != queue.length
                                    ? queue.sourceIds[relativeIndex] : queue.upstreamSourceId;
                        }
                        if (readSourceId == chunkUid) {
                            stillRead = true;
                            break;
                        }
                    }
                }
                if (stillRead) {
                    break;
                }
            }
            Util.removeRange(0, discardToIndex, mediaChunks);
            Chunk currentChunk = mediaChunks.get(0);
            q0_2 trackFormat = currentChunk.trackFormat;
            // o.x.b is called only when the head chunk's format differs from o.T, and o.T is then
            // updated, so each change is passed on once.
            if (!trackFormat.equals(o.T)) {
                o.x.b(o.o, trackFormat, currentChunk.trackSelectionReason, currentChunk.trackSelectionData,
                        currentChunk.startTimeUs);
            }
            o.T = trackFormat;
        }
        // While the head chunk's K is false, nothing is read and -3 is returned.
        if (!mediaChunks.isEmpty() && !mediaChunks.get(0).K) {
            return -3;
        }
        int result = o.I[p].read(formatHolder, buffer, readFlags, o.k0);
        // After -5, formatHolder.b must hold a format, and requireNonNull fails otherwise.
        if (result == -5) {
            q0_2 format = Objects.requireNonNull(formatHolder.b);
            if (p == o.O) {
                SampleQueue queue = o.I[p];
                int readSourceId;
                synchronized (queue) {
                    int relativeIndex = queue.getRelativeIndex(queue.readPosition);
                    readSourceId = queue.readPosition != queue.length
                            ? queue.sourceIds[relativeIndex] : queue.upstreamSourceId;
                }
                int chunkIndex = 0;
                // Finds the held chunk whose uid matches the queue's read position; if none
                // matches, o.S is used and must not be null.
                while (chunkIndex < mediaChunks.size() && mediaChunks.get(chunkIndex).k != readSourceId) {
                    chunkIndex++;
                }
                q0_2 manifestFormat;
                if (chunkIndex < mediaChunks.size()) {
                    manifestFormat = mediaChunks.get(chunkIndex).trackFormat;
                } else {
                    manifestFormat = Objects.requireNonNull(o.S);
                }
                format = format.g(manifestFormat);
            }
            formatHolder.b = format;
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        // Unbound, failed and end-of-stream-only streams, and any call while o.C() is true, skip
        // nothing.
        if (p == -1 || p == -3 || p == -2 || o.C()) {
            return 0;
        }
        SampleQueue sampleQueue = o.I[p];
        int skipCount = sampleQueue.getSkipCount(positionUs, o.k0);
        ArrayList<k_2> mediaChunks = o.A;
        k_2 lastMediaChunk = mediaChunks.isEmpty() ? null : mediaChunks.get(mediaChunks.size() - 1);
        // While the last chunk's K is false, the skip is capped at lastMediaChunk.g(p) minus the
        // absolute read index. Example: first index 100, read position 5, g(p) 110, queue allows
        // 20: min(20, 110 - 105) = 5.
        if (lastMediaChunk != null && !lastMediaChunk.K) {
            int bufferedSampleCount = sampleQueue.absoluteFirstIndex + sampleQueue.readPosition;
            skipCount = Math.min(skipCount, lastMediaChunk.g(p) - bufferedSampleCount);
        }
        sampleQueue.skip(skipCount);
        return skipCount;
    }
}
