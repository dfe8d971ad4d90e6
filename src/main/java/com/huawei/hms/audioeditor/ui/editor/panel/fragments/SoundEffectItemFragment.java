/*
 * Shows one column of sound-effect materials as a paged list, previews the chosen effect with a
 * MediaPlayer, and passes the chosen material up to the parent screen. newInstance() packs the
 * column into the fragment arguments. A() reads them back and creates the view models, adapter and
 * player, which x() and y() then use, so A() must run before both. x() loads the first page and
 * observes the results, while y() adds scroll-based paging and the adapter callbacks that select,
 * preview or fetch a download URL. The lifecycle methods pause the preview, block it from
 * restarting while the fragment is paused, and release the player and device listener when the
 * view is destroyed.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.MaterialEvent;
import bundle.SafeBundle;
import app.separation.MaterialsCallback;
import app.separation.MaterialsClient;
import com.welsalia.base.arch.ViewObserver;
import com.welsalia.base.arch.list.ListDataObserver;
import com.welsalia.stop.watch.fragment.ChangeDispatcher;
import com.welsalia.stop.watch.fragment.SwitchObserver;
import com.welsalia.stop.watch.fragment.UiEventObserver;
import com.welsalia.stop.watch.view.TaggedObserver;
import com.welsalia.stop.watch.vm.ClickDispatchListener;
import com.welsalia.stop.watch.vm.DispatchingObserver;
import com.welsalia.stop.watch.vm.LiveDataForwarder;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.c_2;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.d_2;
import com.huawei.hms.audioeditor.ui.viewmodel.p_2;
import com.huawei.hms.audioeditor.ui.viewmodel.MaterialsViewModel;
import device.DeviceUtils;
import app.bravevel.gateway.CacheHolder;
import app.binding3.DebouncedClickListener;
import app.materials.model.IxleZaContent;
import ixleza.IxleZaColumnResp;
import ixleza.MaterialsDownLoadUrlResp;
import app.listeners.UiChangeObserver;
import reporting.EventReporter;
import app.log.LogUtil;
import text.TextBuilder;
import util.DimenUtil;
import toast.ToastMaker;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundEffectItemFragment extends BaseFragment implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    public static final int NO_VALUE = 0;
    /**
     * The argument keys written here are the same keys A() reads back into the column field.
     */
    public static SoundEffectItemFragment newInstance(IxleZaContent ixleZaContent) {
        SoundEffectItemFragment soundEffectItemFragment = new SoundEffectItemFragment();
        Bundle args = new Bundle();
        args.putString("columnId", ixleZaContent.materialId);
        args.putString("columnPath", ixleZaContent.localPath);
        args.putInt("columnType", ixleZaContent.getType());
        args.putString("columnName", ixleZaContent.materialName);
        args.putString("materialMenuId", ixleZaContent.menuId);
        soundEffectItemFragment.setArguments(args);
        return soundEffectItemFragment;
    }

    public IxleZaContent column = new IxleZaContent();


    /**
     * Holds the loaded materials and is the list handed to the adapter in A(). Its elements are
     * read back as IxleZaContent.
     */
    public ArrayList items;

    public d_2 adapter;
    public RecyclerView recyclerView;

    public MaterialsViewModel parentViewModel;
    public p_2 viewModel;

    public ConstraintLayout loadingLayout;
    public LoadingIndicatorView loadingIndicator;

    public RelativeLayout errorLayout;
    public TextView errorText;
    public ImageView errorImage;

    public boolean canLoadMore = false;
    /**
     * Zero-based index of the last page requested. Scrolling raises it by one, and reloadColumn()
     * sets it back to 0.
     */
    public int page = 0;
    /**
     * Position whose preview was last prepared, or -1 when none. playItem() compares against it to
     * choose between starting a new clip and toggling the current one.
     */
    public int playingPosition = -1;

    public MediaPlayer mediaPlayer;

    public boolean loadingMore = false;
    public boolean initialized;
    /**
     * True between onPause() and onResume(). While it is set, neither onPrepared() nor
     * togglePlayback() starts the player.
     */
    public boolean paused = false;

    private DeviceUtils.Listener stateListener;

    /**
     * Tells the adapter which row shows the playing icon, with -1 meaning none. For example, with
     * 5 items, position 7, or any row that is not playing, passes -1.
     */
    public final void updatePlayIcon(int position, boolean isPlaying) {
        if (position >= 0 && position < items.size()) {
            adapter.c(isPlaying ? position : -1);
        } else {
            adapter.c(-1);
        }
    }

    @Override
    public final int l() {
        return R.layout.audio_fragment_add_sound_effect_page;
    }

    @Override
    public final void j(View v) {
        loadingLayout = v.findViewById(R.id.loading_layout);
        loadingIndicator = v.findViewById(R.id.indicator);
        errorText = v.findViewById(R.id.error_text);
        errorImage = v.findViewById(R.id.error_image);
        errorLayout = v.findViewById(R.id.error_layout);
        recyclerView = v.findViewById(R.id.pager_recycler_view);
    }

    @Override
    public final void x() {
        // The loading layout stays visible until the observers registered below handle the first
        // page's result.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.play();

        viewModel.c(column, page);

        viewModel.p.observe(this, new TaggedObserver(this, 2));

        viewModel.n.observe(this, new UiEventObserver(this, 1));
        parentViewModel.loading.observe(this, new ViewObserver(this, 1));

        viewModel.o.observe(this, new ChangeDispatcher(this, 2));
        viewModel.t.observe(this, new SwitchObserver(this, 2));
        // A page's answer or error ends the request, so the next page may be asked for.
        viewModel.t.observe(this, hasNext -> loadingMore = false);
        viewModel.n.observe(this, error -> loadingMore = false);

        errorLayout.setOnClickListener(new DebouncedClickListener(new ClickDispatchListener(this, 4)));

        // When DeviceUtils reports the device unavailable, every item with sortIndex 1 is set back
        // to 0, the adapter's map s is cleared, and the list is redrawn.
        stateListener = new DeviceUtils.Listener() {
            @Override
            public final void onStateChanged() {
                if (!DeviceUtils.isAvailable()) {
                    ArrayList ixleZaContentList = SoundEffectItemFragment.this.items;
                    for (int i = 0; i < ixleZaContentList.size(); i++) {
                        if (((IxleZaContent) ixleZaContentList.get(i)).sortIndex == 1) {
                            ((IxleZaContent) ixleZaContentList.get(i)).sortIndex = 0;
                        }
                    }
                    adapter.s.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // The listener is added only if it is not already registered, and onDestroyView() removes
        // it again.
        CopyOnWriteArrayList listeners = DeviceUtils.getInstance().listeners;
        if (!listeners.contains(stateListener)) {
            listeners.add(stateListener);
        }
        // Runs the check once now, so the current device state is applied without waiting for a
        // change.
        stateListener.onStateChanged();
    }

    @Override
    public final void A() {
        SafeBundle args = new SafeBundle(getArguments());
        column.materialId = args.getString("columnId");
        column.localPath = args.getString("columnPath");
        column.type = args.getColumnType();
        column.materialName = args.getString("columnName");
        column.menuId = args.getString("materialMenuId");

        // Scoped to the parent fragment, so every page under the same parent gets the same
        // MaterialsViewModel instance. The p_2 below belongs to this page only.
        parentViewModel = new ViewModelProvider(requireParentFragment(), p).get(MaterialsViewModel.class);
        // Each page's own view model delivers the page results that x() and y() observe.
        viewModel = new ViewModelProvider(this, p).get(p_2.class);

        items = new ArrayList();
        adapter = new d_2(getContext(), R.layout.audio_adapter_sound_effect_item, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new c_2(
                getContext(),
                DimenUtil.dpToPx(getContext(), 16.0F),
                ContextCompat.getColor(getContext(), R.color.color_20)));
        // The item animator is turned off, so the frequent single-row refreshes from selection and
        // playback redraw in place.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // Only one player is created per view. It is released and set to null in onDestroyView(),
        // so the next A() creates a new one.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    @Override
    public final void y() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops on the last fully visible row, the next page is requested,
                // provided no request is in flight and the adapter holds at least adapter.a()
                // items. loadingMore blocks repeats until the observers in x() clear it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.getItemCount() >= adapter.a()) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
                        if (!loadingMore && linearLayout != null && linearLayout.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                            page++;
                            viewModel.c(column, page);
                            loadingMore = true;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
                // This path also loads the next page when canLoadMore is set, but only while
                // scrolling down (dy > 0) with the last row fully visible.
                if (canLoadMore && linearLayout != null && linearLayout.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && dy > 0) {
                    page++;
                    viewModel.c(column, page);
                    loadingMore = true;
                }

                if (linearLayout != null) {
                    int visibleItemCount = linearLayout.getChildCount();
                    if ((linearLayout.findFirstVisibleItemPosition()) != -1 && visibleItemCount > 0) {
                        // initialized turns true at the first scroll after items exist, and
                        // onPause() and onDestroy() set it back to false.
                        if (!initialized) {
                            if (items.size() > 0) {
                                initialized = true;
                            }
                        }
                    }
                }
            }
        });

        adapter.v = new d_2.a_2() {
            @Override
            public final void a(int position) {
                // Tapping an item posts it to the parent's shared view model, so the screen
                // holding every page receives it, and then reports a sound_effect material event
                // with type 2 and result code "0".
                IxleZaContent ixleZaContent = (IxleZaContent) items.get(position);
                parentViewModel.selectedMaterial.postValue(ixleZaContent);
                MaterialEvent event = new MaterialEvent();
                event.startTime = System.currentTimeMillis();
                event.columnId = column.materialId;
                event.type = 2;
                event.contentId = ixleZaContent.materialId;
                event.extra = null;
                event.resultCode = "0";
                event.endTime = System.currentTimeMillis();
                event.module = "sound_effect";
                event.category = "base";
                EventReporter.report(event, true);
            }

            @Override
            public final void b(int selectPosition, int position) {
                // adapter.t holds the selected row. Choosing a new row redraws the old one, when
                // there was one, and the new one, then starts the preview. Choosing the same row
                // again only pauses or resumes it.
                int prePosition = adapter.t;
                if (prePosition != selectPosition) {
                    adapter.t = selectPosition;
                    if (prePosition != -1) {
                        adapter.notifyItemChanged(prePosition);
                    }
                    adapter.notifyItemChanged(selectPosition);
                    playItem(position, (IxleZaContent) items.get(position));
                } else {
                    togglePlayback(selectPosition);
                }
            }

            @Override
            public final void a(int selectPosition, int position) {
                // The selection moves at once, before any download URL is known. prePosition is
                // captured so onError() can move the selection back.
                int prePosition = adapter.t;
                adapter.t = selectPosition;

                IxleZaContent ixleZaContent = (IxleZaContent) items.get(position);
                // With no download URL yet, the URL is fetched first. Either way, the item ends up
                // in adapter.s under its materialId, and viewModel.d() is called with the row.
                if ((TextUtils.isEmpty(ixleZaContent.downloadUrl))) {
                    CacheHolder cacheHolder = new CacheHolder(0);
                    cacheHolder.materialId = ixleZaContent.materialId;
                    cacheHolder.type = "sound_effect";
                    MaterialsClient.enabled = true;
                    MaterialsClient.requestDownloadUrl(cacheHolder, new MaterialsCallback() {
                        @Override
                        public final void onResult(Object o) {
                            MaterialsDownLoadUrlResp materialsPageResp = (MaterialsDownLoadUrlResp) o;
                            ixleZaContent.downloadUrl = materialsPageResp.downloadUrl;
                            adapter.s.put(ixleZaContent.materialId, ixleZaContent);
                            viewModel.d(selectPosition, ixleZaContent);
                        }

                        @Override
                        public final void onError(Exception exception) {
                            // On failure the earlier selection is restored if it changed, the row
                            // is redrawn with sortIndex 0, and a toast is shown only while the
                            // context n is non-null.
                            if (prePosition != selectPosition) {
                                adapter.t = prePosition;
                            }
                            adapter.notifyItemChanged(selectPosition);
                            ((IxleZaContent) items.get(selectPosition)).sortIndex = 0;
                            LogUtil.log(exception.getMessage());
                            Context context = SoundEffectItemFragment.this.n;
                            if (context != null) {
                                ToastMaker.makeText(context, 0, context.getString(R.string.text_to_audio_error_8)).show();
                            }
                        }

                        @Override
                        public final void onResponse(IxleZaColumnResp result) {
                            MaterialsDownLoadUrlResp materialsPageResp;
                            materialsPageResp = (MaterialsDownLoadUrlResp) (Object) result;
                            ixleZaContent.downloadUrl = materialsPageResp.downloadUrl;
                            adapter.s.put(ixleZaContent.materialId, ixleZaContent);
                            viewModel.d(selectPosition, ixleZaContent);
                        }
                    });
                } else {
                    adapter.s.put(ixleZaContent.materialId, ixleZaContent);
                    viewModel.d(selectPosition, ixleZaContent);
                }

            }
        };

        viewModel.s.observe(this, new UiChangeObserver(this, 1));
        viewModel.q.observe(this, new ListDataObserver(this, 2));
        viewModel.r.observe(this, new DispatchingObserver(this, 3));
        viewModel.t.observe(this, new LiveDataForwarder(this, 4));
    }

    public final void reloadColumn(IxleZaContent column) {
        // Returns early when the view is not bound yet. The column given here is then not stored,
        // and A() reads the one from the arguments.
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingIndicator.play();

        // Starts the new column from page 0 with an empty list, so pages from the old column are
        // not mixed in.
        page = 0;
        items.clear();
        this.column = column;
        viewModel.c(column, 0);
    }

    public final void pausePlayback() {
        // Clears the playing icon only for a position inside the list. The player is paused only
        // while it is actually playing.
        if (playingPosition >= 0 && playingPosition < items.size()) {
            updatePlayIcon(playingPosition, false);
        }
        if ((mediaPlayer != null && mediaPlayer.isPlaying())) {
            mediaPlayer.pause();
        }
    }

    public final void playItem(int selectPos, IxleZaContent item) {
        // A new position resets the player and prepares the item's local file asynchronously, and
        // onPrepared() then starts it. playingPosition is updated before the try, so it points at
        // the new row even when preparing throws.
        if (playingPosition != selectPos) {
            playingPosition = selectPos;
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(item.localPath);
                    mediaPlayer.prepareAsync();
                }
            } catch (RuntimeException e) {
                LogUtil.log("prepare fail RuntimeException");
            } catch (Exception e1) {
                LogUtil.log(TextBuilder.create("prepare fail Exception").append(e1.getMessage()).toString());
            }
        } else {
            togglePlayback(selectPos);
        }
    }

    public final void togglePlayback(int position) {
        if (mediaPlayer != null) {
            boolean isPlaying = false;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                // While the fragment is paused, a tap on a stopped clip does nothing, including no
                // icon change.
                if (paused) {
                    return;
                }
                mediaPlayer.start();
                isPlaying = true;
            }
            updatePlayIcon(position, isPlaying);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // When a clip ends, the selection and playing icon are cleared and the old row is redrawn.
        // Setting playingPosition to -1 makes the next tap on the same row go through playItem()'s
        // reset path instead of toggling a finished player.
        int prePlaying = adapter.t;
        adapter.t = -1;
        adapter.c(-1);
        adapter.notifyItemChanged(prePlaying);
        playingPosition = -1;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (mediaPlayer != null) {
            // A clip that finishes preparing while the fragment is paused stays unstarted, and
            // onResume() does not start it later.
            if (paused) {
                return;
            }
            mediaPlayer.start();
            updatePlayIcon(playingPosition, true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        initialized = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The player is stopped, reset and released, then set to null, so the null checks in the
        // playback methods skip any later calls.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (stateListener != null) {
            DeviceUtils.getInstance().listeners.remove(stateListener);
            stateListener = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses an active preview and clears its icon. paused then keeps onPrepared() and
        // togglePlayback() from starting playback until onResume().
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            updatePlayIcon(playingPosition, false);
        }
        paused = true;
        initialized = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only lifts the block on playback. A clip paused in onPause() stays paused until the user
        // taps it again.
        paused = false;
    }
}
