package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value from Lottie JSON, scaled.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
