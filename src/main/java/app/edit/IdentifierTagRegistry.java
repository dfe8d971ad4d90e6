/*
 * Shared registry mapping identifier tags to handlers. findByTag takes the event stored on a
 * database object and looks up its "IdentifierTag" extra.
 */
package app.edit;

import app.bravevel.gateway.SqliteDb;
import app.net.event.InnerEvent;

import java.util.HashMap;

public final class IdentifierTagRegistry {
    public static final IdentifierTagRegistry INSTANCE = new IdentifierTagRegistry();
    public final HashMap entries = new HashMap();

    public final IdentifierHandler findByTag(SqliteDb sqliteDb) {
        // The database field must hold an InnerEvent or null; any other object fails this cast.
        InnerEvent event = (InnerEvent) sqliteDb.database;
        String tag;
        if (event != null) {
            HashMap<String, Object> properties = event.extras;
            Object value = properties == null ? null : properties.get("IdentifierTag");
            // Only string tags are used as lookup keys
            tag = value instanceof String ? (String) value : "";
        } else {
            tag = "";
        }
        // A null event, null extras, a missing tag or a non-string tag all look up the "" key. The
        // result is null when nothing is registered under that key.
        return (IdentifierHandler) entries.get(tag);
    }
}
