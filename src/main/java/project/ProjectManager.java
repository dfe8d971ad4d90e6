/*
 * Produces EditTask objects for the editor. A task is either new and stamped with the current
 * time, or rebuilt from the JSON file whose path a LocalRecord stores under the project id.
 * loadProject falls back to newProject when the id is empty, when the lookup is skipped, when
 * nothing matches, or when reading or parsing fails with the two caught exceptions, so on these
 * paths callers get a task rather than null. Holder keeps one shared instance.
 */
package project;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

import app.audio.model.EditTask;
import app.json.GsonProvider;
import app.util.EditorHelper;
import app.utils.AppUtils;
import database.Endpoint;
import query.Query;
import record.LocalRecord;
import settings.Settings;
import storage.DataStore;
import app.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工程文件管理类
 */
public final class ProjectManager {
    /**
     * Sets filePath to the current local time in the pattern yyyyMMdd-HHmmss, which gives a
     * 15-character name with one-second resolution. createTime and progress both get the current
     * millisecond clock.
     */
    public static EditTask newProject(String projectId) {
        LogUtil.debug("createNewProject " + projectId);
        EditTask task = new EditTask(projectId);
        Date now = new Date();
        now.setTime(System.currentTimeMillis());
        String fileName = new SimpleDateFormat("yyyyMMdd-HHmmss").format(now);
        LogUtil.debug("generateProjectName is " + fileName);
        task.filePath = fileName;
        task.createTime = System.currentTimeMillis();
        task.progress = System.currentTimeMillis();
        return task;
    }

    /**
     * 获取工程对象
     *
     * @param projectId 工程ID
     * @return 工程对象
     */
    public EditTask loadProject(String projectId) {
        LogUtil.debug("getProjectByProjectId " + projectId);
        // 为空则新建
        if (TextUtils.isEmpty(projectId)) {
            String id = EditorHelper.generateRandomId();
            LogUtil.debug("createProject projectId " + id);
            return newProject(id);
        }

        EditTask project = null;
        // 从本地记录的工程文件中加载
        if (null != store.contextRef.get()) {
            try {
                List<Query.Condition> conditions = new ArrayList<>();
                Endpoint typeCondition = Settings.MuxerCallback.endpoint;
                conditions.add(new Query.Condition(typeCondition, projectId));
                List<LocalRecord> projectInfos = DataStore.Holder.INSTANCE.query(LocalRecord.class, conditions);
                // When several records share the project id, only the first one is read.
                if (projectInfos != null && projectInfos.size() > 0) {
                    String path = projectInfos.get(0).filePath;
                    String json = FileUtil.readFile(new File(path));
                    project = new Gson().fromJson(json, EditTask.class);
                }
            } catch (JsonSyntaxException e) {
                LogUtil.debug("JsonSyntaxException ");
            } catch (IOException e) {
                StringBuilder sb = AppUtils.newStringBuilder("按条件查询本地数据失败：");
                AppUtils.appendIoExceptionMessage(e, sb);
            }
        }

        // Unlike the empty-id path, this fallback keeps the requested projectId.
        if (null == project) {
            return newProject(projectId);
        }
        return project;
    }

    // 持久存储句柄
    public final GsonProvider store;

    public ProjectManager() {
        new WeakReference<>(HAEEditorLibraryApplication.getContext());
        this.store = new GsonProvider();
    }

    /**
     * The JVM creates INSTANCE the first time Holder is used, so construction is lazy and happens
     * once.
     */
    public static final class Holder {
        public static final ProjectManager INSTANCE = new ProjectManager();
    }
}
