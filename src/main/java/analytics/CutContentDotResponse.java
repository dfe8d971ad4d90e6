/*
 * Response type for the cut-content dot request that adds nothing to RequestConfig2.
 */
package analytics;

import app.request.RequestConfig2;

public final class CutContentDotResponse extends RequestConfig2 {
}
