package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.a_2;

import history.Action;

/** Removes a beat point from an audio clip's point list, undoably. */
public final class RemoveFootPrintTask extends Action {
    public final String name;
    public final a_2 asset;
    public final Float point;

    public RemoveFootPrintTask(String name, a_2 asset, Float point) {
        super(54, asset.timeline);
        this.name = name;
        this.asset = asset;
        this.point = point;
    }

    @Override
    public boolean apply() {
        return asset.I.remove(point);
    }

    @Override
    public boolean undo() {
        return asset.I.add(point);
    }

    @Override
    public boolean redo() {
        return asset.I.remove(point);
    }
}
