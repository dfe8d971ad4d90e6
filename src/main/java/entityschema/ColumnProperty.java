package entityschema;

import org.greenrobot.greendao.Property;

/** greenDAO's Property under the name the migrations read (columnName, type, primaryKey). */
public class ColumnProperty extends Property {
    public ColumnProperty(Property property) {
        super(property.ordinal, property.type, property.name, property.primaryKey, property.columnName);
    }
}
