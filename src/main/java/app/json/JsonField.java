package app.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a request event; serialize = false keeps it out of the JSON body.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    boolean serialize() default true;

    /** Gson exclusion of the fields marked serialize = false. */
    ExclusionStrategy SKIP = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            JsonField mark = field.getAnnotation(JsonField.class);
            return mark != null && !mark.serialize();
        }

        @Override
        public boolean shouldSkipClass(Class<?> cls) {
            return false;
        }
    };
}
