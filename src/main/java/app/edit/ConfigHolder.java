/*
 * Holds per-type event configs and returns the one matching a type name. "preins" always yields
 * null, and any other unknown name logs a warning and also yields null.
 */
package app.edit;

public final class ConfigHolder extends ConfigGroup {
    public EventConfig diffPrivacyConfig;
    public EventConfig maintConfig;
    public EventConfig operConfig;

    public final EventConfig getConfig(String str) {
        if ("oper".equals(str)) {
            return operConfig;
        }
        if ("maint".equals(str)) {
            return maintConfig;
        }
        if ("diffprivacy".equals(str)) {
            return diffPrivacyConfig;
        }
        if ("preins".equals(str)) {
            return null;
        }
        DiagnosticHelper.g("HianalyticsSDK", "HiAnalyticsInstData.getConfig(type): wrong type!");
        return null;
    }
}
