/*
 * Maps material records between the MaterialItem model and MaterialEntity rows in the shared
 * DataStore. Lookup by content id copies the first matching row into a new item, and save copies
 * an item into a new entity and stores it. Both methods stop early when the weakly held
 * application context has been cleared; the context is not otherwise used.
 */
package quarimex;

import android.content.Context;
import android.text.TextUtils;

import app.log.LogUtil;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import condition.QueryCondition;

import database.DataStore;

import entity.MaterialEntity;

import material.MaterialItem;

import property.Key;

import schema.MaterialTable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MaterialRepository {

    public final WeakReference<Context> contextRef = new WeakReference<>(HVEEditorLibraryApplication.getContext());

    /**
     * Never returns null: an empty id, a cleared context or no matching row each yield a fresh
     * empty MaterialItem, so callers must inspect its fields.
     */
    public MaterialItem queryMaterialById(String contentId) {
        {
            if (TextUtils.isEmpty(contentId)) {
                LogUtil.logInfo("queryIxleZaContentById fail because contentId is empty");
                return new MaterialItem();
            }
        }
        if (contextRef == null || contextRef.get() == null) {
            return new MaterialItem();
        }
        // A single equality condition on CONTENT_ID, in the raw list form the DataStore query
        // takes.
        final List conditions = new ArrayList<>();
        {
            final Key key = MaterialTable.KeyHolder.CONTENT_ID;
            final QueryCondition.Value condition = new QueryCondition.Value(key, contentId);
            conditions.add(condition);
        }
        final List materials = DataStore.Holder.INSTANCE.queryMaterialEntities(MaterialEntity.class, conditions);
        final MaterialItem item = new MaterialItem();
        // When several rows match, only the first in the store's returned order is used.
        if (materials != null && materials.size() > 0) {
            final MaterialEntity material = (MaterialEntity) materials.get(0);
            item.id = material.id;
            item.name = material.name;
            item.path = material.path;
            item.thumbnail = material.thumbnail;
            item.sourceUrl = material.sourceUrl;
            item.isNew = material.isNew;
            item.category = material.category;
            item.title = material.title;
            item.size = material.size;
            // Type is a nullable Long: null leaves the item's default type, and intValue keeps
            // only the low 32 bits of larger values.
            final Long type = material.getType();
            if (type != null) {
                item.type = type.intValue();
            }
        }
        return item;
    }

    public void saveMaterial(final MaterialItem item) {
        {
            if (contextRef == null || contextRef.get() == null) {
                return;
            }
            if (item == null) {
                return;
            }
        }

        final MaterialEntity material = new MaterialEntity();
        material.id = item.id;
        material.name = item.name;
        material.path = item.path;
        // The item's int type is boxed to the entity's Long field.
        material.type = Long.valueOf(item.getType());
        material.category = item.category;
        material.sourceUrl = item.sourceUrl;
        material.thumbnail = item.thumbnail;
        material.title = item.title;
        material.extra = item.extra;
        material.size = item.size;
        material.isNew = item.isNew;
        material.updateTime = item.updateTime;
        // The returned row id is unboxed and discarded; a null return would throw
        // NullPointerException on unboxing.
        DataStore.Holder.INSTANCE.saveMaterial(material).longValue();
    }
}
