/*
 * Edits the text and style of a word asset at an index in a lane as an undoable action. The
 * constructor reads the asset's current content pair as the old values. Execute and redo apply the
 * new pair, and undo applies the old one. Each of these calls R0 and then u0 and s0 on the asset.
 * Consecutive edits to the same lane index and asset index merge by taking the later text and
 * style.
 */
package app.edit;

import android.text.TextUtils;

import history.Action;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

import geom.StringPair;

public final class WordAssetAction extends Action {
    public final int assetIndex;
    public final com.huawei.hms.videoeditor.sdk.lane.b lane;
    public String newStyle;
    public String newText;
    public String oldStyle;
    public String oldText;

    public WordAssetAction(final com.huawei.hms.videoeditor.sdk.lane.b lane, final int assetIndex, final String text, final String style) {
        super(52, lane.v);
        // These defaults remain when no word asset is found at construction, so undo then writes
        // empty strings.
        this.oldText = "";
        this.oldStyle = "";
        this.assetIndex = assetIndex;
        this.lane = lane;
        this.newText = text;
        this.newStyle = style;
        final HVEWordAsset hveWordAsset = (HVEWordAsset) lane.getAsset(assetIndex);
        if (hveWordAsset != null) {
            StringPair content = hveWordAsset.j0;
            this.oldText = content.key;
            this.oldStyle = content.value;
        }
    }

    @Override
    public boolean canMerge(final Action mixin) {
        // A merge keeps this action's old text and style. If the text is typed as "a", then "ab",
        // then "abc", one undo returns to the text from before "a".
        if (mixin instanceof WordAssetAction && this.lane.laneIndex == ((WordAssetAction) mixin).lane.laneIndex && this.assetIndex == ((WordAssetAction) mixin).assetIndex) {
            this.newText = ((WordAssetAction) mixin).newText;
            this.newStyle = ((WordAssetAction) mixin).newStyle;
            return true;
        }
        return false;
    }

    @Override
    public boolean execute() {
        // Empty or null new text is refused, so execute never writes empty text. Undo has no such
        // check and can restore an empty old text.
        if (TextUtils.isEmpty((CharSequence) this.newText)) {
            return false;
        }
        final HVEWordAsset hveWordAsset = (HVEWordAsset) this.lane.getAsset(this.assetIndex);
        if (hveWordAsset == null) {
            return false;
        }
        // R0 sets text and style together, and u0 and s0 follow in the same order on every path.
        hveWordAsset.R0(this.newText, this.newStyle);
        hveWordAsset.u0();
        hveWordAsset.s0();
        return true;
    }

    @Override
    public boolean undo() {
        final HVEWordAsset hveWordAsset = (HVEWordAsset) this.lane.getAsset(this.assetIndex);
        if (hveWordAsset == null) {
            return false;
        }
        hveWordAsset.R0(this.oldText, this.oldStyle);
        hveWordAsset.u0();
        hveWordAsset.s0();
        return true;
    }

    @Override
    public boolean redo() {
        if (TextUtils.isEmpty((CharSequence) this.newText)) {
            return false;
        }
        final HVEWordAsset hveWordAsset = (HVEWordAsset) this.lane.getAsset(this.assetIndex);
        if (hveWordAsset == null) {
            return false;
        }
        hveWordAsset.R0(this.newText, this.newStyle);
        hveWordAsset.u0();
        hveWordAsset.s0();
        return true;
    }
}
