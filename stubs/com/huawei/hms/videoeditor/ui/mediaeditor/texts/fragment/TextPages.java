// Helpers of the video editor kit's text page stand-ins (the kit is not in this repository): a material list's
// rows' taps, the column a page lists, the text edit panel a page sits in, a material's path and a text's animations.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import androidx.fragment.app.Fragment;

import material.MaterialItem;

public final class TextPages {
    private TextPages() {
    }

    /** The materials server's column id, as the page model asks for it. */
    public static MaterialItem column(String id) {
        MaterialItem column = new MaterialItem();
        column.id = id;
        return column;
    }

    /** The text edit panel page sits in, null outside one. */
    public static EditPanelFragment panel(Fragment page) {
        return page.getParentFragment() instanceof EditPanelFragment ? (EditPanelFragment) page.getParentFragment() : null;
    }

    /**
     * The grid's row taps: a material not on the device is fetched through pages (marked pending and selected), one on
     * the device is selected and handed to pick.
     */
    public static com.huawei.hms.videoeditor.ui.material.MediaAdapter.MediaListener rows(
            com.huawei.hms.videoeditor.ui.material.MediaAdapter adapter, java.util.List<Object> items,
            com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel pages, java.util.function.Consumer<MaterialItem> pick) {
        return new com.huawei.hms.videoeditor.ui.material.MediaAdapter.MediaListener() {
            @Override
            public void onItemSelected(int position, int index) {
                MaterialItem item = (MaterialItem) items.get(position);
                adapter.selectedItems.put(item.contentId, position);
                adapter.selectedPosition = position;
                pages.downloadMaterial(position, position, position, item);
            }

            @Override
            public void onItemUnselected(int position, int index) {
                adapter.selectedPosition = position;
                pick.accept((MaterialItem) items.get(position));
            }
        };
    }

    /** The text's animations by kind (0 in, 1 out, 3 loop) with their spans, as the kit's panels read them. */
    public static java.util.HashMap<Integer, app.media.AnimationData> animationsOf(
            com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset text) {
        java.util.HashMap<Integer, app.media.AnimationData> animations = new java.util.HashMap<>();
        com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation[] kinds = {text.l0, text.m0, null, text.n0};
        for (int kind = 0; kind < kinds.length; kind++) {
            com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation animation = kinds[kind];
            if (animation != null) {
                long start = kind == 1 ? text.endTime - animation.duration : text.startTime;
                animations.put(kind, new app.media.AnimationData(animation.e.a, animation.e.c, animation.e.b, animation,
                        start, start + animation.duration, animation.duration));
            }
        }
        return animations;
    }

    /** The path of a material on the device (its unpacked folder once downloaded). */
    public static String path(MaterialItem item) {
        return item.localPath == null || item.localPath.isEmpty() ? item.firstText : item.localPath;
    }
}
