/*
 * Serves three roles chosen by constructor and recorded in kind: model path building, a dubbing
 * request that serializes to JSON, and an empty instance. config and baseDir are untyped, so each
 * method casts them to the types its role expects. getModelPath needs the String base directory of
 * kind 0, while toJson needs the dubbing types, or nulls, of kinds 1 and 2.
 */
package ai.model.download;

import android.content.Context;

import com.google.gson.internal.j_2;
import e.ConnectionUtils;
import device.cpu.PhoneTypeDetector;
import dubbing.DubbingConfig;
import modelconfig.DeviceIdUtils;
import net.DubbingText;
import app.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 0: model path resolver (config = ConnectionUtils, baseDir = model root path);
 * kind 1: dubbing request (config = DubbingText, baseDir = DubbingConfig).
 */
public final class ModelPathResolver {
    public final int kind;
    public Object config;
    public Object baseDir;

    /**
     * Leaves both fields null, so toJson yields empty strings for data and config and toString
     * falls back to Object's.
     */
    public ModelPathResolver() {
        kind = 2;
    }

    public ModelPathResolver(DubbingText data, DubbingConfig dubbingConfig) {
        kind = 1;
        this.config = data;
        this.baseDir = dubbingConfig;
    }

    public ModelPathResolver(WeakReference<Context> contextRef, ConnectionUtils connectionUtils) {
        kind = 0;
        this.config = connectionUtils;
        Context context = contextRef.get();
        String canonicalPath;
        // If the context was collected or canonicalisation fails, the base directory is the empty
        // string and every resolved path starts with the separator.
        if (context != null) {
            try {
                canonicalPath = context.getNoBackupFilesDir().getCanonicalPath();
            } catch (IOException e) {
                LogUtil.error("getModelRootPath failed");
                canonicalPath = "";
            }
        } else {
            canonicalPath = "";
        }
        baseDir = canonicalPath;
    }

    /**
     * 获取模型文件全路径
     * @param configItem DeviceIdUtils
     * @param modelInfoMap 本地模型配置信息
     * @return String 模型文件全路径-[模型根目录/com.huawei.hms.audioeditor.ai.download.目录名/audioeditorkit-ModelName-精度-modelVersion]
     */
    public String getModelPath(DeviceIdUtils configItem, HashMap modelInfoMap) {
        String dir = j_2.e(configItem);
        // A missing stored version appears as the text null. For example, model m, precision P and
        // version 3 give a final segment of the fixed prefix followed by -m-P-3.
        String version = PhoneTypeDetector.getPrecision(configItem.getModelName()) + "-" + (String) modelInfoMap.get(configItem.getModelName() + "-model-version");
        String appendStr = "audioeditorkit-" + configItem.getModelName() + "-" + version;
        // Joins the base directory, a fixed prefix extended by the segment from j_2.e, and the
        // version segment, each separated by File.separator.
        String fullPath = (String) baseDir + File.separator + "com.huawei.hms.audioeditor.ai.download." + dir;
        if (appendStr != null && !appendStr.isEmpty()) {
            fullPath += File.separator + appendStr;
        }
        return fullPath;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        DubbingText data = (DubbingText) this.config;
        Object configValue = "";
        Object dataValue;
        // A null text or language becomes an empty string rather than being left out of the JSON.
        if (data == null) {
            dataValue = "";
        } else {
            JSONObject dataObject = new JSONObject();
            dataValue = dataObject;
            String text = (String) data.text;
            dataObject.put("text", text == null ? "" : text);
            String language = (String) data.language;
            dataObject.put("language", language == null ? "" : language);
        }
        object.put("data", dataValue);
        DubbingConfig dubbingConfig = (DubbingConfig) this.baseDir;
        // Without a DubbingConfig, the config entry is an empty string, not an empty object.
        if (dubbingConfig != null) {
            JSONObject configObject = new JSONObject();
            configValue = configObject;
            configObject.put("type", dubbingConfig.type);
            configObject.put("outputEncoderFormat", dubbingConfig.outputEncoderFormat);
            configObject.put("speed", dubbingConfig.speed);
            configObject.put("volume", dubbingConfig.volume);
            configObject.put("pitch", dubbingConfig.pitch);
        }
        object.put("config", configValue);
        return object;
    }

    @Override
    public String toString() {
        // Only kind 1 prints its fields; other kinds use Object's default.
        switch (kind) {
            case 1:
                return "AiDubbingRequest{data=" + (DubbingText) config + ", config=" + (DubbingConfig) baseDir + '}';
            default:
                return super.toString();
        }
    }
}
