/*
 * Handles a click by switching on actionId and casting target to the type that branch expects, so
 * one class serves several unrelated screens. The branches remove a drag frame, seek playback
 * back, handle audio edit menu items, select in a crop list, load canvas backgrounds, toggle a
 * mask flag or leave a sticker panel. The audio menu branch dispatches again on the item's id.
 * Those ids start an activity, request the record permission, call navigate on q, or split and
 * delete audio assets. Nothing is kept between clicks; all state is read from and written to the
 * target objects.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ralvenex.liandianqi.widget.DragFrameLayout
import com.huawei.hms.audioeditor.common.network.NetworkUtil
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.common.widget.dialog.SoundSeparationTipsDialog
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuAdapter
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewAdapter
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment
import listeners.SeparationTipsCallback
import app.ui.listener.MaterialLoadCallback
import command.DeleteAssetCommand
import command.SplitAssetCommand
import appcontext.ContextHolder
import app.log.LogUtil
import material.MaterialItem
import network.MaterialClient
import column.AiTask
import column.AiRequest
import settings.TipsSettings
import util.TimeFormatter
import toast.ToastMaker
import kotlin.jvm.internal.Ref

/**
 * actionId and target must agree: 1 needs a DefaultPlayControlView, 2 an AudioEditMenuViewHolder,
 * 4 a CropNewAdapter.a_2. A mismatch throws ClassCastException at the cast in onClick.
 */
class ActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 0 to 6 each have a branch; any other value falls to else and treats target as a
        // StickerPanelFragment.
        when (actionId) {
            0 -> {
                // Safe calls and the as? cast make this a no-op when the Ref holds null, the frame
                // has no parent, or the parent isn't a ViewGroup.
                val frameRef = target as Ref.ObjectRef<DragFrameLayout>
                val parent = frameRef.element?.parent as? ViewGroup
                parent?.removeView(frameRef.element)
            }
            1 -> {
                val playControlView = target as DefaultPlayControlView
                // Nothing happens unless y is true. After a() runs, the seek runs only when n is
                // set, and n must be an a_2 for the cast.
                if (playControlView.y) {
                    playControlView.a()
                    val listener = playControlView.n
                    if (listener != null) {
                        val currentTime = playControlView.A
                        val clip = (listener as com.huawei.hms.audioeditor.ui.editor.clip.a_2).a
                        clip.e.H = true
                        // seek 100 ms back, not before the start
                        var seekTime = 0L
                        // Example: A = 350 gives 250; A = 80 or exactly 100 gives 0, since the
                        // difference must be strictly positive.
                        if (currentTime - 100L > 0L) {
                            seekTime = currentTime - 100L
                        }
                        val controlView = clip.b
                        // The one seekTime goes to the control view's A and its formatted q text,
                        // then to the view model's J, O, position LiveData and N, before
                        // c.b(false).
                        controlView.A = seekTime
                        controlView.q.setText(TimeFormatter.format(seekTime, true))
                        val viewModel = clip.e
                        viewModel.J.g(seekTime)
                        viewModel.O = seekTime
                        viewModel.position.postValue(seekTime)
                        viewModel.N.x(seekTime)
                        clip.c.b(false)
                    }
                }
            }
            2 -> {
                val holder = target as AudioEditMenuAdapter.AudioEditMenuViewHolder
                val adapter = holder.`this$0`
                // The menu is handled only when p is set and the holder still has a position;
                // adapterPosition is -1 (NO_POSITION) once the item is unbound.
                if (adapter.p != null) {
                    val position = holder.adapterPosition
                    if (position >= 0) {
                        val fragment = adapter.p as AudioEditMenuFragment
                        val menu = adapter.o[position]
                        holder.adapterPosition
                        val editorViewModel = fragment.E
                        // N() runs for every menu id, before the dispatch below, including ids
                        // that match no branch.
                        editorViewModel.N()
                        val menuId = menu.a()

                        // Shared by ids 103, 209 and 210. Without network it shows
                        // text_to_audio_error_2 and stops. Otherwise it may show a tips dialog
                        // that takes navId. If no dialog is shown, it calls navigate on q
                        // directly.
                        val action1 = fun(
                            scene: String,
                            navId: Int
                        ) {
                            if (!NetworkUtil.b()) {
                                ToastMaker.makeText(
                                    fragment.context,
                                    fragment.context!!.resources.getString(R.string.text_to_audio_error_2)
                                ).show()
                                return
                            }

                            val reminderPrefs = TipsSettings.getInstance()
                            val context = fragment.context!!
                            // Mode 0 is MODE_PRIVATE. The scene string is the preference key, and
                            // it defaults to true, so tips appear until something stores false for
                            // that scene.
                            val showTips = context.getSharedPreferences("reminder_sp", 0).getBoolean(scene, true)
                            // remind only when not on Wi-Fi
                            if (showTips && NetworkUtil.a_2.NETWORK_WIFI != NetworkUtil.a(ContextHolder.getInstance().context)) {
                                // The dialog gets fragment, the prefs, scene and navId through
                                // SeparationTipsCallback. The return skips the direct navigate
                                // below.
                                SoundSeparationTipsDialog(
                                    SeparationTipsCallback(fragment, reminderPrefs, scene, navId)
                                ).show(
                                    fragment.childFragmentManager,
                                    "SoundSeparationTipsDialog"
                                )
                                return
                            }
                            fragment.q.navigate(navId)
                        }
                        // Ids with no branch here do nothing beyond the N() call above.
                        when (menuId) {
                            100 -> {
                                // Most branches return early when z.c() is true; 201, 202 through
                                // 205, 207, 208 and 211 don't check it.
                                if (fragment.z.c()) return
                                val activity = fragment.activity
                                // Only an AudioClipsActivity host starts the chooser. The intent
                                // is limited to the app's own package and uses request code 1002,
                                // so the result comes back to that activity. If no activity
                                // matches, the exception is logged and the click ends.
                                if (activity is AudioClipsActivity) {
                                    try {
                                        val intent = Intent()
                                        intent.action = "com.huawei.hms.audioeditor.chooseaudio"
                                        intent.setPackage(activity.packageName)
                                        activity.startActivityForResult(intent, 1002)
                                    } catch (e: ActivityNotFoundException) {
                                        LogUtil.warn("can't find the choose audio activity")
                                    }
                                }
                            }
                            101 -> {
                                if (fragment.z.c()) return
                                val audioPermissions = arrayOf("android.permission.RECORD_AUDIO")
                                val needPermissionsRECORD =
                                    ContextCompat.checkSelfPermission(fragment.activity!!, audioPermissions[0])
                                // Without RECORD_AUDIO this only requests it with request code
                                // 100. The recorder panel is reached only on a click made after
                                // the permission is granted.
                                if (needPermissionsRECORD != PackageManager.PERMISSION_GRANTED) {
                                    fragment.requestPermissions(audioPermissions,100)
                                }else{
                                    fragment.q.navigate(R.id.audioRecorderPanelFragment)
                                }
                            }
                            102 -> {
                                if (fragment.z.c()) return
                                fragment.q.navigate(R.id.soundEffectPanelFragment)
                            }
                            103 -> {
                                // The network is checked here and again inside action1, so offline
                                // taps show the toast without reaching action1.
                                if (!NetworkUtil.b()) {
                                    ToastMaker.makeText(
                                        fragment.context,
                                        fragment.context!!.resources.getString(R.string.text_to_audio_error_2)
                                    ).show()
                                    return
                                }
                                if (fragment.z.c()) return
                                action1.invoke("text_to_audio", R.id.audioTextToSpeechPanelFragment)
                            }
                            104 -> {
                                if (fragment.z.c()) return
                                fragment.q.navigate(R.id.audioMaterialPanelFragment)
                            }
                            200 -> {
                                if (fragment.z.c()) return
                                // z.o() and z.O feed the first bounds check only. The split itself
                                // uses the selection and playPosition from y, which are checked
                                // again below.
                                val asset = fragment.z.o()
                                val point = fragment.z.O
                                if (asset == null) return
                                // A split within 100 ms of either bound is refused. With startTime 1,000
                                // and endTime 6,000, a point of 1,050 or 5,950 shows no_split, while
                                // 3,000 passes.
                                if (point - asset.startTime < 100L || asset.endTime - point < 100L) {
                                    val context = fragment.E
                                    ToastMaker.makeText(
                                        context,
                                        0,
                                        context.getString(R.string.no_split)
                                    ).show()
                                    return
                                }
                                val menuViewModel = fragment.y
                                val selected = menuViewModel.q.o()
                                val laneContainer = menuViewModel.t
                                // Returns silently, with no toast, when nothing is selected, the
                                // selection isn't audio, or the playhead sits exactly on one of
                                // its bounds.
                                if (laneContainer == null || selected == null
                                    || selected.type != HAEAsset.HAEAssetType.AUDIO
                                    || selected.startTime == laneContainer.playPosition
                                    || selected.endTime == laneContainer.playPosition
                                ) return
                                // Repeats the 100 ms margin against the lane container's
                                // playPosition, with the toast taken from the application context.
                                if (laneContainer.playPosition - selected.startTime < 100L || selected.endTime - laneContainer.playPosition < 100L) {
                                    val application: Context = menuViewModel.getApplication()
                                    ToastMaker.makeText(
                                        application,
                                        0,
                                        application.getString(R.string.no_split)
                                    ).show()
                                    return
                                }
                                // The offset is relative to selected.startTime. With startTime 1,000 and
                                // playPosition 3,500 it is 2,500. A position outside (startTime, endTime) yields
                                // 0 and stops.
                                val splitPoint =
                                    if (laneContainer.playPosition > selected.startTime && laneContainer.playPosition < selected.endTime) {
                                        laneContainer.playPosition - selected.startTime
                                    } else {
                                        0L
                                    }
                                if (splitPoint == 0L) return
                                val lane = laneContainer.getLane(selected.laneIndex)
                                val index = selected.index
                                val assets = lane.assets
                                var success = true
                                // An index outside the lane's assets is logged as an error instead
                                // of throwing. A failed SplitAssetCommand also leaves success
                                // false, so q.d() runs only after a split that went through.
                                if (index < assets.size && index >= 0) {
                                    LogUtil.info("splitAsset index: $index point: $splitPoint")
                                    val audioAsset = assets[index] as com.huawei.hms.audioeditor.sdk.asset.AudioAsset
                                    if (!SplitAssetCommand(lane, audioAsset, splitPoint).execute()) {
                                        success = false
                                    }
                                } else {
                                    LogUtil.error("splitAsset invalid param: $index")
                                    success = false
                                }
                                if (success) {
                                    menuViewModel.q.d()
                                }
                            }
                            201 -> {
                                val editViewModel = fragment.z
                                val asset = editViewModel.o()
                                val laneContainer = editViewModel.K
                                // Deletes only when both z.K and the asset are present and the
                                // asset is audio; other types do nothing.
                                if (laneContainer != null && asset != null) {
                                    val type = asset.type
                                    val audioType = HAEAsset.HAEAssetType.AUDIO
                                    if (type == audioType) {
                                        val lane = laneContainer.getLane(asset.laneIndex)
                                        val index = asset.index
                                        // The delete runs only for an in-range index. The steps
                                        // after it still run when it is skipped.
                                        if (index >= 0 && index < lane.assets.size) {
                                            DeleteAssetCommand(lane, index, laneContainer).execute()
                                        }

                                        // If the lane is now empty, t(0) is called on the entry at
                                        // lane.d. h is read before t(0), so updateLanes runs when
                                        // the value was 3 before that call.
                                        if (lane.assets.size == 0) {
                                            val emptyLane = laneContainer.getLanes().get(lane.d) as com.huawei.hms.audioeditor.sdk.lane.a_2
                                            val laneType = emptyLane.h
                                            emptyLane.t(0)
                                            if (laneType == 3) {
                                                laneContainer.updateLanes()
                                            }
                                        }

                                        // m("") and e() run after every audio delete attempt,
                                        // whether or not the index was in range.
                                        editViewModel.m("")
                                        editViewModel.e()
                                    }
                                }
                            }
                            202 -> {
                                val bundle = Bundle()
                                // isGlobal false is passed in the navigation arguments to the
                                // volume panel.
                                bundle.putBoolean("isGlobal", false)
                                fragment.q.navigate(R.id.audioVolumePanelFragment, bundle)
                            }
                            203 -> {
                                fragment.q.navigate(R.id.audioVolumeSpeedPanelFragment)
                            }
                            204 -> {
                                fragment.q.navigate(R.id.audioBalancePanelFragment)
                            }
                            205 -> {
                                fragment.q.navigate(R.id.audioFadeInOutPanelFragment)
                            }
                            206 -> {
                                if (fragment.z.c()) return
                                fragment.q.navigate(R.id.audioCopyPanelFragment)
                            }
                            207 -> {
                                fragment.q.navigate(R.id.audioVoiceChangeFragment)
                            }
                            208 -> {
                                fragment.q.navigate(R.id.audioSpaceRenderPanelFragment)
                            }
                            209 -> {
                                if (fragment.z.c()) return
                                // 209 and 210 share action1's flow but use their own preference
                                // keys, so turning off tips for one keeps them for the other.
                                action1.invoke("SEPARATION_REMINDER", R.id.audioSoundSeparationPanelFragment)
                            }
                            210 -> {
                                if (fragment.z.c()) return
                                action1.invoke("SEPARATION_ACCOMPANIMENT_REMINDER", R.id.audioAccompanimentSeparation)
                            }
                            211 -> {
                                fragment.q.navigate(R.id.audioEffectFragment)
                            }
                        }
                    }
                }

            }
            3 -> {
                val fragment = target as AudioVoiceChangeFragment
                // Calls navigate on the fragment's q with the audio edit menu destination.
                fragment.q.navigate(R.id.audioEditMenuFragment)
            }
            4 -> {
                val holder = target as CropNewAdapter.a_2
                val adapter = holder.`this$0`
                val oldPosition = CropNewAdapter.a_2.q
                val newPosition = holder.adapterPosition
                // Example: q = 2 and a click on 5 redraws 2, sets q to 5 and redraws 5. With q =
                // -1 only 5 is redrawn. A second click on 5 redraws nothing, but r still gets
                // onItemClick.
                if (adapter.q != newPosition) {
                    // The previously selected item is redrawn unless its position is negative,
                    // then the new one is redrawn.
                    if (adapter.q >= 0) {
                        adapter.notifyItemChanged(adapter.q)
                    }
                    adapter.q = newPosition
                    adapter.notifyItemChanged(adapter.q)
                }
                adapter.r?.onItemClick(newPosition)
            }
            5 -> {
                val fragment = target as CanvasBackgroundFragment
                // f0 is hidden on every click, whichever h0 branch runs.
                fragment.f0.visibility = View.GONE
                val type = fragment.h0
                // With h0 == 0, Z and e0 are shown and one column is requested with requestType
                // 1001. Any other h0 passes the first item of N with h0 to A.g.
                if (type == 0) {
                    fragment.Z.visibility = View.VISIBLE
                    fragment.e0.visibility = View.VISIBLE
                    val viewModel = fragment.A
                    val columnIds = ArrayList<String>()
                    columnIds.add("110000000000000018")
                    val callback = MaterialLoadCallback(viewModel)
                    val request = AiRequest()
                    request.columnIds = columnIds
                    request.requestType = 1001
                    val counters = intArrayOf(0, 0)
                    val requestKey = com.google.gson.internal.d_2.b(request.toString())
                    val finished = booleanArrayOf(false)
                    val call = AiTask(MaterialClient.ResponseListener(counters, callback, request, requestKey, finished))
                    // currentCall is set to the new call before enqueue, so it names the latest
                    // request even while earlier ones are in flight.
                    MaterialClient.currentCall = call
                    MaterialClient.enqueue(call.submit(request), callback)
                } else {
                    // N must hold at least one item here, otherwise get(0) throws.
                    val material = fragment.N.get(0) as MaterialItem
                    fragment.A.g(material, fragment.h0)
                }
            }
            6-> {
                val fragment = target as MaskEffectFragment
                // Flips G and posts the new value to A.r; postValue delivers it to observers on
                // the main thread.
                fragment.G = !fragment.G
                fragment.A.r.postValue(fragment.G)
            }
            else->{
                val fragment = target as StickerPanelFragment
                // M runs only when y.h() returns an asset; onBackPressed on s runs after it in
                // both cases.
                val asset = fragment.y.h()
                if (asset != null) {
                    fragment.y.M(asset.assetId)
                }
                fragment.s.onBackPressed()
            }

        }

    }
}
