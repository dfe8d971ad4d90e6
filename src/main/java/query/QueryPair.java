package query;

import app.edit.NameValuePair;

/** One query parameter of an audio kit GET request. */
public final class QueryPair extends NameValuePair {
    public QueryPair(String name, String value) {
        super(name, value);
    }
}
