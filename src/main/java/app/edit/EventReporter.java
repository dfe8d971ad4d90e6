/*
 * Keeps pending report entries grouped by tag and, on reportTag, hands each non-empty group to a
 * background ReportTask. That task sends one EventSender per inner key of the group. A single
 * lazily created instance is shared. pendingReports must be assigned before reportTag is called;
 * otherwise the call only logs that the config is missing.
 */
package app.edit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.render.gl2.GlUtil;

public final class EventReporter {

    public static EventReporter instance;
    public String appId;
    public Map<String, Map<String, List<MediaEntry>>> pendingReports;

    /**
     * Checks for null both outside and inside the class lock, so calls made after creation skip
     * the lock.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public final synchronized void reportTag(String
                                         appTag, HashMap assetConfig) {
        if (pendingReports == null) {
            ReportLogger.logMissingConfig();
        } else {
            // A non-default tag sends three groups. For example, "editor" sends "editor-oper",
            // then "editor-maint", then "editor-diffprivacy". The default tag sends only itself.
            if (!"_default_config_tag".equals(appTag)) {
                reportTagGroup(appTag + "-oper", assetConfig);
                reportTagGroup(appTag + "-maint", assetConfig);
                appTag = appTag + "-diffprivacy";
            } else {
                appTag = "_default_config_tag";
            }
            reportTagGroup(appTag, assetConfig);
        }
    }

    public final void reportTagGroup(String appTag,
                                HashMap assetConfig) {
        // This method takes no lock of its own; when it is reached through reportTag, the
        // synchronized caller holds the lock.
        final Map<String, List<MediaEntry>> feedsMap = pendingReports.get(appTag);
        if (feedsMap != null && feedsMap.size() > 0) {
            GlUtil.submit(new ReportTask(feedsMap, appTag, appId, assetConfig));
            ReportLogger.logCheckpoint();
            // The group is removed after it is submitted, so a later call with the same tag finds
            // nothing until new entries are stored under it.
            pendingReports.remove(appTag);
        } else {
            ReportLogger.logCheckpoint();
        }
    }

    public static final class ReportTask implements Task {
        public final Map<String, List<MediaEntry>> reports;
        public final String tag;
        public final String app;
        public final Map<String, String> extras;

        public ReportTask(Map reports, String tag, String app, HashMap extras) {
            this.reports = reports;
            this.tag = tag;
            this.app = app;
            this.extras = extras;
        }

        @Override
        public void run() {
            ReportLogger.logCheckpoint();
            for (Map.Entry<String, List<MediaEntry>> entry : reports.entrySet()) {
                // Each inner key's list becomes one send, and all of them share the same tag, app
                // id and extras.
                MediaEntry[] metaEntities = new MediaEntry[entry.getValue().size()];
                new EventSender(GlUtil.getContext(), tag, entry.getValue().toArray(metaEntities), app, extras).send();
            }
        }
    }

}
