package app.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.analytics3.AnalyticsUtil;
import crypto.EncryptedPrefs;
import app.render.gl2.GlUtil;

import java.io.File;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the stored stat and cached event data, hands it on for sending, clears the stores
 * and renews the key material when it is due.
 */
public final class ReportUploadTask implements Task {
    public final Context context;

    public final String eventTag;

    public final String eventType;

    public int state = -1;

    public final String serviceTag;
    public ReportUploadTask(Context context, String eventTag, String eventType,String appid) {
        this.context=context;
        this.eventTag = eventTag;
        this.eventType = eventType;
        this.serviceTag=appid;
    }

    @Override
    public void run() {
        String mTag;
        Logger2.verbose();
        mTag = this.eventTag;
        long flashTime;
        long keyTime = PrefUtils.getLong(-1L, "analytics_key", "flashKeyTime");
        boolean fullFlush = true;
        if (keyTime != -1) {
            Context context = GlUtil.getAppContext();
            File file = new File(context.getFilesDir(), "../shared_prefs/" + PrefUtils.prefsName(context, "analytics_key") + ".xml");
            if (file.exists() && file.delete()) {
                Logger2.warn();
            }
            flashTime = keyTime;
        } else {
            flashTime = PrefUtils.getLong(-1L, "Privacy_MY", "flashKeyTime");
        }
        // everything is flushed once the key time is more than 12 hours old
        if (System.currentTimeMillis() - flashTime <= 43200000) {
            fullFlush = false;
        }
        if (fullFlush) {
            this.state = 1;
        } else if (TextUtils.isEmpty(this.eventType) && TextUtils.isEmpty(this.eventTag)) {
            fullFlush = true;
        } else {
            if (TextUtils.equals("_default_config_tag", this.eventTag) || !TextUtils.equals("allType", this.eventType)) {
                if (!TextUtils.equals("_default_config_tag", this.eventTag) && !TextUtils.equals("allType", this.eventType)) {
                    mTag = mTag + "-" + this.eventType;
                } else {
                    mTag = this.eventTag;
                }
            } else {
                Logger2.warn();
                return;
            }
        }

        Context context = this.context;
        SharedPreferences statPrefs = PrefUtils.getSharedPrefs("stat_v2_1");
        HashMap<String, Map<String, List<MediaEntry>>> cachedDatas = null;
        HashMap<String, Map<String, List<MediaEntry>>> stateDatas;
        if (statPrefs != null && context != null) {
            stateDatas = new HashMap<>();
            if (fullFlush) {
                HashMap allStats = PrefUtils.getAllAsMap(statPrefs);
                if (allStats.size() <= 200 && allStats.size() != 0) {
                    for (Object object : allStats.entrySet()) {
                        Map.Entry entry = (Map.Entry) object;
                        StateParser.parse(context, (String) entry.getKey(), (String) entry.getValue(), stateDatas);
                    }
                } else {
                    Logger2.warnTagged("HianalyticsSDK",
                        "get state data \uff1aThe number of data obtained is too much! or No data : " + allStats.size());
                }
            } else {
                StateParser.parse(context, mTag, PrefUtils.getString("stat_v2_1", mTag), stateDatas);
            }
        } else {
            stateDatas = null;
        }
        SharedPreferences cachedPrefs = PrefUtils.getSharedPrefs("cached_v2_1");
        if (cachedPrefs != null && context != null) {
            cachedDatas = new HashMap<>();
            if (fullFlush) {
                HashMap allCached = PrefUtils.getAllAsMap(cachedPrefs);
                if (allCached.size() <= 200 && allCached.size() != 0) {
                    for (Object object : allCached.entrySet()) {
                        Map.Entry entry = (Map.Entry) object;
                        ConfigSnapshot.parse(context, (String) entry.getKey(), (String) entry.getValue(), cachedDatas);
                    }
                } else {
                    Logger2.warnTagged("ActionData", "get state data \uff1aThe number of data obtained is too much! or No data");
                }
            } else {
                ConfigSnapshot.parse(context, mTag, PrefUtils.getString("cached_v2_1", mTag), cachedDatas);
            }
        }
        if (stateDatas == null || cachedDatas == null) {
            Logger2.warnTagged("HianalyticsSDK", "Unknown anomaly,data error!");
            return;
        }
        if (stateDatas.size() == 0 && cachedDatas.size() == 0) {
            Logger2.warnTagged("HianalyticsSDK", "Unknown anomaly,No data send!");
            return;
        }
        for (Object object : stateDatas.entrySet()) {
            String str = (String) ((Map.Entry) object).getKey();
            Map<String, List<MediaEntry>> stringListMap = (Map<String, List<MediaEntry>>) ((Map.Entry) object).getValue();
            Map<String, List<MediaEntry>> stringListMap2 = cachedDatas.get(str);
            if (stringListMap2 == null) {
                cachedDatas.put(str, stringListMap);
            } else {
                for (Object object2 : stringListMap.entrySet()) {
                    String key = (String) ((Map.Entry) object2).getKey();
                    List<MediaEntry> mediaList = (List<MediaEntry>) ((Map.Entry) object2).getValue();
                    List<MediaEntry> secondList = stringListMap2.get(key);
                    if (secondList == null) {
                        stringListMap2.put(key, mediaList);
                    } else {
                        secondList.addAll(mediaList);
                    }
                }
            }
        }
        if (fullFlush) {
            HashMap commonMap = PrefUtils.getAllAsMap(PrefUtils.getSharedPrefs("common_nc"));
            EventReporter reporter = EventReporter.getInstance();
            String str = this.serviceTag;
            reporter.pendingReports = cachedDatas;
            Logger2.debug();
            reporter.appId = str;
            ServiceRegistry.getInstance();
            for (Object o : ((AbstractMap) ServiceRegistry.services).keySet()) {
                EventReporter.getInstance().reportTag((String) o, commonMap);

            }
        } else {
            Map<String, List<MediaEntry>> stringListMap = cachedDatas.get(mTag);
            if (stringListMap != null) {
                for (Map.Entry<String, List<MediaEntry>> entries : stringListMap.entrySet()) {
                    List<MediaEntry> mediaList = entries.getValue();
                    if (mediaList != null && mediaList.size() > 0) {
                        MediaEntry[] mediaArray = new MediaEntry[mediaList.size()];
                        new EventSender(this.context, mTag, mediaList.toArray(mediaArray),
                            serviceTag, new HashMap<>()).send();
                    }
                }
            }
        }

        synchronized (PrefUtils.class) {
            Logger2.debug();
            SharedPreferences sharedPreferences = PrefUtils.getSharedPrefs("stat_v2_1");
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (fullFlush) {
                    edit.clear();
                } else {
                    edit.remove(mTag);
                }
                edit.commit();
            }
            sharedPreferences = PrefUtils.getSharedPrefs("cached_v2_1");
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (fullFlush) {
                    edit.clear();
                } else {
                    edit.remove(mTag);
                }
                edit.commit();
            }
            sharedPreferences = PrefUtils.getSharedPrefs("common_nc");
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (fullFlush) {
                    edit.clear();
                }
                edit.commit();
            }
        }
        FlashStore flashStore = FlashStore.getInstance(this.context);
        String generateAesKey = AnalyticsUtil.generateAesKey();
        int i = this.state;
        if (!TextUtils.isEmpty(generateAesKey) && i == 1) {
            long assemblyTime = PrefUtils.getLong(-1L, "Privacy_MY", "assemblyFlash");
            if (assemblyTime == -1) {
                PrefUtils.putLong(System.currentTimeMillis(), "Privacy_MY", "assemblyFlash");
            } else {
                // the key components are renewed once a year
                if (System.currentTimeMillis() - assemblyTime > 31536000000L) {
                    String str = flashStore.rootDir;
                    String str2 = str + File.separator + "hianalytics" + File.separator + "aprpap";
                    String str3 = str + File.separator + "hianalytics" + File.separator + "febdoc";
                    String str4 = str + File.separator + "hianalytics" + File.separator + "marfil";
                    String str5 = str + File.separator + "hianalytics" + File.separator + "maywnj";
                    FlashStore.writeComponent(new File(str2, "hianalytics_aprpap"), AnalyticsUtil.generateAssemblyKey());
                    FlashStore.writeComponent(new File(str3, "hianalytics_febdoc"), AnalyticsUtil.generateAssemblyKey());
                    FlashStore.writeComponent(new File(str4, "hianalytics_marfil"), AnalyticsUtil.generateAssemblyKey());
                    FlashStore.writeComponent(new File(str5, "hianalytics_maywnj"), AnalyticsUtil.generateAssemblyKey());
                    PrefUtils.putLong(System.currentTimeMillis(), "Privacy_MY", "assemblyFlash");
                    flashStore.rootKey = flashStore.computeRootKey();
                }
            }
            FlashStore.saveWorkKey(EncryptedPrefs.encrypt("analytics_keystore_formal", generateAesKey));
        }
    }

}
