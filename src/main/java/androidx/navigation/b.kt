package androidx.navigation

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity

/**
 * A compiler-outlined click lambda of the app's own code (not androidx navigation). kind 1
 * empties the EditText target: the clear icon of the new-platform dialog; kind 6 leaves the
 * spatial panel for the edit menu, the clip unchanged; kind 7 closes a dialog; kind 12 opens the
 * picture picker from the sticker panel's pick icon, which hands the pick back to the panel.
 */
class b(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as EditText).setText("")
            6 -> (target as AudioSpaceRenderPanelFragment).q.navigate(R.id.audioEditMenuFragment)
            // The stop icon of the download progress dialog.
            7 -> (target as android.app.Dialog).dismiss()
            12 -> (target as StickerPanelFragment).let {
                it.startActivityForResult(Intent(it.s, PicturePickActivity::class.java), StickerPanelFragment.PICK_PICTURE)
            }
        }
    }
}
