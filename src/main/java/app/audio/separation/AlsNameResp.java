package app.audio.separation;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

import app.network.request.RequestConfig2;

/**
 * Parsed result of AlsNameRequest: the instruments the service separates.
 */
public final class AlsNameResp extends RequestConfig2 {
    public List<SeparationBean> instruments;
}
