/*
 * Single-method source of an HVECut for callers needing one.
 */
package callback;

import com.huawei.hms.videoeditor.sdk.bean.HVECut;

public interface CutProvider {
    HVECut getCut();
}
