package app.audio.separation;

import app.network.request.RequestConfig2;

/**
 * Parsed result of AlsNameRequest; it adds nothing to RequestConfig2.
 */
public final class AlsNameResp extends RequestConfig2 {
}
