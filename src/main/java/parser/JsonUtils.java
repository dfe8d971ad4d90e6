package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** A number, or the first number of an array (the rest is skipped). */
    public static float valueFromObject(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
