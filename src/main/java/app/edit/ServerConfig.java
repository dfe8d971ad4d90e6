package app.edit;

/** A report type's server settings (oper, maint, diffprivacy); no member is read yet. */
public final class ServerConfig {
}
