/*
 * Drives a panel that splits one audio file into instrument or vocal tracks through a cloud
 * service, and keeps each track's progress stored per audio path. When the view is bound, j() asks
 * the service for the list of available tracks, and the adapter listener collects the user's picks
 * into selectedBeans. startSeparation() marks those picks as status 1, merges them into the saved
 * list and sends an upload-info request carrying the file size, SHA-256 hash and duration. Each
 * time the panel is shown again, x() resolves the audio path and clears leftover states, A()
 * copies the saved states onto the visible rows, and updateButtonVisibility() updates the cancel
 * controls, in that order. The mode field chooses which group of tracks the panel manages: mode 0
 * handles "vocals" and "accomp", and mode 1 handles every other instrument.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.SeparationEvent;
import ui.callbacks.SeparationInfoListener;
import ui.callbacks.SeparationCallback;
import cloud.SeparationTask;
import app.separation.UploadCallback;
import app.separation.UploadInfoCallback;
import app.separation.UploadInfoQueryCallback;
import com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener;
import com.huawei.hms.audioeditor.common.utils.SignatureUtils;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.InstrumentAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import app.click.DispatchingClickListener;
import app.bravevel.gateway.FileUploadInfoRequest;
import app.bravevel.gateway.ServiceInfoRequest;
import app.net.task.TaskGate;
import app.binding3.DebouncedClickListener;
import network.NetworkState;
import app.audio.separation.AlsNameRequestFactory;
import app.audio.separation.AlsNameResp;
import app.audio.separation.AudioUploadRequestFactory;
import app.audio.separation.SeparationAudioResp;
import app.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseSeparationPanelFragment extends BaseFragment {
    public static final int NO_VALUE = 0;
    public String audioPath;
    public final ArrayList<SeparationBean> instrumentBeans = new ArrayList<>();
    public InstrumentAdapter instrumentAdapter;
    public final ArrayList<SeparationBean> selectedBeans = new ArrayList<>();
    public t_2 viewModel;
    public int mode;
    public SeparationTask separationTask;
    public View spaceView;
    public ImageView cancelImage;
    public LoadingIndicatorView loadingIndicator;
    public RecyclerView instrumentRecycler;
    public Button beginExtractButton;
    public Button cancelExtractButton;
    public TextView titleText;

    /**
     * Shows the cancel button and its spacer while any row has status 1, the value
     * startSeparation() and updateInstrumentState() give to tracks they start. Both views are
     * hidden once no row has that status.
     */
    public final void updateButtonVisibility() {
        boolean isContainsInProgress = false;
        if (instrumentBeans != null) {
            for (SeparationBean separationBean : instrumentBeans) {
                if (separationBean.getStatus() == 1) {
                    isContainsInProgress = true;
                }
            }
        }
        spaceView.setVisibility(isContainsInProgress ? View.VISIBLE : View.GONE);
        cancelExtractButton.setVisibility(isContainsInProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            x();
            A();
            updateButtonVisibility();
        }
    }

    /**
     * Load the current audio separation
     */
    @Override
    public final void x() {
        // When the view model has no current audio, audioPath keeps its earlier value, so the
        // saved states for the previous file are reset and reloaded.
        if (viewModel.o() != null) {
            audioPath = viewModel.o().path;
        }
        // Stale states are cleared only while this fragment has no task of its own, so a
        // separation started here keeps its status-1 rows.
        if (separationTask == null) {
            resetStatus(audioPath);
        }
    }

    /**
     * Puts statuses 1 and 3 back to NO_VALUE for the tracks this mode owns, then saves the list.
     * For example, in mode 0 a "vocals" bean with status 3 becomes 0, while a "drums" bean with
     * status 1 is left alone for the other mode.
     */
    public final void resetStatus(String path) {
        List<SeparationBean> list = SeparationTask.getBeans(path);
        for (int i = 0; i < list.size(); i++) {
            SeparationBean separationBean = list.get(i);
            if (mode == 0 && ("vocals".equals(separationBean.getInstrument()) || "accomp".equals(separationBean.getInstrument()))) {
                if (separationBean.getStatus() == 1 || separationBean.getStatus() == 3) {
                    separationBean.setStatus(NO_VALUE);
                    list.set(i, separationBean);
                }
            }
            if (mode == 1 && !("vocals".equals(separationBean.getInstrument()) || "accomp".equals(separationBean.getInstrument()))) {
                if (separationBean.getStatus() == 1 || separationBean.getStatus() == 3) {
                    separationBean.setStatus(NO_VALUE);
                    list.set(i, separationBean);
                }
            }
        }
        SeparationTask.saveBeans(path, list);
    }

    /**
     * Update the audio selected for separation according to the separation status
     */
    @Override
    public final void A() {
        // When no rows exist yet, nothing is cleared or restored, and only updateInstrumentState()
        // runs.
        if (!instrumentBeans.isEmpty()) {
            selectedBeans.clear();
            for (SeparationBean separationBean : instrumentBeans) {
                // Clear the existing data
                separationBean.setOutAudioPath("");
                separationBean.setInAudioPath("");
                separationBean.setStatus(NO_VALUE);
                separationBean.setChecked(false);
            }
            // Saved beans are matched to rows by instrument name. A row with no saved match keeps
            // the blank paths and NO_VALUE status set just above.
            List<SeparationBean> jsonList = SeparationTask.getBeans(audioPath);
            if (jsonList != null && !jsonList.isEmpty()) {
                for (SeparationBean separationBean : instrumentBeans) {
                    for (int j = 0; j < jsonList.size(); j++) {
                        if (separationBean.getInstrument().equals(jsonList.get(j).getInstrument())) {
                            separationBean.setOutAudioPath(jsonList.get(j).getOutAudioPath());
                            separationBean.setInAudioPath(jsonList.get(j).getInAudioPath());
                            separationBean.setStatus(jsonList.get(j).getStatus());
                            break;
                        }
                    }
                }
            }
            if (instrumentAdapter != null) {
                instrumentAdapter.notifyDataSetChanged();
            }
        }
        updateInstrumentState();
    }

    /**
     * Start separation of the selected audio
     */
    public final void startSeparation() {
        // Marks the picked rows as status 1 and disables the start button before selectedBeans is
        // cleared at the end of this method.
        updateInstrumentState();
        separationTask = new SeparationTask();
        separationTask.isRunning = true;
        List<SeparationBean> list = SeparationTask.getBeans(audioPath);
        for (SeparationBean separationBean : selectedBeans) {
            separationBean.setStatus(1);
        }
        // The selected beans go into the set first, and HashSet.addAll does not replace an element
        // that is already present. So where a saved bean equals a selected one, the selected bean
        // with status 1 is the one saved. The set does not keep list order.
        Set<SeparationBean> set = new HashSet<>(selectedBeans);
        set.addAll(list);
        ArrayList<SeparationBean> toSaveBeans = new ArrayList<>(set);
        SeparationTask.saveBeans(audioPath, toSaveBeans);
        String path = audioPath;
        // The task receives its own copy of the selection, so clearing selectedBeans at the end of
        // this method does not empty the task's beans.
        ArrayList<SeparationBean> selected = new ArrayList<>(selectedBeans);
        SeparationTask separationTaskTmp = separationTask;
        SeparationCallback callback = new SeparationCallback(this, path);
        separationTaskTmp.successCount = NO_VALUE;
        separationTaskTmp.failCount = NO_VALUE;
        separationTaskTmp.callback = callback;
        separationTaskTmp.beans = new ArrayList<>();
        separationTaskTmp.beans.addAll(selected);
        separationTaskTmp.isCancelled = false;
        // totalCount is the number of picked tracks, and successCount and failCount start from
        // zero. For example, picking two instruments gives totalCount 2.
        separationTaskTmp.totalCount = separationTaskTmp.beans.size();
        HmcAudioEncoder.getAudioInfo(path);
        separationTaskTmp.event = new SeparationEvent();
        separationTaskTmp.event.createTime = System.currentTimeMillis();
        separationTaskTmp.event.type = 8;
        separationTaskTmp.event.startTime = NO_VALUE;
        separationTaskTmp.event.endTime = NO_VALUE;
        separationTaskTmp.event.duration = FileUtil.e(path);
        separationTaskTmp.event.source = "cloud";

        // Request upload info for the audio file
        FileUploadInfoRequest fileUploadInfoRequest = new FileUploadInfoRequest();
        File file = new File(path);
        // The file's SHA-256 hash and byte length go into the upload-info request together with
        // the duration and path.
        String sha256 = SignatureUtils.c(file, SignatureUtils.TypeEnum.SHA256);
        fileUploadInfoRequest.fileSize = file.length();
        fileUploadInfoRequest.fileHash = sha256;
        fileUploadInfoRequest.duration = FileUtil.e(path);
        fileUploadInfoRequest.path = path;
        UploadCallback uploadCallback = new UploadCallback(separationTaskTmp, fileUploadInfoRequest, callback);
        TaskGate<FileUploadInfoRequest, SeparationAudioResp> uploadRequest =
            new AudioUploadRequestFactory(new UploadInfoCallback(uploadCallback));
        int logLevel = LogUtil.level;
        int resultCode;
        // Without a network the request is not sent, and code 9 is passed instead of 0, leaving
        // the handling to checkResultCode.
        if (NetworkState.isAvailable()) {
            uploadRequest.send(fileUploadInfoRequest);
            resultCode = 0;
        } else {
            resultCode = 9;
        }
        SeparationTask.checkResultCode(resultCode, uploadCallback);
        // Selections are cleared and rows unchecked right after the request goes out, so the next
        // pick starts from an empty selection.
        selectedBeans.clear();
        for (SeparationBean separationBean : instrumentBeans) {
            separationBean.setChecked(false);
        }
    }

    /**
     * Initialize audio selection according to the separation status
     */
    public final void updateInstrumentState() {
        // Does nothing when nothing is picked. After A() has cleared selectedBeans, this step
        // therefore has an effect only when no rows existed.
        if (selectedBeans != null && !selectedBeans.isEmpty()) {
            beginExtractButton.setEnabled(false);
            // Picked beans are matched to rows by instrument name, not by object identity.
            for (SeparationBean instrumentData : instrumentBeans) {
                for (int i = 0; i < selectedBeans.size(); i++) {
                    if (instrumentData.getInstrument().equals(selectedBeans.get(i).getInstrument())) {
                        instrumentData.setStatus(1);
                        break;
                    }
                }
            }
            if (instrumentAdapter != null) {
                instrumentAdapter.notifyDataSetChanged();
            }
            updateButtonVisibility();
        }
    }

    @Override
    public void j(View view) {
        view.findViewById(R.id.iv_panel_sure).setVisibility(View.GONE);
        titleText = view.findViewById(R.id.tv_panel_nav_title);
        cancelImage = view.findViewById(R.id.iv_panel_cancel);
        beginExtractButton = view.findViewById(R.id.begin_extract);
        beginExtractButton.setOnClickListener(clickListener);
        cancelExtractButton = view.findViewById(R.id.cancel_extract);
        cancelExtractButton.setOnClickListener(clickListener);
        spaceView = view.findViewById(R.id.btn_space);
        loadingIndicator = view.findViewById(R.id.indicator);
        instrumentRecycler = view.findViewById(R.id.rcv_instrument);
        instrumentAdapter = new InstrumentAdapter(instrumentBeans, adapterListener);
        LinearLayoutManager linearLayoutManager =
            new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        instrumentRecycler.setLayoutManager(linearLayoutManager);
        instrumentRecycler.setAdapter(instrumentAdapter);
        // The adapter holds this same list, so clearing it here empties the list shown until the
        // service query returns.
        instrumentBeans.clear();
        if (loadingIndicator != null) {
            loadingIndicator.play();
        }
        ServiceInfoRequest serviceInfoRequest = new ServiceInfoRequest();
        serviceInfoRequest.type = "seperation";
        SeparationInfoListener querySeparationCallback = new SeparationInfoListener(this);
        LinkedHashMap<String, List<SeparationBean>> paramMap = SeparationTask.cache;
        TaskGate<ServiceInfoRequest, AlsNameResp> serviceRequest =
            new AlsNameRequestFactory(new UploadInfoQueryCallback(querySeparationCallback));
        int logLevel = LogUtil.level;
        int resultCode = 0;
        if (NetworkState.isAvailable()) {
            serviceRequest.send(serviceInfoRequest);
        } else {
            resultCode = 9;
        }
        SeparationTask.checkResultCode(resultCode, querySeparationCallback);
        viewModel = new ViewModelProvider(requireActivity(), p).get(t_2.class);
    }

    @Override
    public final void y() {
        // The close icon's click goes to the fragment through a dispatching listener with code 8.
        cancelImage.setOnClickListener(new DispatchingClickListener(this, 8));
    }

    /**
     * Keeps selectedBeans in step with the row checkboxes. The start button is enabled exactly
     * when at least one track is picked.
     */
    public final InstrumentAdapter.b adapterListener = new InstrumentAdapter.b() {
        @Override
        public void onItemClickListener(SeparationBean bean, boolean isChecked) {
            bean.setChecked(isChecked);
            if (isChecked) {
                selectedBeans.add(bean);
            } else {
                // Unchecking a bean that was never picked returns early and leaves the button
                // state unchanged.
                if (!selectedBeans.contains(bean)) {
                    return;
                }
                selectedBeans.remove(bean);
                bean.setChecked(false);
            }
            if (selectedBeans.size() > 0) {
                if (beginExtractButton != null) {
                    beginExtractButton.setEnabled(true);
                }
            } else {
                if (beginExtractButton != null) {
                    beginExtractButton.setEnabled(false);
                }
            }
        }
    };

    /**
     * One debounced listener, set in j(), serves both the start and cancel buttons.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener(new ParamClickListener(this, 4));
}
