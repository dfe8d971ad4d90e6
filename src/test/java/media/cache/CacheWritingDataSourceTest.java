package media.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bytes read through the source come out unchanged and are written into the cache. */
@RunWith(RobolectricTestRunner.class)
public class CacheWritingDataSourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readThroughFillsCache() throws Exception {
        byte[] media = new byte[1000];
        for (int i = 0; i < media.length; i++) {
            media[i] = (byte) i;
        }
        SimpleCache cache = new SimpleCache(folder.newFolder(), new NoOpCacheEvictor(),
                new StandaloneDatabaseProvider(RuntimeEnvironment.getApplication()));
        CacheWritingDataSource source = new CacheWritingDataSource(new ByteArrayDataSource(media),
                new CacheDataSink(cache, C.LENGTH_UNSET));
        DataSpec spec = new DataSpec.Builder().setUri(Uri.parse("test://clip")).setKey("clip").build();

        // the cache's writer holds the span while it writes, as a cache data source would
        com.google.android.exoplayer2.upstream.cache.CacheSpan span = cache.startReadWrite("clip", 0L, 1000L);
        assertEquals(1000L, source.open(spec));
        byte[] read = new byte[1000];
        int total = 0;
        int n;
        while ((n = source.read(read, total, read.length - total)) != C.RESULT_END_OF_INPUT) {
            total += n;
        }
        source.close();
        cache.releaseHoleSpan(span);

        assertArrayEquals(media, read);
        assertEquals(1000L, cache.getCachedBytes("clip", 0L, 1000L));
        cache.release();
    }
}
