/*
 * One Observer class serves thirteen screens. The constructor pairs a target with an int type, and
 * onChanged casts both the target and the delivered value to the classes that case expects, then
 * updates that screen's views or fields. Types 0 to 11 each have their own case. Any other type
 * goes to the default branch, which treats the target as a MaterialItemFragment. A type that does
 * not match its target fails with ClassCastException at the first cast. Cases 3, 6 and 8 share one
 * pattern: show the error text only while the loaded list is empty, then report a load event in
 * every case.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.download.LaneAllocator;
import app.log.LogUtil;
import app.analytics.event.MaterialLoadEvent;
import app.media.TextStyleHolder;
import app.materials.model.IxleZaContent;
import analytics2.Settings2;
import text.TextBuilder;
import downloads.SoundEffectUpdate;
import material.MaterialItem;
import app.tabs.TabItem;
import geom.ColorValue;
import util.DimenUtil;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes LiveData updates to one of several screens, chosen by {@code type}.
 */
public final class UpdateObserver implements Observer {
	/**
	 * Chooses the branch in onChanged and so fixes which class target must be.
	 */
	public final int type;
	public final Object target;

	public UpdateObserver(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void onChanged(Object obj) {
		int type = this.type;
		Object owner = this.target;
		// Only case 0 reads this, and it starts true so that only a null or empty list turns it
		// off.
		boolean enabled = true;
		switch (type) {
			case 0:
				AudioClipsActivity audioClipsActivity = (AudioClipsActivity) owner;
				List list = (List) obj;
				// Example: a list of two items keeps enabled true, so N is true and y is enabled.
				// A null list disables both without calling size.
				if (list == null || list.size() <= 0) {
					enabled = false;
				}
				audioClipsActivity.N = enabled;
				audioClipsActivity.y.setEnabled(enabled);
				return;
			case 1:
				AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment = (AudioMaterialSearchPanelFragment) owner;
				SoundEffectUpdate soundEffectUpdate = (SoundEffectUpdate) obj;
				int i = AudioMaterialSearchPanelFragment.Q;
				audioMaterialSearchPanelFragment.getClass();
				LogUtil.info(TextBuilder.create("progress:").append(soundEffectUpdate.progress).toString());
				int downPosition = soundEffectUpdate.position;
				// The row is updated only when position is non-negative, itemIndex lies within L,
				// and L's item at that index still has the same materialId. An update whose index
				// now points at a different material is ignored.
				if (downPosition >= 0 && soundEffectUpdate.itemIndex < audioMaterialSearchPanelFragment.L.size() && soundEffectUpdate.getMaterialId().equals(((IxleZaContent) audioMaterialSearchPanelFragment.L.get(soundEffectUpdate.itemIndex)).materialId)) {
					// findViewHolderForAdapterPosition returns null for rows that are not laid
					// out, for example rows scrolled off screen, so those rows get no update.
					RViewHolder rViewHolder = (RViewHolder) audioMaterialSearchPanelFragment.B.findViewHolderForAdapterPosition(downPosition);
					if (rViewHolder != null) {
						ProgressBar progressBar = (ProgressBar) rViewHolder.itemView.findViewById(R.id.progress_bar);
						ProgressBar progressBar2 = (ProgressBar) rViewHolder.itemView.findViewById(R.id.progress_bar_cycle);
						TextView textView = (TextView) rViewHolder.itemView.findViewById(R.id.progress_value_text);
						// Progress 0 shows the bar and the text without setting a value, and 100
						// hides both. Any other value, for example 42, hides the cyclic bar, sets
						// the bar to 42 and the text to "42%".
						if (soundEffectUpdate.progress == 0) {
							textView.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.VISIBLE);
							return;
						} else if (soundEffectUpdate.progress == 100) {
							progressBar.setVisibility(View.GONE);
							textView.setVisibility(View.GONE);
							return;
						} else {
							progressBar2.setVisibility(View.GONE);
							progressBar.setProgress(soundEffectUpdate.progress);
							textView.setText(soundEffectUpdate.progress + "%");
							progressBar.setVisibility(View.VISIBLE);
							textView.setVisibility(View.VISIBLE);
							return;
						}
					}
				}
				return;
			case 2:
				EditPreviewFragment editPreviewFragment = (EditPreviewFragment) owner;
				com.huawei.hms.audioeditor.ui.p.a_2 previewData = (com.huawei.hms.audioeditor.ui.p.a_2) obj;
				RecyclerView.Adapter adapter = editPreviewFragment.x;
				// y is stored only when adapter x exists, so new preview data is dropped while x
				// is null. Adapters z and K are refreshed whether or not x exists.
				if (adapter != null) {
					editPreviewFragment.y = previewData;
					adapter.notifyDataSetChanged();
				}
				RecyclerView.Adapter otherAdapter = editPreviewFragment.z;
				if (otherAdapter != null) {
					otherAdapter.notifyDataSetChanged();
				}
				RecyclerView.Adapter extraAdapter = editPreviewFragment.K;
				if (extraAdapter != null) {
					extraAdapter.notifyDataSetChanged();
				}
				RecyclerView recyclerView = editPreviewFragment.t;
				// While t is null the method returns without touching lastIndex, so a pending
				// scroll request waits for a later update.
				if (recyclerView != null) {
					LaneAllocator laneAllocator = LaneAllocator.Holder.INSTANCE;
					int position = laneAllocator.lastIndex;
					// A negative lastIndex means there is no request. The scroll targets one
					// row past it, so pending 3 scrolls to position 4. It is reset to -1 even if
					// scrolling throws, so each request is used once.
					if (position >= 0) {
						try {
							recyclerView.smoothScrollToPosition(position + 1);
						} catch (Exception unused) {
							LogUtil.error("position error!");
						}
						laneAllocator.lastIndex = -1;
						return;
					}
					return;
				}
				return;
			case 3:
				FilterPanelFragment filterPanelFragment = (FilterPanelFragment) owner;
				String str = (String) obj;
				int filterFlag = FilterPanelFragment.l0;
				filterPanelFragment.getClass();
				// The error text is shown only for a non-empty message while O is empty. The view
				// then hides E, resets F, shows C, makes A invisible, clears the adapter and calls
				// L(false).
				if (!TextUtils.isEmpty(str) && filterPanelFragment.O.size() == 0) {
					filterPanelFragment.E.setVisibility(View.GONE);
					filterPanelFragment.F.reset();
					filterPanelFragment.D.setText(str);
					filterPanelFragment.C.setVisibility(View.VISIBLE);
					filterPanelFragment.A.setVisibility(View.INVISIBLE);
					filterPanelFragment.P.v = -1;
					filterPanelFragment.O.clear();
					filterPanelFragment.P.notifyDataSetChanged();
					filterPanelFragment.L(false);
				}
				// Load code 3 is reported on every update, whether or not the error was shown.
				MaterialLoadEvent.reportLoad(3, filterPanelFragment.i0, System.currentTimeMillis(), false);
				return;
			case 4:
				CanvasBackgroundFragment canvasBackgroundFragment = (CanvasBackgroundFragment) owner;
				TextStyleHolder textStyleHolder = (TextStyleHolder) obj;
				ColorValue colorValue = CanvasBackgroundFragment.x0;
				canvasBackgroundFragment.getClass();
				com.google.common.primitives.a_2.i("progress:").append(textStyleHolder.style);
				int defaultValue = LogUtil.DEFAULT_VALUE;
				int startIndex = textStyleHolder.startIndex;
				// The view holder is found at startIndex, but the material is checked at endIndex.
				// The progress bar changes only when both indices are non-negative, endIndex lies
				// within N and N's item there has the same contentId.
				if (startIndex >= 0 && textStyleHolder.endIndex >= 0 && textStyleHolder.endIndex < canvasBackgroundFragment.N.size() && textStyleHolder.materialId.equals(((MaterialItem) canvasBackgroundFragment.N.get(textStyleHolder.endIndex)).contentId)) {
					com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder canvasHolder = (com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder) canvasBackgroundFragment.H.findViewHolderForAdapterPosition(textStyleHolder.startIndex);
					if (canvasHolder != null) {
						((ProgressBar) canvasHolder.itemView.findViewById(com.huawei.hms.videoeditor.ui.R.id.item_progress)).setProgress(textStyleHolder.style);
						return;
					}
					return;
				}
				return;
			case 5:
				FootPrintingPanelFragment footPrintingPanelFragment = (FootPrintingPanelFragment) owner;
				Integer num = (Integer) obj;
				// Scrolls to timeline width times scale, truncated to an int. For example, width
				// 1200 and scale 0.5 give x 600. The scroll runs even when D is null.
				footPrintingPanelFragment.scrollView.smoothScrollTo((int) (footPrintingPanelFragment.timelineHelper.getTimeLineWidth() * footPrintingPanelFragment.scale), 0);
				BaseTrackView baseTrackView = footPrintingPanelFragment.D;
				if (baseTrackView != null) {
					baseTrackView.z = num;
					return;
				}
				return;
			case 6:
				StickerAnimationPanelFragment stickerAnimationPanelFragment = (StickerAnimationPanelFragment) owner;
				String stickerErrorText = (String) obj;
				int stickerFlag = StickerAnimationPanelFragment.j0;
				stickerAnimationPanelFragment.getClass();
				// Same empty-list error pattern as case 3, but only F, G and E change. The load
				// code is 18.
				if (!TextUtils.isEmpty(stickerErrorText) && stickerAnimationPanelFragment.Y.size() == 0) {
					stickerAnimationPanelFragment.F.setText(stickerErrorText);
					stickerAnimationPanelFragment.G.reset();
					stickerAnimationPanelFragment.E.setVisibility(View.VISIBLE);
				}
				MaterialLoadEvent.reportLoad(18, stickerAnimationPanelFragment.f0, System.currentTimeMillis(), false);
				return;
			case 7:
				EditPanelFragment editPanelFragment = (EditPanelFragment) owner;
				Boolean bool = (Boolean) obj;
				int editFlag = EditPanelFragment.T;
				editPanelFragment.getClass();
				if (bool.booleanValue()) {
					// Example: a 2000 px screen with 70 dp equal to 210 px gives 850 + 210 = 1060
					// px.
					int height = (int) (DimenUtil.getScreenHeight(editPanelFragment.s) * 0.425f + DimenUtil.dpToPx(editPanelFragment.s, 70.0f));
					int extraHeight = editPanelFragment.D.w0;
					// A positive w0 replaces that height with 96 dp plus w0.
					if (extraHeight > 0) {
						height = DimenUtil.dpToPx(editPanelFragment.s, 96.0f) + extraHeight;
					}
					editPanelFragment.I.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
					// The first tab is selected only when K is false, A exists and M has at least
					// one tab.
					if (editPanelFragment.K || editPanelFragment.A == null) {
						return;
					}
					ArrayList tabs = editPanelFragment.M;
					if (tabs == null || tabs.size() <= 0) {
						return;
					}
					editPanelFragment.A.g((TabItem) editPanelFragment.M.get(0));
					return;
				}
				editPanelFragment.O();
				editPanelFragment.I.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) (DimenUtil.getScreenHeight(editPanelFragment.s) * 0.425f + DimenUtil.dpToPx(editPanelFragment.s, 30.0f))));
				if (editPanelFragment.A == null) {
					return;
				}
				ArrayList tabList = editPanelFragment.M;
				if (tabList == null || tabList.size() <= 0) {
					return;
				}
				// S is moved from 0 to 1, so this path never selects the tab at index 0.
				if (editPanelFragment.S == 0) {
					editPanelFragment.S = 1;
				}
				editPanelFragment.A.g((TabItem) editPanelFragment.M.get(editPanelFragment.S));
				return;
			case 8:
				EditTextBubblesFragment editTextBubblesFragment = (EditTextBubblesFragment) owner;
				String bubblesErrorText = (String) obj;
				int bubblesFlag = EditTextBubblesFragment.R_2;
				editTextBubblesFragment.getClass();
				// Same pattern as case 3. Both F and D are hidden before C shows the message, and
				// the load code is 8.
				if (!TextUtils.isEmpty(bubblesErrorText) && editTextBubblesFragment.G.size() == 0) {
					editTextBubblesFragment.F.setVisibility(View.GONE);
					editTextBubblesFragment.D.setVisibility(View.GONE);
					editTextBubblesFragment.E.reset();
					editTextBubblesFragment.C.setText(bubblesErrorText);
					editTextBubblesFragment.B.setVisibility(View.VISIBLE);
				}
				MaterialLoadEvent.reportLoad(8, editTextBubblesFragment.O, System.currentTimeMillis(), false);
				return;
			case 9:
				TextTemplateItemFragment textTemplateItemFragment = (TextTemplateItemFragment) owner;
				Boolean templateState = (Boolean) obj;
				int templateFlag = TextTemplateItemFragment.N;
				textTemplateItemFragment.getClass();
				textTemplateItemFragment.I = templateState;
				return;
			case 10:
				com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment videoPreviewFragment = (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment) owner;
				Boolean previewState = (Boolean) obj;
				int previewFlag = com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment.g0;
				videoPreviewFragment.getClass();
				videoPreviewFragment.K = previewState;
				return;
			case 11:
				PicturePickActivity picturePickActivity = (PicturePickActivity) owner;
				PagedList pagedList = (PagedList) obj;
				int pickFlag = PicturePickActivity.u;
				picturePickActivity.getClass();
				// An empty paged list is not submitted, so the adapter keeps showing the previous
				// list rather than going blank.
				if (pagedList.size() > 0) {
					picturePickActivity.s.submitList(pagedList);
					return;
				}
				return;
			default:
				MaterialItemFragment materialItemFragment = (MaterialItemFragment) owner;
				List items = (List) obj;
				// When J is 0 the list is rebuilt from scratch: interval is set to the current
				// time, A is hidden, B is reset and H is cleared before the items are added.
				if (materialItemFragment.J == 0) {
					Settings2.InstanceHolder.INSTANCE.interval = System.currentTimeMillis();
					materialItemFragment.A.setVisibility(View.GONE);
					materialItemFragment.B.reset();
					materialItemFragment.H.clear();
				}
				// Items are added only if H lacks at least one of them. Because containsAll on an
				// empty list is true, an empty update adds nothing and does not refresh adapter D.
				if (!materialItemFragment.H.containsAll(items)) {
					int logValue = LogUtil.DEFAULT_VALUE;
					materialItemFragment.H.addAll(items);
					materialItemFragment.D.notifyDataSetChanged();
					return;
				}
				int skippedValue = LogUtil.DEFAULT_VALUE;
				return;
		}
	}
}
