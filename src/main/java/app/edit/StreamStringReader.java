package app.edit;

import com.google.android.exoplayer2.source.hls.s_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a reply body into text and keeps the text.
 */
public final class StreamStringReader {
    public String text;

    public String readString(s_2 metrics, InputStream stream, String charset) throws IOException {
        if (stream == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        text = out.toString(charset == null ? "UTF-8" : charset);
        return text;
    }
}
