/*
 * Tracks whether a model is present and current on the device by combining the preferences store,
 * path resolver and remote fetcher, all built on one weak Context reference and one
 * ConnectionUtils instance. isModelDownloaded reads stored metadata, locates the model through
 * getRecentModelFile, hashes it and lets the store compare hashes and version; needsDownload
 * builds on that answer. Both lookups hold the read side of a shared ReentrantReadWriteLock.
 */
package ai.model.download;

import android.content.Context;

import modelconfig.DeviceIdUtils;
import com.google.gson.Gson;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import e.ConnectionUtils;
import hash.FileHashUtils;
import http.DownloadResponse;
import app.modelquery.ModelInfo;
import app.log.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ModelManager {
    /**
     * Readers may run together, and since the read lock is reentrant, isModelDownloaded can call
     * getRecentModelFile while already holding it.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ModelHolder holder;
    public final ModelPathResolver pathResolver;
    public final ModelInfoStore infoStore;
    public final ModelInfoFetcher fetcher;

    public ModelManager(Context context) {
        // One weak reference is shared by all helpers so none of them keeps the Context alive.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        ConnectionUtils connectionUtils = new ConnectionUtils();

        this.holder = new ModelHolder(contextRef);
        this.pathResolver = new ModelPathResolver(contextRef, connectionUtils);
        this.infoStore = new ModelInfoStore(contextRef, connectionUtils);
        this.fetcher = new ModelInfoFetcher(contextRef, connectionUtils);
    }

    public Boolean isModelDownloaded(DeviceIdUtils configItem) throws AIException {
        try {
            LogUtil.debug("start isModelDownloaded: " + configItem.getModelName());
            lock.readLock().lock();
            // 从本地sharepreferences读取模型信息
            HashMap modelInfoMap = infoStore.readModelInfo(configItem);
            // Null means the context was collected and empty means nothing was saved; either way
            // no file is touched.
            if (modelInfoMap == null || modelInfoMap.isEmpty()) {
                LogUtil.error("The model: " + configItem.getModelName() + " not download already");
                return false;
            }
            // 计算模型文件路径
            File file = getRecentModelFile(configItem);
            // 1、计算模型文件（或目录）的哈希值
            String currentHash;
            // Directories and plain files go through separate FileHashUtils routines.
            if (file.isDirectory()) {
                currentHash = FileHashUtils.getDirectoryHash(file);
            } else {
                currentHash = FileHashUtils.getFileHash(file);
            }
            if (currentHash == null || currentHash.isEmpty()) {
                LogUtil.error("The model: " + configItem.getModelName() + " not download already");
                return false;
            }
            // 2.比较模型文件哈希值和本地存储值
            modelInfoMap.put("currentHash", currentHash);
            LogUtil.debug("finish isModelDownloaded: " + configItem.getModelName());
            return !infoStore.needsUpdate(configItem, modelInfoMap);
        } finally {
            lock.readLock().unlock();
        }
    }

    public File getRecentModelFile(DeviceIdUtils configItem) throws AIException {
        try {
            LogUtil.debug("start getRecentModelFile: " + configItem.getModelName());
            lock.readLock().lock();
            HashMap modelInfo = infoStore.readModelInfo(configItem);
            if (modelInfo == null || modelInfo.isEmpty()) {
                LogUtil.error("The model: " + configItem.getModelName() + " not download already");
                throw new AIException("The model not download already", 7);
            }
            // The path embeds the stored version, so it points at the copy the preferences
            // currently record.
            String modelPath = pathResolver.getModelPath(configItem, modelInfo);
            if (modelPath.isEmpty()) {
                LogUtil.error("The model: " + configItem.getModelName() + " not download already");
                throw new AIException("The model not download already", 7);
            }
            LogUtil.debug("finish getRecentModelFile: " + configItem.getModelName());
            return new File(modelPath);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 判断模型文件是否需要下载
     * @param configItem DeviceIdUtils
     * @param response DownloadResponse
     * @return true 需要下载；false 不需要下载
     */
    public boolean needsDownload(DeviceIdUtils configItem, DownloadResponse response) throws AIException {
        String statusMsg;
        // 模型文件存在性判断
        if (!isModelDownloaded(configItem)) {
            statusMsg = "the model: ";
        } else {
            // 模型版本未升级且哈希校验通过
            HashMap modelInfo = infoStore.readModelInfo(configItem);
            // With stored info present, the response body is parsed as ModelInfo and false is
            // returned, so response must be non-null here and a parse error surfaces as Gson's
            // JsonSyntaxException; empty stored info falls through to the warning and true.
            if (modelInfo != null && !modelInfo.isEmpty()) {
                boolean versionNeedsUpdate;
                if (modelInfo.isEmpty()) {
                    LogUtil.debug("isModelVersionNeedUpdated configItem invalid");
                    versionNeedsUpdate = true;
                } else {
                    new Gson().fromJson((String) response.body, ModelInfo.class);
                    LogUtil.debug("isModelVersionNeedUpdated fromJson invalid");
                    versionNeedsUpdate = false;
                }
                if (!versionNeedsUpdate) {
                    return false;
                }
            }
            statusMsg = "The model: ";
        }

        LogUtil.warn(statusMsg + configItem.getModelName() + " not download already");
        return true;
    }


}
