package query;

import java.util.LinkedHashMap;

/** The query parameters of an audio kit GET request, by name. */
public final class QueryParams {
    public final LinkedHashMap<String, QueryPair> pairs = new LinkedHashMap<>();
}
