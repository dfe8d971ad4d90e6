package com.google.gson.internal;

import app.net.event.InnerEvent;
import app.net.event.InnerResponse;

/**
 * Message converter of one request kind: event to HTTP request, reply text to response.
 */
public abstract class n_2 {
    /** Builds the HTTP request (a network.request.HttpRequest) for the event. */
    public abstract Object m(InnerEvent event);

    /** Parses the reply text. */
    public abstract InnerResponse p(String text);

    /** Hook after parsing. */
    public abstract void j(InnerEvent event, InnerResponse response);

    /** A new empty response of this kind. */
    public abstract InnerResponse buildResponse();
}
