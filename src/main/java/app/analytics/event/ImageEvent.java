/*
 * Reports one image file per call. reportImage reads only the file header to get the MIME type,
 * fills size and contentId, marks the result as a success and hands the event to Analytics.
 * Nothing is cached between calls.
 */
package app.analytics.event;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import app.analytics.AnalyticsSdk;
import analytics2.Analytics;
import app.log.LogUtil;
import app.utils.AppUtils;

import java.util.LinkedHashMap;

/**
 * 图片文件类
 */
public final class ImageEvent extends BaseEvent {
    /**
     * 文件唯一ID
     */
    public String contentId = "local";

    /**
     * 图片编码格式
     */
    public String imageFormat;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 处理结果
     */
    public int result;

    /**
     * 结果码
     */
    public String resultCode;

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 上报图片类数据
     */
    public static void reportImage(String contentId, String mPath) {
        // A null or empty path is logged and returns without a report.
        if (TextUtils.isEmpty(mPath)) {
            LogUtil.logInfo("mPath is null");
            return;
        }
        ImageEvent imageEvent = new ImageEvent();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeFile read only the header, so no pixel memory is
            // allocated; if the file cannot be decoded, outMimeType stays null and that null is
            // reported.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            imageEvent.imageFormat = options.outMimeType;
        } catch (Exception e) {
            LogUtil.logInfo("image is not bitmap");
            return;
        }

        if (!AppUtils.isEmptyString(contentId)) {
            imageEvent.contentId = contentId;
        }
        // Every report sent from here carries resultCode "0" and result 1.
        imageEvent.resultCode = "0";
        imageEvent.size = AnalyticsSdk.getFileSize(mPath);
        imageEvent.setResult(1);
        Analytics.INSTANCE.report(imageEvent);
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = AnalyticsCore.getInstance().createBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "video-editor-sdk:1.1.0.305");
        return bundle;
    }

    @Override
    public final LinkedHashMap<String, String> getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("contentId", contentId);
        map.put("imageFormat", imageFormat);
        map.put("size", String.valueOf(size));
        map.put("result", String.valueOf(result));
        map.put("resultCode", resultCode);
        return map;
    }

    @Override
    public final String getEventId() {
        return "10005";
    }

    public void setResult(int result) {
        this.result = result;
    }

}
