package query;

import java.util.LinkedHashMap;

import app.edit.NameValuePair;

/** The query parameters of an audio kit GET request, by name. */
public final class QueryParams {
    public final LinkedHashMap<String, NameValuePair> pairs = new LinkedHashMap<>();
}
