package app.edit;

/** A report type's server settings (oper, maint, diffprivacy); no member is read. */
public final class ServerConfig {
}
