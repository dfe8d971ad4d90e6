package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.a_2;

import history.Action;

/** Adds a beat point to an audio clip's point list, undoably. */
public final class FootPrintAction extends Action {
    public final String name;
    public final a_2 asset;
    public final Float point;

    public FootPrintAction(String name, a_2 asset, Float point) {
        super(53, asset.timeline);
        this.name = name;
        this.asset = asset;
        this.point = point;
    }

    @Override
    public boolean apply() {
        return asset.I.add(point);
    }

    @Override
    public boolean undo() {
        return asset.I.remove(point);
    }

    @Override
    public boolean redo() {
        return asset.I.add(point);
    }
}
