/*
 * Records analytics events through one analytics instance registered under the "VideoEdit" tag.
 * report stores the application context and calls doInitialize. The first time a non-empty service
 * URL comes back from GRS, doInitialize passes it to executeInitialize, which builds oper and
 * maint configs from the first URL. It registers a VideoEditSettings for the tag in ConfigManager
 * and ServiceRegistry and puts it in TagInstanceHolder. If the holder is still empty, report looks
 * the tag up in ConfigManager's map; once it has an instance it calls doOnEvent to check and queue
 * the event, then doReport for the same type. All shared state lives in static singletons, so
 * setup done here is visible to every later call in the process.
 */
package analytics2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import app.edit.UserState;
import app.edit.ServiceRegistry;
import app.edit.AppInfo;
import app.edit.SdkVersionTask;
import app.edit.AnalyticsReporter;
import app.edit.ConfigHolder;
import app.edit.ExportOptions;
import app.edit.ConfigManager;
import app.edit.EventRecord;
import app.edit.EventReporter;
import app.edit.ConfigManager2;
import app.edit.ContextManager;
import app.edit.PrefUtils;
import app.edit.VideoEditSettings;
import app.edit.EventConfig;
import app.edit.Logger2;

import app.render.gl2.GlUtil;

import app.log.LogUtil;

import app.analytics.base.BaseEvent;

import network.GrsUtils;

import strings.RandomStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach one eagerly created INSTANCE; its fields keep the setup state between report
 * calls.
 */
public final class Analytics {

    /**
     * Replaced with the library's application context on every report call.
     */
    public Context context;
    /**
     * Filled with a random UUID on the first report call and kept after that.
     */
    public String instanceId;
    /**
     * Set to true as soon as a non-empty service URL is obtained, before executeInitialize runs.
     * After that, doInitialize does no more setup in this object and returns true.
     */
    public volatile boolean initialized;

    public static volatile Analytics INSTANCE = new Analytics();

    public Analytics() {
        initialized = false;
        instanceId = null;
    }

    /**
     * Record an analysis and statistics event
     *
     * @param event event object
     */
    public void report(BaseEvent event) {
        boolean isInit = true;
        // The application context is stored rather than a component context, so it is not tied to
        // the screen that reported the event.
        context = HVEEditorLibraryApplication.getContext().getApplicationContext();
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
        }
        // Returns false only when setup has not yet succeeded and either the URL lookup was empty
        // or executeInitialize rejected its input. In that case the event is dropped.
        isInit = doInitialize(context);
        if (!isInit) {
            LogUtil.logInfo("HA initializ fail!");
            return;
        }
        TagInstanceHolder h2 = TagInstanceHolder.INSTANCE;
        int type = event.getType();
        String eventId = event.getEventId();
        LinkedHashMap<String, String> params = event.getParams();
        Objects.toString(params);
        int logLevel = LogUtil.level;
        // The holder stays null when executeInitialize skipped registration, for example because
        // the tag already existed. The instance is then fetched from ConfigManager's map by tag.
        if (h2.instance == null) {
            ConcurrentHashMap<String, VideoEditSettings> configs = ConfigManager.getInstance().configs;
            VideoEditSettings found;
            if (configs.containsKey("VideoEdit")) {
                Logger2.debug();
                found = configs.get("VideoEdit");
            } else {
                Logger2.warnLog("HianalyticsSDK", "getInstanceByTag(): TAG: VideoEdit not found.");
                found = null;
            }
            // May store null. The event is then not recorded, and only the debug log below runs.
            h2.instance = found;
        }
        // The event is recorded before the report for its type is triggered, so the report can
        // include it.
        if (h2.instance != null) {
            doOnEvent(type, eventId, params);
            doReport(type);
        }
        // Runs whether or not an instance was found. The params are serialized with Gson only for
        // this log line.
        LogUtil.logDebug("type: " + event.getType() + ", event id:" + event.getEventId() + ", "
                + new Gson().toJson(event.getParams()));
    }

    /**
     * Returns true without doing anything once initialized is set. Otherwise it returns false for
     * an empty URL, or the result of executeInitialize.
     */
    private boolean doInitialize(Context context) {
        boolean isFirst = true;
        if (!initialized) {
            //Obtain the configuration.
            if (GrsUtils.grsClient == null) {
                // The GRS client is a static in GrsUtils and is created on first use; synGetGrsUrl
                // below needs it.
                GrsUtils.initGrs(context);
            }
            String haServiceUrl = GrsUtils.grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", "HiAnalyticsUrl");
            if (TextUtils.isEmpty(haServiceUrl)) {
                LogUtil.logInfo("getBusinessUrl grs get hianalytics url is empty, countryCode="
                        + GrsUtils.grsBaseInfo.getSerCountry());
                haServiceUrl = "";

            }
            // An empty URL leaves initialized false, so the next report tries the lookup again.
            if (TextUtils.isEmpty(haServiceUrl)) {
                LogUtil.logInfo("GrsUtils get business url error");
                isFirst = false;
            } else {
                int logLevel = LogUtil.level;
                // Set before executeInitialize, so a run that registers nothing is still not
                // repeated.
                initialized = true;
                isFirst = executeInitialize(context, haServiceUrl);
            }
        }
        return isFirst;
    }


    /**
     * Returns false only for an empty URL, a null context or an empty URL list. Every other path
     * returns true, even when a check below skips registration and the holder is left null.
     */
    private boolean executeInitialize(Context context, String haServiceUrl) {
        boolean isInit;
        if (haServiceUrl != null && !haServiceUrl.isEmpty()) {
            // The URL string becomes a list through this helper; only its first element is used
            // for both configs.
            ArrayList haServiceUrls = androidx.appcompat.app.d_2.c(haServiceUrl);
            TagInstanceHolder h2 = TagInstanceHolder.INSTANCE;
            if (context != null && !haServiceUrls.isEmpty()) {
                String tag = "VideoEdit";
                VideoEditSettings videoEditSettings = null;

                Logger2.debug();
                String operChannel = "channel";
                // The channel becomes empty when GlUtil.isValidString rejects the literal value.
                if (!GlUtil.isValidString("channel", "channel")) {
                    operChannel = "";
                }
                String operUrl = (String) haServiceUrls.get(0);
                Logger2.debug();
                // A URL that fails the check by com.google.gson.internal.d_2.e is replaced by an
                // empty string. doOnEvent later rejects every event whose config has an empty
                // description.
                if (!com.google.gson.internal.d_2.e(operUrl)) {
                    Logger2.verbose();
                    operUrl = "";
                }
                // Only one trailing slash or backslash is removed: "host/path/" becomes
                // "host/path", and "host/path//" becomes "host/path/".
                operUrl = operUrl.endsWith("/") || operUrl.endsWith("\\")
                        ? operUrl.substring(0, operUrl.length() - 1) : operUrl;
                Logger2.debug();
                Logger2.debug();
                Logger2.debug();
                Logger2.debug();
                Logger2.debug();
                // The oper config carries the channel as category and the trimmed URL as
                // description, with priority 10 and retryCount 7. All settings flags are off and
                // all settings strings are null.
                EventConfig operConf = new EventConfig();
                ExportOptions operCfg = operConf.settings;
                operCfg.debugMode = false;
                operCfg.appId = null;
                operCfg.networkEnabled = false;
                operCfg.region = null;
                operCfg.verbose = false;
                operCfg.endpoint = null;
                operCfg.cacheEnabled = false;
                operCfg.appSecret = null;
                operConf.category = operChannel;
                operConf.description = operUrl;
                operConf.active = false;
                operConf.flagB = false;
                operConf.priority = 10;
                operConf.retryCount = 7;
                operConf.enabled = false;
                operConf.extras = null;
                operConf.source = null;

                Logger2.debug();
                String maintChannel = "channel";
                if (!GlUtil.isValidString("channel", "channel")) {
                    maintChannel = "";
                }
                String maintUrl = (String) haServiceUrls.get(0);
                Logger2.debug();
                if (!com.google.gson.internal.d_2.e(maintUrl)) {
                    Logger2.verbose();
                    maintUrl = "";
                }
                maintUrl = maintUrl.endsWith("/") || maintUrl.endsWith("\\")
                        ? maintUrl.substring(0, maintUrl.length() - 1) : maintUrl;
                Logger2.debug();
                Logger2.debug();
                Logger2.debug();
                Logger2.debug();
                Logger2.debug();
                // The maint config is built in the same way from the same first URL, so both types
                // point at the same endpoint.
                EventConfig maintConf = new EventConfig();
                ExportOptions maintCfg = maintConf.settings;
                maintCfg.debugMode = false;
                maintCfg.appId = null;
                maintCfg.networkEnabled = false;
                maintCfg.region = null;
                maintCfg.verbose = false;
                maintCfg.endpoint = null;
                maintCfg.cacheEnabled = false;
                maintCfg.appSecret = null;
                maintConf.category = maintChannel;
                maintConf.description = maintUrl;
                maintConf.active = false;
                maintConf.flagB = false;
                maintConf.priority = 10;
                maintConf.retryCount = 7;
                maintConf.enabled = false;
                maintConf.extras = null;
                maintConf.source = null;

                // Registration takes the context from the library application again. If that
                // context is null, the method logs a warning and still returns true with no
                // instance.
                Context application = HVEEditorLibraryApplication.getContext();
                Context context2 = null;
                if (application != null) {
                    context2 = application.getApplicationContext();
                }
                if (context2 != null) {
                    boolean validTag;
                    // A tag must start with a letter or digit, followed by up to 255 letters,
                    // digits or underscores, so it is at most 256 characters. "VideoEdit" matches.
                    if (TextUtils.isEmpty(tag) || !Pattern.compile("[a-zA-Z0-9][a-zA-Z0-9_]{0,255}").matcher(tag).matches()) {
                        Logger2.error();
                        validTag = false;
                    } else {
                        validTag = true;
                    }
                    if (validTag) {
                        ConfigManager configManager = ConfigManager.getInstance();
                        Logger2.verbose();
                        // An already registered tag is not registered again. videoEditSettings
                        // then stays null, and report falls back to the map lookup.
                        if (!configManager.configs.containsKey(tag)) {
                            ConfigManager.getInstance();
                            String[] reservedTags = ConfigManager.reservedTags;
                            boolean reserved = false;
                            // Only the first two entries of reservedTags are compared. A reserved
                            // tag is refused here.
                            for (int index = 0; index < 2; index++) {
                                if (tag.equals(reservedTags[index])) {
                                    reserved = true;
                                    break;
                                }
                            }
                            if (!reserved) {
                                // User tags are counted as all registered tags minus the reserved
                                // ones present. Registration goes ahead only while that count is
                                // at most 50. For example, 51 entries with one reserved tag gives
                                // 50, which is allowed; 52 entries with one reserved tag gives 51,
                                // which is refused.
                                int size = ConfigManager.getInstance().configs.size();
                                ConfigManager countManager = ConfigManager.getInstance();
                                String[] tags = ConfigManager.reservedTags;
                                int reservedCount = 0;
                                for (int index = 0; index < 2; index++) {
                                    if (countManager.configs.containsKey(tags[index])) {
                                        reservedCount++;
                                    }
                                }
                                if (size - reservedCount <= 50) {
                                    VideoEditSettings settings = new VideoEditSettings();
                                    EventConfig operConfig = new EventConfig(operConf);
                                    com.google.common.primitives.a_2.v("HiAnalyticsInstanceImpl.setOperConf() is executed.TAG: ")
                                            .append(tag);
                                    Logger2.verbose();
                                    settings.config.operConfig = operConfig;
                                    EventConfig maintConfig = new EventConfig(maintConf);
                                    com.google.common.primitives.a_2.v("HiAnalyticsInstanceImpl.setMaintConf() is executed.TAG : ")
                                            .append(tag);
                                    Logger2.verbose();
                                    settings.config.maintConfig = maintConfig;
                                    com.google.common.primitives.a_2.v("HiAnalyticsInstanceImpl.setDiffConf() is executed.TAG : ")
                                            .append(tag);
                                    Logger2.verbose();
                                    Logger2.error();
                                    // No differential-privacy config is set, so doOnEvent rejects
                                    // type 3 events for this instance.
                                    settings.config.diffPrivacyConfig = null;
                                    ConfigManager lockManager = ConfigManager.getInstance();
                                    // The context is registered only by the first instance
                                    registerContext:
                                    {
                                        // Only the first caller stores its context in
                                        // ConfigManager. Later callers log a warning and skip the
                                        // app info and ConfigManager2 setup; the break leaves only
                                        // this labeled block.
                                        synchronized (ConfigManager.lock) {
                                            if (lockManager.context != null) {
                                                Logger2.warnLog("HianalyticsSDK",
                                                        "SDK has been initialized,But an instance can be registered!");
                                                break registerContext;
                                            }
                                            lockManager.context = context2;
                                        }
                                        ServiceRegistry.getInstance().cache.context = context2;
                                        ServiceRegistry.getInstance().cache.packageName = context2.getPackageName();
                                        ConfigManager2 fallbackManager = ConfigManager2.getInstance();
                                        // ConfigManager2 keeps any context it already has.
                                        if (fallbackManager.context == null) {
                                            fallbackManager.context = context2;
                                        }
                                    }
                                    ContextManager contextManager = ContextManager.getInstance();
                                    // Later registrations only flush the registered tags
                                    initContext:
                                    {
                                        // If ContextManager already has a context, the one-time
                                        // setup is skipped. Instead, this tag and every tag in
                                        // ServiceRegistry.services are passed to reportTag with an
                                        // empty map, while the lock is held.
                                        synchronized (contextManager.lock) {
                                            if (contextManager.context != null) {
                                                EventReporter.getInstance().reportTag(tag, new HashMap<>());
                                                ServiceRegistry.getInstance();
                                                for (String registeredTag : ServiceRegistry.services.keySet()) {
                                                    EventReporter.getInstance().reportTag(registeredTag, new HashMap<>());
                                                }
                                                break initContext;
                                            }
                                            contextManager.context = context2;
                                        }
                                        AnalyticsReporter reporter = AnalyticsReporter.getInstance();
                                        Context reporterContext = (Context) contextManager.context;
                                        // doOnEvent and doReport use this context. Until this line
                                        // has run, doOnEvent logs that the SDK was not
                                        // initialized.
                                        reporter.context = reporterContext;
                                        RandomStrings.useRandom = false;
                                        AppInfo appInfo = ServiceRegistry.getInstance().cache;
                                        String versionName = "";
                                        appInfo.emuiVersion = PrefUtils.getSystemProperty("ro.build.version.emui");
                                        if (reporterContext != null) {
                                            // versionName stays empty when the package info is
                                            // null or the package name is not found.
                                            try {
                                                PackageInfo packageInfo = reporterContext.getPackageManager()
                                                        .getPackageInfo(reporterContext.getPackageName(), 0);
                                                if (packageInfo != null) {
                                                    versionName = packageInfo.versionName;
                                                } else {
                                                    Logger2.warning();
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Logger2.error();
                                            }
                                        }
                                        ServiceRegistry.getInstance().cache.versionName = versionName;
                                        // Only while the user is unlocked: the stored version is
                                        // read before it is overwritten. previousVersion therefore
                                        // holds the value from the prior run, and app_ver holds
                                        // the current one.
                                        if (UserState.INSTANCE.isUserUnlocked()) {
                                            String previousVersion = PrefUtils.getString("global_v2", "app_ver");
                                            PrefUtils.putString("global_v2", "app_ver", versionName);
                                            ServiceRegistry.getInstance().cache.previousVersion = previousVersion;
                                            GlUtil.postTask(new SdkVersionTask(reporterContext));
                                        } else {
                                            Logger2.verbose();
                                        }
                                    }
                                    ConcurrentHashMap<String, VideoEditSettings> configs = ConfigManager.getInstance().configs;
                                    // putIfAbsent keeps any instance another thread registered for
                                    // the same tag first. ServiceRegistry then gets the config
                                    // holder of whichever value is in the map, so both registries
                                    // agree.
                                    VideoEditSettings existing = configs.putIfAbsent(tag, settings);
                                    ServiceRegistry.getInstance();
                                    ConfigHolder configHolder = configs.get(tag).config;
                                    ServiceRegistry.services.put(tag, configHolder);
                                    videoEditSettings = existing != null ? existing : settings;
                                } else {
                                    Logger2.warning();
                                }
                            } else {
                                Logger2.warning();
                            }
                        } else {
                            Logger2.warning();
                        }
                    } else {
                        Logger2.warning();
                    }
                } else {
                    Logger2.warning();
                }
                // This is null when any check above failed. isInit is still true, so the caller
                // goes on to the lookup in report.
                h2.instance = videoEditSettings;
                int logLevel = LogUtil.level;
                isInit = true;
            } else {
                LogUtil.logInfo("HianalyticsLogExecutor executeInitialize failed, context or haServiceUrls is empty.");
                isInit = false;
            }
        } else {
            LogUtil.logInfo("grs get url is empty, countryCode=" + GrsApp.getInstance().getIssueCountryCode(context));
            isInit = false;
        }
        return isInit;
    }

    /**
     * Checks run in this order: user unlocked, event id, config for the type, then params. Any
     * failure before the params check records nothing. The caller must make sure the holder's
     * instance is non-null, as report does.
     */
    private void doOnEvent(int type, String eventID, LinkedHashMap<String, String> linkedHashMap) {
        VideoEditSettings settings = TagInstanceHolder.INSTANCE.instance;
        String tag = settings.moduleName;
        LinkedHashMap<String, String> map = null;
        Logger2.info();
        if (!UserState.INSTANCE.isUserUnlocked()) {
            Logger2.warnLog("HianalyticsSDK", "userManager.isUserUnlocked() == false");
        } else if (GlUtil.isValidString("eventId", eventID)) {
            boolean configValid;
            // Type 2 is accepted only when the instance's moduleName is "_default_config_tag".
            if (type == 2) {
                if (!"_default_config_tag".equals(tag)) {
                    Logger2.error();
                    configValid = false;
                } else {
                    configValid = true;
                }
            } else {
                ConfigHolder holder = settings.config;
                EventConfig config;
                // Types 0, 1 and 3 map to the oper, maint and diff-privacy configs. Any other type
                // has no config and is rejected, as is a config whose description (the URL) is
                // empty.
                if (type == 0) {
                    config = holder.operConfig;
                } else if (type == 1) {
                    config = holder.maintConfig;
                } else if (type == 2) {
                    config = null;
                } else if (type == 3) {
                    config = holder.diffPrivacyConfig;
                } else {
                    config = null;
                }
                if (config == null || TextUtils.isEmpty(config.description)) {
                    Logger2.error();
                    configValid = false;
                } else {
                    configValid = true;
                }
            }
            if (configValid) {
                boolean paramsValid;
                // && binds tighter than ||. An empty map is rejected, and so is a map whose only
                // entry is a non-null "constants" or "_constants" value. For example,
                // {"constants":"x"} is rejected and {"a":"1"} passes.
                if (linkedHashMap.size() == 0 || linkedHashMap.size() == 1
                        && (linkedHashMap.get("constants") != null || linkedHashMap.get("_constants") != null)) {
                    Logger2.error();
                    paramsValid = false;
                } else if (linkedHashMap.size() <= 2048 && linkedHashMap.toString().length() <= 204800) {
                    paramsValid = true;
                } else {
                    linkedHashMap.size();
                    linkedHashMap.toString();
                    Logger2.failure();
                    paramsValid = false;
                }
                // Rejected params do not stop the event. map stays null, and the event is still
                // recorded with the JSON text "{}".
                if (!paramsValid) {
                    Logger2.errorLog("HianalyticsSDK",
                            String.format("onEvent() parameter mapValue will be cleared.TAG: %s,TYPE: %d", tag, type));
                } else {
                    map = linkedHashMap;
                }
                ContextManager.getInstance();
                AnalyticsReporter reporter = AnalyticsReporter.getInstance();
                if (reporter.context == null) {
                    Logger2.warnLog("HianalyticsSDK", "onEvent() null mContext , SDK was not init.");
                } else {
                    JSONObject object = new JSONObject();
                    if (map != null) {
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            try {
                                // Entries with a null or empty key are skipped.
                                if (TextUtils.isEmpty(entry.getKey())) {
                                    continue;
                                }
                                object.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                Logger2.error();
                            }
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // The time is formatted to "yyyy-MM-dd" and parsed back, which drops the time
                    // of day. For example, 14:30 local time becomes 00:00 of the same day in the
                    // default time zone. A parse failure leaves 0.
                    if (2 == type) {
                        // Events of this type are stamped with the start of the day
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            currentTimeMillis = format.parse(format.format(Long.valueOf(currentTimeMillis))).getTime();
                        } catch (ParseException e) {
                            Logger2.error();
                            currentTimeMillis = 0L;
                        }
                    }
                    // The record is handed to GlUtil.postTask together with the reporter context,
                    // tag, type, id and JSON text.
                    GlUtil.postTask(new EventRecord(reporter.context, tag, type, eventID, object.toString(),
                            currentTimeMillis));
                }
            } else {
                Logger2.errorLog("HianalyticsSDK",
                        String.format("onEvent() parameters check fail. Nothing will be recorded.TAG: %s,TYPE: %d",
                                tag, type));
            }
        } else {
            Logger2.errorLog("HianalyticsSDK",
                    String.format("onEvent() parameters check fail. Nothing will be recorded.TAG: %s,TYPE: %d", tag,
                            type));
        }
    }

    /**
     * Requires a non-null holder instance, as report ensures. Nothing is sent while the user is
     * locked.
     */
    private void doReport(int type) {
        String tag = TagInstanceHolder.INSTANCE.instance.moduleName;
        Logger2.info();
        if (!UserState.INSTANCE.isUserUnlocked()) {
            Logger2.warnLog("HianalyticsSDK", "userManager.isUserUnlocked() == false");
        } else {
            ContextManager.getInstance();
            AnalyticsReporter reporter = AnalyticsReporter.getInstance();
            // The type picks the report name: 0 "oper", 1 "maint", 2 "preins", 3 "diffprivacy",
            // and any other value "allType". The cached app version name is sent with it.
            reporter.report(reporter.context, tag,
                    type != 0 ? type != 1 ? type != 2 ? type != 3 ? "allType" : "diffprivacy" : "preins" : "maint"
                            : "oper", ServiceRegistry.getInstance().cache.versionName);
        }
    }

}
