package keyframes;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import parser.ValueParser;

/** Lottie's KeyframesParser (package-private in the library), reached for MaterialUtils' parsers. */
public final class KeyframeParser {
    private KeyframeParser() {
    }

    /** valueParser is one of Lottie's parsers (FloatParser.INSTANCE...) or the app's own ValueParser. */
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            Object valueParser, boolean isDiscrete) throws IOException {
        try {
            Class<?> lottieParser = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Object parser = valueParser;
            if (!lottieParser.isInstance(valueParser)) {
                ValueParser own = (ValueParser) valueParser;
                parser = Proxy.newProxyInstance(lottieParser.getClassLoader(), new Class<?>[] {lottieParser},
                        (proxy, method, args) -> "parse".equals(method.getName())
                                ? own.parse((JsonReader) args[0], (Float) args[1]) : method.invoke(own, args));
            }
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                    JsonReader.class, LottieComposition.class, float.class, lottieParser, boolean.class);
            parse.setAccessible(true);
            return (List<Keyframe<T>>) parse.invoke(null, reader, composition, scale, parser, isDiscrete);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
