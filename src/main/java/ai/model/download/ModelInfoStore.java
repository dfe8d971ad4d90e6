/*
 * Reads stored metadata for one model from private SharedPreferences and judges whether the local
 * copy is stale. readModelInfo gathers the values, and the caller adds a freshly computed
 * "currentHash" to that same map before passing it to needsUpdate.
 */
package ai.model.download;

import e.ConnectionUtils;
import modelconfig.DeviceIdUtils;
import app.log.LogUtil;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelInfoStore {
    public final WeakReference<Context> contextRef;
    public final ConnectionUtils config;

    public ModelInfoStore(WeakReference<Context> contextRef, ConnectionUtils connectionUtils) {
        this.contextRef = contextRef;
        this.config = connectionUtils;
    }

    /**
     * Looks up three keys derived from the model name, e.g. m, m-model-version and m-hash. Empty
     * values are dropped, so a model never saved gives an empty map, while a collected context
     * gives null.
     */
    public HashMap readModelInfo(DeviceIdUtils configItem) {
        List<String> importantItems = new ArrayList<>();
        importantItems.add(configItem.getModelName());
        importantItems.add(configItem.getModelName() + "-model-version");
        importantItems.add(configItem.getModelName() + "-hash");
        Context context = contextRef.get();
        if (context == null) {
            LogUtil.error("isModelExist context is invaild");
            return null;
        }
        // 创建或者获取SharedPreferences存储区，并设置权限为私有
        SharedPreferences sp = context.getSharedPreferences("com.huawei.hms.audioeditor.ai.download.audioeditorkit", Context.MODE_PRIVATE);
        HashMap<String, String> modelInfoMap = new HashMap<>();
        for (String item : importantItems) {
            String value = sp.getString(item, "");
            if (value != null && !value.isEmpty()) {
                modelInfoMap.put(item, value);
            }
        }
        return modelInfoMap;
    }

    /**
     * Expects the caller to have added "currentHash". A missing or empty current or stored hash,
     * any mismatch between them, or a missing stored version means an update is needed.
     */
    public boolean needsUpdate(DeviceIdUtils configItem, HashMap modelInfoMap) {
        // Checked first, so an empty map needs no key lookups.
        if (modelInfoMap.isEmpty()) {
            LogUtil.debug("isModelFileNeedUpdate configItem invalid");
            return true;
        }
        String currentHash = (String) modelInfoMap.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            LogUtil.debug("isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        // The stored hash key is the model name plus -hash, the same key readModelInfo reads.
        String originHash = (String) modelInfoMap.get(configItem.getModelName() + "-hash");
        if (originHash == null || originHash.isEmpty()) {
            LogUtil.debug("isModelFileNeedUpdate originHash invalid");
            return true;
        }
        // 比较当前文件的哈希值与本地sharepreferences中记录的值
        if (!originHash.equals(currentHash)) {
            return true;
        }
        String curLocalVersion = (String) modelInfoMap.get(configItem.getModelName() + "-model-version");
        // String comparison against "1", not numeric: "0" or "05" still needs an update, while
        // "1", "2" or "10" does not; a missing version always does.
        return curLocalVersion == null || curLocalVersion.compareTo(String.valueOf(1)) < 0;
    }
}
