// Stands in for the HMS video editor UI kit's editor manager (the kit's screens are not served):
// the one editor the editing screen works on.
package manager;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

public final class EditorManager {
    public static final class Holder {
        public static final EditorManager INSTANCE = new EditorManager();
    }

    /** The same editor under the holder name the cover observers use. */
    public static final class InstanceHolder {
        public static final EditorManager INSTANCE = Holder.INSTANCE;
    }

    private HuaweiVideoEditor editor;
    /** The material picked in the kit's material panel, null when none. */
    private material.MaterialItem selectedItem;

    public HuaweiVideoEditor getEditor() {
        return editor;
    }

    /** The timeline, under the spelling the video kit's observers use. */
    public HVETimeLine getTimeline() {
        return getTimeLine();
    }

    public HVETimeLine getTimeLine() {
        return editor == null ? null : editor.m();
    }

    /** The main video lane. */
    public com.huawei.hms.videoeditor.sdk.lane.VideoLane2 getLane() {
        return editor == null ? null : editor.m().v(0);
    }

    public material.MaterialItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(material.MaterialItem item) {
        selectedItem = item;
    }

    public void setEditor(HuaweiVideoEditor editor) {
        this.editor = editor;
    }
}
