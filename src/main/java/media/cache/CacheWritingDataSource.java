/*
 * DataSource that reads from an upstream source and copies every byte it returns into a cache
 * DataSink. open opens upstream and then, for non-empty data, the sink. read forwards each
 * positive chunk to the sink and counts down bytesRemaining. close shuts upstream and then the
 * sink. Headers and URI pass straight through from upstream.
 */
package media.cache;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CacheWritingDataSource implements DataSource {
    public final DataSource upstream;
    public final DataSink cacheSink;

    /**
     * Length reported by upstream.open, reduced by each read unless it is C.LENGTH_UNSET; zero
     * makes read report end of input.
     */
    public long bytesRemaining;
    /**
     * True only after open has started the sink, so close never closes a sink that was not opened.
     */
    public boolean sinkOpen;

    public CacheWritingDataSource(DataSource upstream, CacheDataSink cacheSink) {
        this.upstream = upstream;
        this.cacheSink = Objects.requireNonNull(cacheSink);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long length = upstream.open(dataSpec);
        bytesRemaining = length;
        // Zero-length data skips the sink entirely, and later reads return end of input at once.
        if (length == 0) {
            return 0;
        }
        // When the request had no length but upstream reported one, the sink gets a spec bounded
        // to it: a reported length of 1000 gives a 1000-byte subrange from the same start.
        if (dataSpec.length == C.LENGTH_UNSET && length != C.LENGTH_UNSET) {
            dataSpec = dataSpec.subrange(0, length);
        }
        // Set before cacheSink.open, so a close after a failed sink open still attempts to close
        // the sink.
        sinkOpen = true;
        cacheSink.open(dataSpec);
        return bytesRemaining;
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            CacheDataSink.CacheDataSinkException, IOException {
        DataSink sink = cacheSink;
        // The finally block closes the sink even when upstream.close throws.
        try {
            upstream.close();
        } finally {
            if (sinkOpen) {
                sinkOpen = false;
                sink.close();
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // An unset length never counts down to zero, so such streams end only when upstream itself
        // returns end of input.
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int bytesRead = upstream.read(buffer, offset, readLength);
        // End-of-input and zero counts are returned without writing anything to the sink.
        if (bytesRead > 0) {
            cacheSink.write(buffer, offset, bytesRead);
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= bytesRead;
            }
        }
        return bytesRead;
    }
}
