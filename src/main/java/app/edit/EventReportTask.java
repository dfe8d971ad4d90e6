/*
 * Builds one analytics report for an app id and event type, sends it, and queues a retry if
 * sending fails; it runs as a Task. run first fetches upload URLs from a server-info endpoint when
 * the type is "preins" and none are cached. It then renews or creates the report credential held
 * in the shared AssetInfo, builds a signed header, gathers device identifiers, a uuid and carrier
 * codes, and hands the compressed bucket to ReportSender. State is shared through the
 * ServiceRegistry cache, the AnalyticsReporter AssetInfo and the "global_v2" preferences. A failed
 * send submits an UploadTask through GlUtil carrying the events that passed the bucket's validity
 * check.
 */
package app.edit;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import androidx.core.content.PermissionChecker;

import app.analytics3.AnalyticsUtil;

import com.huawei.hms.videoeditor.sdk.p.fd_2;

import device.DeviceIdUtils;

import app.render.gl2.GlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import model.IdPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.materials.MaterialUtils;

/**
 * Holds everything one send needs; run reads these fields once and does not change them, apart
 * from the shared caches it updates along the way.
 */
public final class EventReportTask implements Task {
    /**
     * Events to report; run reads events.get(0).configKey, so this list must not be empty.
     */
    public final List<ConfigSnapshot> events;

    public final String appId;

    public final String eventType;

    public final String sessionId;

    /**
     * Request id used in log text, in the persisted request key and in the header; the constructor
     * sets it, overwriting the earlier empty default.
     */
    public String requestId;

    /**
     * Per-call config JSON keyed by config key, checked before the "common_nc" preferences; may be
     * null.
     */
    public final Map<String, String> overrideValues;

    public final Context context;

    public final ReportSender sender;

    /**
     * Stores the arguments and attaches the process-wide ReportSender; no network or disk work
     * happens until run.
     */
    public EventReportTask(Context context, ArrayList<ConfigSnapshot> events, String eventType, String appId,
                           String sessionId, String requestId, Map<String, String> overrideValues) {
        this.requestId = "";
        this.context = context;
        this.events = events;
        this.eventType = eventType;
        ReportSender reportSender;
        // The singleton is created lazily under the class lock, so tasks built on several threads
        // share one ReportSender instance.
        synchronized (ReportSender.class) {
            if (ReportSender.instance == null) {
                ReportSender.instance = new ReportSender();
            }
            reportSender = ReportSender.instance;
        }
        this.sender = reportSender;
        this.appId = appId;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.overrideValues = overrideValues;
    }

    /**
     * Works in a fixed order: upload URLs, then the credential, then the header, device info and
     * request params, then the send. The header exists only if a credential was obtained, and a
     * bucket without a header is never sent but goes to the retry path.
     */
    @Override
    public final void run() {
        StringBuilder startMessage = com.google.common.primitives.a_2.v(
            " begin to send event data TYPE : %s, TAG : %s ,reqID:");
        String requestId = this.requestId;
        startMessage.append(requestId);
        DiagnosticHelper.logDebug();
        String eventType = this.eventType;
        Context context = this.context;
        // The server-info fetch happens only for "preins" reports while the cached upload URL
        // array is empty; other event types skip straight to the credential step.
        if ("preins".equals(eventType) && ServiceRegistry.getInstance().cache.uploadUrls.clone().length == 0) {
            DiagnosticHelper.logInfo("HianalyticsSDK",
                com.google.common.primitives.a_2.v("upload url now : preins ,reqID:").append(requestId).toString());
            // needsServerInfo is cleared only after a successful fetch, so a failed or skipped
            // fetch is tried again on the next preins run.
            if (ServiceRegistry.getInstance().cache.needsServerInfo) {
                Object cacheFileUtils = CacheFileUtils.lock;
                ArrayList baseUrls;
                // Without a context no base URLs can be read, so the endpoint list below is built
                // from an empty list.
                if (context == null) {
                    baseUrls = new ArrayList();
                } else {
                    InputStream inputStream = null;
                    try {
                        // The bundled "hianalytics_config" asset is JSON whose "base_uri" array
                        // lists the server bases.
                        inputStream = context.getResources().getAssets().open("hianalytics_config");
                        JSONArray baseUriArray = new JSONObject(PrefUtils.readStream(inputStream)).getJSONArray("base_uri");
                        if (baseUriArray != null) {
                            int length = baseUriArray.length();
                            // A list outside 1..13 entries is dropped whole rather than truncated;
                            // for example 14 entries give an empty base list.
                            if (length == 0 || length > 13) {
                                DiagnosticHelper.logWarn();
                                baseUrls = new ArrayList();
                            } else {
                                baseUrls = new ArrayList();
                                for (int i = 0; i < length; i++) {
                                    String baseUri = baseUriArray.optString(i, "");
                                    // Only entries accepted by d_2.e are kept; a blank entry from
                                    // optString is passed to the same check.
                                    if (com.google.gson.internal.d_2.e(baseUri)) {
                                        baseUrls.add(baseUri);
                                    }
                                }
                            }
                        } else {
                            DiagnosticHelper.logWarn();
                            baseUrls = new ArrayList();
                        }
                    } catch (Exception e) {
                        DiagnosticHelper.logWarn();
                        baseUrls = new ArrayList();
                    } finally {
                        PrefUtils.closeQuietly(inputStream);
                    }
                }
                // Registers the primary endpoints under "pre_report_url_tag", one per base with
                // the "{url}" template filled in.
                HttpClient2.getInstance().registerReporter("pre_report_url_tag",
                    AnalyticsUtil.buildUrls("{url}/getServerInfoWithBackup", baseUrls));
                // The customer-version system property is the only request field; if it is empty
                // no request is made and the flag stays set.
                String isoCode = PrefUtils.getSystemProperty("ro.product.CustCVersion");
                DiagnosticHelper.logDebug();
                if (!TextUtils.isEmpty(isoCode)) {
                    try {
                        JSONObject request = new JSONObject();
                        request.put("isoCode", isoCode);
                        byte[] bytes = request.toString().getBytes("UTF-8");
                        ReportResult response = HttpClient2.getInstance()
                            .send("pre_report_url_tag", null, bytes);
                        // Only a 404 from the primary endpoint triggers the "/getServerInfo"
                        // variant on the same bases; any other code goes straight to parsing the
                        // body.
                        if (response.code == 404) {
                            DiagnosticHelper.logVerbose();
                            HttpClient2.getInstance()
                                .registerReporter("pre_report_backup_url_tag",
                                    AnalyticsUtil.buildUrls("{url}/getServerInfo", baseUrls));
                            response = HttpClient2.getInstance()
                                .send("pre_report_backup_url_tag", null, bytes);
                        }
                        String body = response.body;
                        // A body that is not JSON throws JSONException, which the catch below
                        // logs; cached URLs then stay empty.
                        JSONObject serverInfo = new JSONObject(body);
                        serverInfo.optString("resultcode", "-100");
                        DiagnosticHelper.logDebug();
                        ArrayList uploadUrls = new ArrayList();
                        JSONArray serverUrls;
                        // A "serverUrls" array is preferred over a single "serverUrl"; each
                        // accepted entry gets the batch path appended, e.g. "X" becomes
                        // "X/common/hmshioperbatch".
                        if (serverInfo.has("serverUrls")) {
                            serverUrls = serverInfo.optJSONArray("serverUrls");
                            if (serverUrls != null) {
                                int length = serverUrls.length();
                                for (int i = 0; i < length; i++) {
                                    String serverUrl = serverUrls.optString(i, "");
                                    if (com.google.gson.internal.d_2.e(serverUrl)) {
                                        uploadUrls.add("{url}/common/hmshioperbatch".replace("{url}", serverUrl));
                                    }
                                }
                            }
                        } else {
                            String serverUrl = serverInfo.optString("serverUrl", "");
                            if (com.google.gson.internal.d_2.e(serverUrl)) {
                                uploadUrls.add("{url}/common/hmshioperbatch".replace("{url}", serverUrl));
                            }
                            // The single URL is wrapped into a one-element array so the same JSON
                            // array form is persisted in both cases.
                            serverUrls = new JSONArray();
                            serverUrls.put(serverUrl);
                        }
                        String[] urlArray = (String[]) uploadUrls.toArray(new String[uploadUrls.size()]);
                        // Only when at least one URL was accepted are the cache, the flag, the
                        // "preload_url_tag" reporter and the persisted list with its timestamp
                        // updated together.
                        if (urlArray.length > 0 && serverUrls != null) {
                            AppInfo appInfo = ServiceRegistry.getInstance().cache;
                            appInfo.uploadUrls = urlArray.clone();
                            ServiceRegistry.getInstance().cache.needsServerInfo = false;
                            HttpClient2.getInstance().registerReporter("preload_url_tag", urlArray);
                            PrefUtils.putString("global_v2", "upload_url", serverUrls.toString());
                            PrefUtils.putLong(System.currentTimeMillis(), "global_v2", "upload_url_time");
                        } else {
                            DiagnosticHelper.logWarn();
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                        DiagnosticHelper.logWarn();
                    }
                }
            } else {
                DiagnosticHelper.logWarn();
            }
        }
        // AssetInfo is a shared object changed in place, so a renewed credential is seen by later
        // tasks too.
        AssetInfo assetInfo = AnalyticsReporter.getInstance().assetInfo;
        long updateTime = assetInfo.updateTime;
        InputStream inputStream = null;
        try {
            // An updateTime of 0 means no credential was ever made, so the public key must first
            // be loaded from the asset.
            if (updateTime != 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                // the report key is renewed every 12 hours
                if (currentTimeMillis - updateTime > 43200000L) {
                    DiagnosticHelper.logVerbose();
                    // The renewal reuses the public key kept from the first load; e.g. a
                    // credential made at time T is replaced by a run at T plus 13 hours but kept
                    // at T plus 11 hours.
                    String credential = AnalyticsUtil.generateAesKey();
                    String encryptedCredential = AnalyticsUtil.encryptRsa(assetInfo.publicKey, credential);
                    assetInfo.updateTime = currentTimeMillis;
                    assetInfo.credential = credential;
                    assetInfo.encryptedCredential = encryptedCredential;
                }
            } else {
                DiagnosticHelper.logVerbose();
                // The asset text is used as the public key as is, and is kept in AssetInfo for
                // later renewals.
                inputStream = context.getResources().getAssets().open("hianalytics_njjn");
                String publicKey = PrefUtils.readStream(inputStream);
                // With no key the local assetInfo is set to null, which leads to a header-less
                // bucket and therefore to the retry path.
                if (TextUtils.isEmpty(publicKey)) {
                    DiagnosticHelper.logWarn();
                    assetInfo = null;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    String credential = AnalyticsUtil.generateAesKey();
                    String encryptedCredential = AnalyticsUtil.encryptRsa(publicKey, credential);
                    assetInfo.updateTime = currentTimeMillis;
                    assetInfo.credential = credential;
                    assetInfo.publicKey = publicKey;
                    assetInfo.encryptedCredential = encryptedCredential;
                }
            }
        } catch (IOException e) {
            // A read failure is treated like a missing key: no credential, no header.
            DiagnosticHelper.logWarn();
            assetInfo = null;
        } finally {
            PrefUtils.closeQuietly(inputStream);
        }
        String appId = this.appId;
        List<ConfigSnapshot> events = this.events;
        ReportBucket reportBucket;
        JSONObject eventsConfigJson;
        if (assetInfo != null) {
            // The bucket is created with the plain credential, app id and event type; the
            // encrypted form goes into the header below.
            reportBucket = new ReportBucket(assetInfo.credential, appId, eventType);
            // Only the first event's config key decides which config JSON is used for the whole
            // batch.
            String configKey = events.get(0).configKey;
            JSONObject headerEx;
            if (!TextUtils.isEmpty(configKey)) {
                Map<String, String> overrideValues = this.overrideValues;
                String eventsConfig;
                // An entry in overrideValues wins over the "common_nc" preference, even when its
                // value is empty.
                if (overrideValues != null && overrideValues.containsKey(configKey)) {
                    eventsConfig = overrideValues.get(configKey);
                } else {
                    eventsConfig = PrefUtils.getString("common_nc", configKey);
                }
                if (!TextUtils.isEmpty(eventsConfig)) {
                    eventsConfigJson = null;
                    // If the text parses but has no "headerEx", eventsConfigJson stays set while
                    // headerEx is null, so "commonEx" can still be applied later.
                    try {
                        eventsConfigJson = new JSONObject(eventsConfig);
                        headerEx = eventsConfigJson.getJSONObject("headerEx");
                    } catch (JSONException e) {
                        DiagnosticHelper.logWarn();
                        headerEx = null;
                    }
                } else {
                    DiagnosticHelper.logVerbose();
                    eventsConfigJson = null;
                    headerEx = null;
                }
            } else {
                DiagnosticHelper.logVerbose();
                eventsConfigJson = null;
                headerEx = null;
            }
            String encryptedCredential = assetInfo.encryptedCredential;
            ReportHeader header = new ReportHeader();
            // The header carries the encrypted credential as its nonce.
            header.nonce = encryptedCredential;
            ServiceRegistry.getInstance();
            String defaultAppId;
            // Either branch leaves the local value empty, so the next block fills it from the
            // cached defaultAppId.
            if (ServiceRegistry.findService(appId) != null) {
                defaultAppId = null;
            } else {
                defaultAppId = "";
            }
            if (TextUtils.isEmpty(defaultAppId)) {
                AppInfo appInfo = ServiceRegistry.getInstance().cache;
                if (TextUtils.isEmpty(null)) {
                    defaultAppId = appInfo.defaultAppId;
                } else {
                    defaultAppId = null;
                }
            }
            header.defaultAppId = defaultAppId;
            header.appId = appId;
            header.requestId = requestId;
            header.extraHeader = headerEx;
            // The tag wraps the event type; e.g. type "oper" gives "hmshioperqrt".
            header.tag = new StringBuffer("hmshi").append(eventType).append("qrt").toString();
            ContextManager.getInstance();
            EventConfig eventConfig = AnalyticsUtil.getConfigItem(appId, eventType);
            // The cached salt is used when the event config is enabled or absent, otherwise an
            // empty salt.
            String salt = (eventConfig != null ? eventConfig.enabled : true)
                ? ServiceRegistry.getInstance().cache.salt : "";
            try {
                String headerAppId = header.defaultAppId;
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                long currentTimeMillis = System.currentTimeMillis();
                // The signature covers default app id, salt and time concatenated, e.g. "A", "s"
                // and 1000 give "As1000"; a null app id is concatenated as "null".
                String signSource = headerAppId + salt + currentTimeMillis;
                try {
                    byte[] digest = messageDigest.digest(signSource.getBytes("UTF-8"));
                    // Timestamp and signature are set only after a successful digest; on failure
                    // the header is still attached without them.
                    header.timestamp = String.valueOf(currentTimeMillis);
                    header.signature = com.google.common.primitives.a_2.f(digest);
                } catch (UnsupportedEncodingException e) {
                    DiagnosticHelper.logWarn();
                }
            } catch (NoSuchAlgorithmException | UnsatisfiedLinkError e) {
                DiagnosticHelper.logWarn();
            }
            reportBucket.setHeader(header);
        } else {
            // A bucket with no header is built so the code below can still run, but it cannot be
            // sent.
            reportBucket = new ReportBucket();
            eventsConfigJson = null;
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        Context holderContext = (Context) ContextManager.getInstance().context;
        ExportOptions androidIdOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
        String androidId;
        // A preset value in the route config's enrollDetailInformation is used as the Android id;
        // otherwise the system value is read only when networkEnabled is set.
        if (!TextUtils.isEmpty(androidIdOptions != null ? androidIdOptions.enrollDetailInformation : "")) {
            ExportOptions presetOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
            if (presetOptions != null) {
                androidId = presetOptions.enrollDetailInformation;
            } else {
                androidId = "";
            }
        } else {
            DiagnosticHelper.logVerbose();
            ExportOptions networkOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
            if (networkOptions != null && networkOptions.networkEnabled) {
                // The system Android id is cached in the registry; an empty result is cached too
                // but is read again next time because only empty triggers the read.
                if (TextUtils.isEmpty(ServiceRegistry.getInstance().cache.androidId)) {
                    String secureId = holderContext == null ? ""
                        : Settings.Secure.getString(holderContext.getContentResolver(), "android_id");
                    ServiceRegistry.getInstance().cache.androidId = secureId;
                }
                androidId = ServiceRegistry.getInstance().cache.androidId;
            } else {
                androidId = "";
            }
        }
        Context deviceContext = (Context) ContextManager.getInstance().context;
        ExportOptions udidOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
        String presetUdid;
        if (udidOptions != null) {
            presetUdid = udidOptions.appSecret;
        } else {
            presetUdid = "";
        }
        IdPair entry;
        // Picks one device identifier in priority order: preset appSecret as UDID, preset
        // identifier as IMEI, preset channel, then device lookups controlled by the route-config
        // flags.
        if (!TextUtils.isEmpty(presetUdid)) {
            entry = new IdPair(fd_2.UDID, presetUdid);
        } else {
            ExportOptions imeiOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
            String presetImei;
            if (imeiOptions != null) {
                presetImei = imeiOptions.identifier;
            } else {
                presetImei = "";
            }
            if (!TextUtils.isEmpty(presetImei)) {
                entry = new IdPair(fd_2.IMEI, presetImei);
            } else {
                AppInfo appInfo = ServiceRegistry.getInstance().cache;
                // The EMUI version property is cached; when it is empty it is read again on each
                // run.
                if (TextUtils.isEmpty(appInfo.emuiVersion)) {
                    appInfo.emuiVersion = PrefUtils.getSystemProperty("ro.build.version.emui");
                }
                boolean isEmui = !TextUtils.isEmpty(appInfo.emuiVersion);
                ExportOptions snOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
                String presetSn;
                if (snOptions != null) {
                    presetSn = snOptions.channel;
                } else {
                    presetSn = "";
                }
                // A preset channel is sent raw as SN on EMUI devices and as a sha256Hex UDID
                // elsewhere.
                if (!TextUtils.isEmpty(presetSn)) {
                    if (isEmui) {
                        entry = new IdPair(fd_2.SN, presetSn);
                    } else {
                        entry = new IdPair(fd_2.UDID, MaterialUtils.sha256Hex(presetSn));
                    }
                } else {
                    ExportOptions cacheOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
                    // Bits: 4 for needCache, 2 for isSafeClose, 1 for isCoreService; e.g.
                    // needCache plus isCoreService gives 5.
                    int flags = (cacheOptions != null && cacheOptions.needCache) ? 4 : 0;
                    ExportOptions safeCloseOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
                    flags |= (safeCloseOptions != null && safeCloseOptions.isSafeClose) ? 2 : 0;
                    ExportOptions coreServiceOptions = AnalyticsUtil.getRouteConfig(appId, eventType);
                    flags |= (coreServiceOptions != null && coreServiceOptions.isCoreService) ? 1 : 0;
                    // On EMUI, any set bit first tries the reflective BuildEx UDID, then IMEI if
                    // bit 2 is set, then SN if bit 1 is set; with no bits the id type is EMPTY.
                    if (isEmui) {
                        String deviceId = "";
                        if (flags != 0) {
                            AppInfo cachedInfo = ServiceRegistry.getInstance().cache;
                            // The reflective UDID is cached in the registry; a failed call stores
                            // "", so it is retried next run.
                            if (TextUtils.isEmpty(cachedInfo.udid)) {
                                String buildUdid;
                                try {
                                    buildUdid = (String) Class.forName("com.huawei.android.os.BuildEx")
                                        .getMethod("getUDID")
                                        .invoke(null);
                                    DiagnosticHelper.logVerbose();
                                } catch (ClassNotFoundException | AndroidRuntimeException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                    buildUdid = "";
                                    DiagnosticHelper.logWarn();
                                }
                                cachedInfo.udid = buildUdid;
                            }
                            deviceId = cachedInfo.udid;
                        }
                        if (!TextUtils.isEmpty(deviceId)) {
                            entry = new IdPair(fd_2.UDID, deviceId);
                        } else if ((flags & 2) != 0
                            && !TextUtils.isEmpty(deviceId = DeviceIdUtils.getImei(deviceContext))) {
                            entry = new IdPair(fd_2.IMEI, deviceId);
                        } else if ((flags & 1) != 0) {
                            entry = new IdPair(fd_2.SN, DeviceIdUtils.getSn(deviceContext));
                        } else {
                            entry = new IdPair(fd_2.EMPTY, deviceId);
                        }
                    } else if ((flags & 4) != 0 && (flags & 1) != 0) {
                        entry = new IdPair(fd_2.UDID, MaterialUtils.sha256Hex(DeviceIdUtils.getSn(deviceContext)));
                    } else {
                        // Otherwise a non-empty serial (bit 1) is sent as SN; else bit 2 sends the
                        // IMEI even if it is empty; else the type is EMPTY.
                        String serial = "";
                        if ((flags & 1) != 0) {
                            serial = DeviceIdUtils.getSn(deviceContext);
                        }
                        if (!TextUtils.isEmpty(serial)) {
                            entry = new IdPair(fd_2.SN, serial);
                        } else if ((flags & 2) != 0) {
                            entry = new IdPair(fd_2.IMEI, DeviceIdUtils.getImei(deviceContext));
                        } else {
                            entry = new IdPair(fd_2.EMPTY, serial);
                        }
                    }
                }
            }
        }
        fd_2 idType = (fd_2) entry.type;
        Object idValue = entry.value;
        String udid;
        String imei;
        String sn;
        // Spreads the chosen value by ordinal: 0 fills imei, 1 fills udid, 2 fills sn, and any
        // other ordinal leaves all three empty.
        switch (idType.ordinal()) {
            case 2:
                sn = (String) idValue;
                imei = "";
                udid = "";
                break;
            case 0:
                imei = (String) idValue;
                sn = "";
                udid = "";
                break;
            case 1:
                udid = (String) idValue;
                imei = "";
                sn = "";
                break;
            default:
                udid = "";
                imei = "";
                sn = "";
                break;
        }
        if (TextUtils.isEmpty(androidId)) {
            deviceInfo.androidId = "";
        } else {
            deviceInfo.androidId = androidId;
        }
        EventConfig enabledConfig = AnalyticsUtil.getConfigItem(appId, eventType);
        boolean enabled;
        if (enabledConfig != null) {
            enabled = enabledConfig.enabled;
        } else {
            enabled = true;
        }
        // Resolves the uuid: config pn first; if that is empty and the config is enabled or
        // absent, then config versionName, the "global_v2" preference keyed by app id, the
        // registry cache and the stored "uuid" preference; if all are empty a new one is
        // generated.
        EventConfig pnConfig = AnalyticsUtil.getConfigItem(appId, eventType);
        String uuid;
        if (pnConfig != null) {
            uuid = pnConfig.pn;
        } else {
            uuid = "";
        }
        if (TextUtils.isEmpty(uuid)) {
            if (enabled) {
                EventConfig cachedConfig = AnalyticsUtil.getConfigItem(appId, eventType);
                if (cachedConfig != null) {
                    uuid = cachedConfig.versionName;
                } else {
                    uuid = "";
                }
                if (TextUtils.isEmpty(uuid)) {
                    // The value read from preferences is stored back into the config's versionName
                    // so later lookups find it there.
                    uuid = PrefUtils.getString("global_v2", appId);
                    EventConfig storeConfig = AnalyticsUtil.getConfigItem(appId, eventType);
                    if (storeConfig != null) {
                        storeConfig.versionName = uuid;
                    }
                }
                if (TextUtils.isEmpty(uuid)) {
                    if (enabled) {
                        uuid = ServiceRegistry.getInstance().cache.uuid;
                    } else {
                        uuid = "";
                    }
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = PrefUtils.getString("global_v2", "uuid");
                        if (TextUtils.isEmpty(uuid)) {
                            // A random UUID with its hyphens removed gives 32 hex characters; it
                            // is cached and persisted so later reports reuse it.
                            uuid = UUID.randomUUID().toString().replace("-", "");
                            ServiceRegistry.getInstance().cache.uuid = uuid;
                            PrefUtils.putString("global_v2", "uuid", uuid);
                        } else {
                            ServiceRegistry.getInstance().cache.uuid = uuid;
                        }
                    }
                }
            } else {
                // A disabled config with no pn sends an empty uuid and does not touch the stored
                // one.
                uuid = "";
            }
        }
        if (TextUtils.isEmpty(uuid)) {
            deviceInfo.uuid = "";
        } else {
            deviceInfo.uuid = uuid;
        }
        if (TextUtils.isEmpty(imei)) {
            deviceInfo.imei = "";
        } else {
            deviceInfo.imei = imei;
        }
        ContextManager.getInstance();
        EventConfig oaidConfig = AnalyticsUtil.getConfigItem(appId, eventType);
        // oaid comes from the config's name and upid from its versionCode, both empty when there
        // is no config.
        deviceInfo.oaid = oaidConfig != null ? oaidConfig.name : "";
        EventConfig upidConfig = AnalyticsUtil.getConfigItem(appId, eventType);
        String upid = upidConfig != null ? upidConfig.versionCode : "";
        if (udid != null) {
            deviceInfo.udid = udid;
        }
        deviceInfo.sn = sn;
        deviceInfo.upid = upid;
        ServiceRegistry.getInstance();
        String upidBrand;
        // Both branches give an empty upidBrand, which is stored as "".
        if (ServiceRegistry.findService(appId) != null) {
            upidBrand = null;
        } else {
            upidBrand = "";
        }
        if (TextUtils.isEmpty(upidBrand)) {
            deviceInfo.upidBrand = "";
        } else {
            deviceInfo.upidBrand = upidBrand;
        }
        // "commonEx" from the same config JSON is merged into the device info; if the key is
        // missing this only logs.
        if (eventsConfigJson != null) {
            try {
                deviceInfo.setJson(eventsConfigJson.getJSONObject("commonEx"));
            } catch (JSONException e) {
                DiagnosticHelper.logWarn();
            }
        }
        reportBucket.deviceInfo = deviceInfo;
        RequestParams requestParams = new RequestParams();
        requestParams.emuiVersion = ServiceRegistry.getInstance().cache.emuiVersion;
        ContextManager contextHolder = ContextManager.getInstance();
        ServiceRegistry.getInstance();
        ConfigHolder serverConfig = ServiceRegistry.findService(appId);
        EventConfig activeConfig;
        boolean carrierEnabled;
        // Carrier codes are looked up only when the registered service config for this app has an
        // active config for the event type.
        if (serverConfig != null && (activeConfig = serverConfig.getConfig(eventType)) != null) {
            carrierEnabled = activeConfig.active;
        } else {
            carrierEnabled = false;
        }
        Pair<String, String> carrier;
        if (carrierEnabled) {
            String carrierMcc = ServiceRegistry.getInstance().cache.carrierMcc;
            String carrierMnc = ServiceRegistry.getInstance().cache.carrierMnc;
            // Cached codes are reused only when both MCC and MNC are non-empty.
            if (!TextUtils.isEmpty(carrierMcc) && !TextUtils.isEmpty(carrierMnc)) {
                carrier = new Pair<>(carrierMcc, carrierMnc);
            } else {
                Context phoneContext = (Context) contextHolder.context;
                // Carrier lookup requires a context; on API 28 and lower it also requires
                // READ_PHONE_STATE, above that the permission is not checked here.
                if (phoneContext == null || (Build.VERSION.SDK_INT <= 28
                    && PermissionChecker.checkSelfPermission(phoneContext, "android.permission.READ_PHONE_STATE") != 0)) {
                    DiagnosticHelper.logWarn();
                    carrier = new Pair<>("", "");
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) phoneContext.getSystemService("phone");
                    if (telephonyManager == null) {
                        carrier = new Pair<>("", "");
                    } else if (telephonyManager.getSimState() != 5) {
                        // SIM card is not ready
                        carrier = new Pair<>("", "");
                    } else {
                        String networkOperator = telephonyManager.getNetworkOperator();
                        if (!TextUtils.isEmpty(networkOperator) && !TextUtils.equals(networkOperator, "null")) {
                            // The operator string is split after three characters: "12345" gives
                            // MCC "123" and MNC "45"; three characters or fewer give empty codes.
                            if (networkOperator.length() > 3) {
                                carrier = new Pair<>(networkOperator.substring(0, 3),
                                    networkOperator.substring(3));
                            } else {
                                carrier = new Pair<>("", "");
                            }
                        } else {
                            carrier = new Pair<>("", "");
                        }
                    }
                }
                // The result is cached even when empty; since reuse needs both values non-empty,
                // an empty result is looked up again next time.
                ServiceRegistry.getInstance().cache.carrierMcc = carrier.first;
                ServiceRegistry.getInstance().cache.carrierMnc = carrier.second;
            }
        } else {
            carrier = new Pair<>("", "");
        }
        requestParams.dvn = PrefUtils.getDisplayVersion();
        requestParams.mcc = carrier.first;
        requestParams.mnc = carrier.second;
        requestParams.defaultAppId = ServiceRegistry.getInstance().cache.defaultAppId;
        requestParams.sessionId = this.sessionId;
        // The events config comes from ContextManager for this app and type, separate from the
        // JSON used for the header.
        requestParams.eventsConfig = ContextManager.getInstance().getEventsConfig(appId, eventType);
        ContextManager.getInstance();
        EventConfig versionConfig = AnalyticsUtil.getConfigItem(appId, eventType);
        requestParams.setAppVersion(versionConfig != null ? versionConfig.appVersion : "");
        ServiceRegistry.getInstance();
        // Tenant id, API key and app name are null when a service is registered for the app id and
        // empty otherwise.
        requestParams.setTenantId(ServiceRegistry.findService(appId) != null ? null : "");
        ServiceRegistry.getInstance();
        requestParams.setApiKey(ServiceRegistry.findService(appId) != null ? null : "");
        ServiceRegistry.getInstance();
        requestParams.setAppName(ServiceRegistry.findService(appId) != null ? null : "");
        reportBucket.setRequestParams(requestParams);
        reportBucket.setEvents(events);
        // Only events the bucket reports as valid are sent; when none remain the task ends with no
        // retry and no UploadTask.
        ConfigSnapshot[] validEvents = reportBucket.getValidEvents();
        if (validEvents.length == 0) {
            DiagnosticHelper.logError("HianalyticsSDK",
                com.google.common.primitives.a_2.v("Data is out of date and no data is reported.reqID:")
                    .append(requestId).toString());
            return;
        }
        boolean sent;
        // A header-less bucket, meaning no credential, is marked unsent and goes to the retry
        // path.
        if (reportBucket.getHeader() != null) {
            JSONObject reportJson = reportBucket.toJson();
            if (reportJson == null) {
                DiagnosticHelper.logInfo("HianalyticsSDK", "appActionDatas is null, no data report");
                sent = false;
            } else {
                String reportText = reportJson.toString();
                try {
                    // The JSON is UTF-8 encoded and compressed, and the request key is saved under
                    // "request_id" before the send.
                    byte[] payload = AnalyticsUtil.compress(reportText.getBytes("UTF-8"));
                    String key = AnalyticsUtil.buildRequestKey(appId, eventType, requestId);
                    DiagnosticHelper.logVerbose();
                    PrefUtils.putString("global_v2", "request_id", key);
                    events.size();
                    DiagnosticHelper.logVerbose();
                    sent = ReportSender.send(payload, eventType, appId, requestId);
                } catch (UnsupportedEncodingException e) {
                    DiagnosticHelper.logError("HianalyticsSDK", "sendData():  getBytes - Unsupported coding format!!");
                    sent = false;
                }
            }
        } else {
            sent = false;
        }
        com.google.common.primitives.a_2.v("data send result: %s ,reqID:").append(requestId);
        DiagnosticHelper.flushLog();
        // After a successful send the backup entry stored under the same request key is removed.
        if (sent) {
            PrefUtils.removePref("backup_event", AnalyticsUtil.buildRequestKey(appId, eventType, requestId));
            return;
        }
        // Any failure queues an UploadTask with only the valid events and the same app id, type,
        // request id and overrides.
        GlUtil.submit(
            new UploadTask(this.context, validEvents, this.appId, this.eventType, this.requestId,
                this.overrideValues));
    }
}
