package app.analytics.base;

import android.os.Bundle;

import java.util.LinkedHashMap;

import util.GsonHelper;

/**
 * An editor usage event: its type, id and parameters, reported through analytics2.Analytics.
 */
public abstract class BaseEvent implements Cloneable {
    public abstract int getType();

    public abstract String getEventId();

    public abstract LinkedHashMap<String, String> getParams();

    public abstract Bundle getBundle();

    /** The parameters as JSON. */
    public String getJson() {
        return GsonHelper.toJson(getParams());
    }
}
