/*
 * Response type that adds no fields to RequestConfig2.
 */
package app.audio.separation;

import app.network.request.RequestConfig2;

public final class EmptyResp extends RequestConfig2 {
}
