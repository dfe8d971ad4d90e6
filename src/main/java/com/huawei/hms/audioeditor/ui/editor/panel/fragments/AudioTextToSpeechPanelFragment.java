/*
 * Runs the text-to-speech panel. The user types text (a counter shows its length out of 500),
 * picks a speaker from a popup and sets speed with a seek bar from 0.5x to 2.0x. buildConfig turns
 * the panel fields into a SynthConfig. updateConfig either creates the SpeechSynthesizer from that
 * config or reconfigures the existing engine in place, then attaches synthCallback. On completion
 * event 7, with preview on and no interruption, the callback converts the session's PCM output
 * into a WAV file and adds it to the view model as an audio asset. shutdown stops the engine, its
 * player and its threads, then resets the panel; it runs from onStop, and from onHiddenChanged
 * when both pause and preview are off.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.speech.AudioPlayer;
import app.speech.PlayerSetting;
import app.speech.SynthEngine;
import app.speech.TaskExecutor;

import com.welsalia.base.arch.ArchClickListener;
import com.welsalia.base.arch.ArchViewListener;
import com.welsalia.stop.watch.dialog.ActionClickListener;
import com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.AudioColumnView;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import e.ConnectionUtils;

import app.utils.AppUtils;

import app.click.DispatchingClickListener;

import ui.callbacks.KeyboardHideFocusListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import clicks.FragmentClickListener;

import app.tts.SpeechSynthesizer;
import app.tts.SynthConfig;
import app.tts.TtsCallback;

import selection.TypeSelectDispatcher;

import analytics.HaModule;

import app.tts2.VoiceParams;

import app.log.LogUtil;

import speaker.SpeakerItem;

import uitask.UiRunnable;

import tools.PcmFileUtil;

import app.popup.InflatedPopupWindow;

public class AudioTextToSpeechPanelFragment extends BaseFragment {
    public ImageView sureButton;

    public ConstraintLayout parentLayout;

    public TextView titleView;

    public ImageView cancelButton;

    public BraveVelViewModel viewModel;

    public EditText contentEdit;

    public TextView countView;

    public ImageView deleteButton;

    public TextView auditionView;

    public List<String> typeNames;

    public List<String> languageNames;

    public String voiceName = "";

    public final ArrayList tagList = new ArrayList();

    /**
     * Always true, so bit 1 is always set in flags.
     */
    public final boolean cacheEnabled = true;

    /**
     * Sets bit 2 of flags. It is also passed inverted to postDisplayState and, together with
     * previewEnabled, it decides whether hiding the panel shuts the engine down.
     */
    public boolean pauseEnabled = false;

    public SpeechSynthesizer ttsEngine;

    public AudioColumnView columnView;

    public RelativeLayout typeLayout;

    /**
     * Emptied in onStop after shutdown.
     */
    public final HashMap cache = new HashMap();

    /**
     * Copied into every SynthConfig by buildConfig.
     */
    public int sessionId = -1;

    public int lastSessionId = -1;

    public static final int DEFAULT_CODE = 0;

    public SeekBar speechSeekBar;

    public TextView speedValueView;

    /**
     * Speed in percent, where 100 means 1.0x; the seek bar sets it to 50 plus its progress.
     */
    public int speedPercent = 100;  // 语速值

    public TextView styleNameView;

    public ImageView closeButton;

    public RelativeLayout textLayout;

    /**
     * Bitmask rebuilt on each buildConfig call; with the default fields (cache on, pause off,
     * preview on) it becomes 1 | 4 = 5.
     */
    public int flags;

    /**
     * Defaults to true, so by default event 7 converts the output to WAV, and hiding the panel
     * does not shut the engine down.
     */
    public boolean previewEnabled = true;

    public String pendingText = "";

    public String styleName = "";

    public LoadingIndicatorView loadingView;

    public LinearLayout contentLayout;

    /**
     * Events 1 and 4 only post UI work. On event 7 the session's pcm file is deleted if
     * interrupted. Otherwise, with preview on, it is converted to wav and added as an audio asset,
     * and the panel's reset is posted to the UI thread like event 4's.
     */
    public final TtsCallback synthCallback = new d() {
        @Override
        public void onEvent(int eventType, String sessionId, Bundle info) {
            if (eventType == 7){
                // A missing "interrupted" entry counts as false, so the output is treated as
                // complete.
                boolean interrupted = info.getBoolean("interrupted", false);
                // The PCM path is derived from the event's session id; the WAV path below uses the
                // same id with a different extension.
                String pcmFilePath = ConnectionUtils.buildAudioFilePath(getContext(), sessionId, ".pcm");
                if (interrupted) {
                    if (!TextUtils.isEmpty(pcmFilePath)) {
                        PcmFileUtil.deleteFile(new File(pcmFilePath));
                    }
                }
                // 边合成边播时，将pcm文件转为wav文件
                if (previewEnabled && !interrupted) {
                    // 停止合成
                    ttsEngine.stop();
                    String wavFilePath =ConnectionUtils.buildAudioFilePath(getActivity(), sessionId, ".wav");
                    // Twice the minimum record buffer for 16000 Hz with channel config 16 (mono
                    // input) and encoding 2 (16-bit PCM) is used as the copy chunk size.
                    int bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2) * 2;
                    if (!TextUtils.isEmpty(wavFilePath)) {
                        // Any earlier WAV for this session is removed first, so the header and
                        // data below are written into a fresh file.
                        PcmFileUtil.deleteFile(new File(wavFilePath));
                    }
                    FileInputStream fis = null;
                    FileOutputStream fos = null;
                    try {
                        byte[] buffer = new byte[bufferSize];
                        fis = new FileInputStream(pcmFilePath);
                        fos = new FileOutputStream(wavFilePath);
                        long size = fis.getChannel().size();
                        long total = size + 36;
                        // The header gets the PCM data size, a total of size plus 36 and a byte
                        // rate of 32000, which is 16000 samples times 2 bytes for mono 16-bit
                        // audio; for example, 32000 bytes of PCM, one second, gives a total of
                        // 32036.
                        AppUtils.writeWavHeader(fos, size, total, 16000, 32000);
                        int len;
                        // Raw PCM bytes are appended after the header unchanged, one buffer at a
                        // time, until read returns -1 at end of file.
                        while ((len = fis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } catch (FileNotFoundException e) {
                        e.getMessage();
                    } catch (IOException e) {
                        e.getMessage();
                    } finally {
                        try {
                            if (fis != null) {
                                fis.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            LogUtil.logError(e.getMessage());
                        }
                    }
                    //  删除pcm文件
                    if (!TextUtils.isEmpty(pcmFilePath)) {
                        PcmFileUtil.deleteFile(new File(pcmFilePath));
                    }
                    //  将wav文件添加为音频
                    if (!TextUtils.isEmpty(wavFilePath)) {
                        String[] split = wavFilePath.split("\\/");
                        // The asset name is the last path segment, so ".../abc.wav" gives
                        // "abc.wav".
                        String audioName = wavFilePath.split("\\/")[split.length - 1];
                        viewModel.addAudioAsset(audioName, wavFilePath, false);
                    }
                    // 恢复面板状态
                    requireActivity().runOnUiThread(new androidx.activity.a_2(this, 4));
                }
            } else if ( eventType == 1 ) {
                requireActivity().runOnUiThread(new UiRunnable(this, 2));
            } else if ( eventType == 4) {
                requireActivity().runOnUiThread(new androidx.activity.a_2(this, 4));
            }
        }
    };

    // 更新合成配置
    public final void updateConfig(SynthConfig config) {
        if (config == null) {
            // With no config given, one is built from the current panel fields.
            config = this.buildConfig();
        }
        SpeechSynthesizer speechSynthesizer = this.ttsEngine;
        if (speechSynthesizer == null) {
            // The first call creates the synthesizer; later calls change the existing engine in
            // place and keep the same instance.
            this.ttsEngine = new SpeechSynthesizer(config);
        } else {
            LogUtil.logInfo("[" + speechSynthesizer + "] API:updateConfig " + config);
            SynthEngine engine = speechSynthesizer.engine;
            // 合成类型变化时重新配置播放器
            if (!engine.offlineMode && config.getType() != engine.config.getType()) {
                if (engine.checkReady("null")) {
                    Message message = Message.obtain();
                    message.what = 7;
                    engine.handler.sendMessage(message);
                }
                AppUtils.validateType(config.getType());
                AudioPlayer player = engine.player;
                PlayerSetting setting = new PlayerSetting();
                // Encoding 2 is 16-bit PCM, channel config 4 is mono output and stream type 3 is
                // the music stream, all at 16000 Hz.
                setting.audioFormat = 2;
                setting.sampleRateInHz = 16000;
                setting.channelConfig = 4;
                setting.playMode = 1;
                setting.streamType = 3;
                player.configure(setting);
            }
            // The new config is merged into the engine's config before the voice parameters below
            // read speed, pitch and type from it, so those parameters carry the new values.
            engine.config.update(config);
            VoiceParams params = new VoiceParams();
            params.volume = 100;
            params.setSpeed(engine.config.speed);
            params.setPitch(engine.config.pitch);
            params.type = engine.config.getType();
            AppUtils.validateType(engine.config.getType());
            params.sampleRate = 16000;
            AppUtils.validateStreamType(params.type);
            params.flags = 0;
            engine.core.setParams(params);
        }
        // Assigned after both branches, so a newly created engine and an updated one both report
        // to synthCallback.
        this.ttsEngine.listener = this.synthCallback;
    }

    // 生成合成配置
    public final SynthConfig buildConfig() {
        this.flags = this.cacheEnabled ? 1 : 0;
        if (this.pauseEnabled) {
            this.flags |= 2;
        }
        if (this.previewEnabled) {
            this.flags |= 4;
        }
        SynthConfig builder = new SynthConfig();
        // Only the session id, speed and speaker are copied into the config.
        builder.sessionId = this.sessionId;
        builder.speed = this.speedPercent;
        builder.speaker = voiceName;
        return builder;
    }

    // 关闭合成引擎
    public final void shutdown() {
        SpeechSynthesizer speechSynthesizer = this.ttsEngine;
        if (speechSynthesizer != null) {
            LogUtil.logInfo("[" + speechSynthesizer + "] API:shutdown");
            SynthEngine engine = speechSynthesizer.engine;
            // The engine is torn down only if its ready check passes; in every case the ttsEngine
            // reference is dropped afterwards.
            if (engine.checkReady("null")) {
                engine.isShutdown = true;
                HaModule haModule = HaModule.Holder.INSTANCE;
                if (haModule.started) {
                    LogUtil.logInfo("Stop ha module");
                    haModule.events.clear();
                    haModule.started = false;
                }
                if (!engine.offlineMode) {
                    engine.core.stop();
                }
                engine.stopSynthesis();
                AudioPlayer player = engine.player;
                // Player teardown is skipped if the player is already released; the stop flags are
                // set before the condition is signalled, so a thread waiting on it wakes and sees
                // that playback has ended.
                if (!player.released) {
                    LogUtil.logInfo(AppUtils.newBuilder("Destroy play; current state:").append(player.audioTrack.getPlayState()).toString());
                    player.stopped = true;
                    player.stopPlayback();
                    player.playing = false;
                    player.lock.lock();
                    try {
                        player.condition.signal();
                    } finally {
                        player.lock.unlock();
                    }
                    player.audioTrack.release();
                    player.audioTrack.setPlaybackPositionUpdateListener(null);
                    player.thread.quit();
                }
                engine.workerThread.quit();
                // This shuts down the executor of the TaskExecutor singleton, which every user of
                // that singleton shares, not just this engine.
                TaskExecutor.SingletonHolder.INSTANCE.executor.shutdownNow();
                // running is cleared before the engine condition is signalled, so a worker waiting
                // on that condition sees the stop when it wakes.
                engine.running = false;
                engine.lock.lock();
                try {
                    engine.condition.signal();
                } finally {
                    engine.lock.unlock();
                }
                engine.currentRequest = null;
            }
            this.ttsEngine = null;
        }
        // When called from here, ttsEngine is already null, so resetPanelState skips the view
        // model update and only restores the views.
        resetPanelState();
    }

    public final void resetPanelState() {
        if (ttsEngine != null) {
            viewModel.postDisplayState(0, !pauseEnabled);
        }
        AudioColumnView view = columnView;
        // The column view is redrawn only when it was actually showing the speaking state.
        if (view.speaking) {
            view.speaking = false;
            view.invalidate();
        }
        columnView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        auditionView.setVisibility(View.VISIBLE);
        auditionView.setText(getResources().getString(R.string.lag_audition));
        auditionView.setEnabled(true); // 试听按钮可点击状态
    }

    @Override
    public final void initViewModel() {
        viewModel =
            new ViewModelProvider(requireActivity(), p).get(BraveVelViewModel.class);
    }

    /**
     * 为输入框注册监听
     */
    @Override
    public final void initData() {
        // The watcher registers itself on contentEdit in its constructor; the listener added here
        // keeps the default no-op onTextChanged.
        TextInputWatcher textInputWatcher = new TextInputWatcher(contentEdit);
        TextInputWatcher.Listener listener = new TextInputWatcher.Listener() {
        };
        textInputWatcher.listeners.add(listener);
    }

    public final void showTypeSelector(List<SpeakerItem> speakers) {
        // A popup that is still showing is reused; otherwise a new one is inflated with the given
        // speaker list, then shown at the bottom of parentLayout.
        if (typePopup == null || !typePopup.isShowing()) {
            typePopup =
                new InflatedPopupWindow(n,
                    R.layout.audio_ai_audio_type_select, new TypeSelectDispatcher(2, this, speakers));
        }
        typePopup.showAtLocation(parentLayout, Gravity.BOTTOM, 20, 0);
    }

    public InflatedPopupWindow typePopup;

    @SuppressLint("SetTextI18n")
    @Override
    public final void bindViews(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        contentEdit = view.findViewById(R.id.et_content);
        countView = view.findViewById(R.id.tv_num);
        if (ConnectionUtils.isRtlLayout()) {
            // In right-to-left layouts the two numbers are swapped, so the initial counter reads
            // "500/0" instead of "0/500".
            countView.setText(AppUtils.formatInt(500) + "/" + AppUtils.formatInt(0));
        } else {
            countView.setText(AppUtils.formatInt(0) + "/" + AppUtils.formatInt(500));
        }
        deleteButton = view.findViewById(R.id.iv_del);
        auditionView = view.findViewById(R.id.tv_audition);
        columnView = view.findViewById(R.id.audio_column_view);
        parentLayout = view.findViewById(R.id.cl_parent);

        typeLayout = view.findViewById(R.id.rl_type);


        speechSeekBar = view.findViewById(R.id.sb_speech);

        // 进度从0开始，加50后为实际语速值
        speechSeekBar.setMax(150); // 范围是 50到200

        speedValueView = view.findViewById(R.id.tv_value);
        if (ConnectionUtils.isRtlLayout()) {
            // The starting label shows 1.0x, matching the default speedPercent of 100.
            speedValueView.setText("x" + AppUtils.formatOneDecimal(1.0));
        } else {
            speedValueView.setText(AppUtils.formatOneDecimal(1.0) + "x");
        }
        styleNameView = view.findViewById(R.id.tv_style_name);

        closeButton = view.findViewById(R.id.iv_close);

        textLayout = view.findViewById(R.id.rl_text);
        addHeightLayout = view.findViewById(R.id.add_height);
    }

    //设置合成语种adapter
    public LanguageAdapter languageAdapter;

    //设置声音风格adapter
    public AiTypeNameRecycleViewAdapter aiTypeAdapter;

    public LinearLayout addHeightLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audio_text_to_speech_panel;
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Hiding shuts the engine down only when pause and preview are both off; since preview
        // defaults to on, hiding normally keeps the engine.
        if (isHidden && !pauseEnabled && !previewEnabled) {
            // 离开页面销毁合成组件
            shutdown();
        }
    }

    public String languageCode = "";

    public boolean isReady = true;

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping always tears down the engine and drops cached entries, whatever the pause and
        // preview settings.
        shutdown();
        cache.clear();
    }

    @Override
    public final void bindListeners() {
        titleView.setText(R.string.text_to_speech);
        cancelButton.setOnClickListener(new DispatchingClickListener(this, 7));
        sureButton.setOnClickListener(new ParamClickListener(this, 3));
        contentEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current text length over 500 on every edit.
                countView.setText(AppUtils.formatInt(editable.toString().length()) + "/" + AppUtils.formatInt(500));

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text returns early.
                if (charSequence.toString().length() == 0) {
                    return;
                }
                String target = charSequence.toString();
                String regEx = "[\\u4e00-\\u9fa5.，。；：！？、“” \"?!,:;(…{2})(.{6})]+";
                Pattern mPattern = Pattern.compile(regEx);
                Matcher mMatcher = mPattern.matcher(target);
            }
        });

        contentEdit.setOnFocusChangeListener(new KeyboardHideFocusListener(this));

        deleteButton.setOnClickListener(new FragmentClickListener(this, 2));
        auditionView.setOnClickListener(new ArchClickListener(this, 2));

        typeLayout.setOnClickListener(new ActionClickListener(this, 4));


        speechSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 150 maps to 50 to 200 percent; for example, progress 75 gives 125,
                // a 1.25x label and a speedPercent of 125 that the next buildConfig uses.
                int value = 50 + progress;  // 实际值是在50到200之间
                float speed = (float) value / 100;
                speedPercent = value ;
                // 更新 TextView 显示
                if (ConnectionUtils.isRtlLayout()) {
                    speedValueView.setText("x" + AppUtils.formatFloat(speed));
                } else {
                    speedValueView.setText(AppUtils.formatFloat(speed) + "x");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        closeButton.setOnClickListener(new ArchViewListener(this, 4));
    }

    /** The panel's synthesis callback; the speaker list callback reaches the panel through it. */
    public abstract class d implements TtsCallback {
        /**
         * Holds the enclosing panel so that callback code can reach its fields and views.
         */
        public final AudioTextToSpeechPanelFragment fragment = AudioTextToSpeechPanelFragment.this;
    }

    /** Watches the text box and tells its listeners the new text. */
    public static final class TextInputWatcher implements TextWatcher {
        public final List<Listener> listeners = new ArrayList<>();

        public interface Listener {
            default void onTextChanged(String text) {
            }
        }

        public TextInputWatcher(EditText editText) {
            // The watcher attaches itself to the given EditText, so it receives edits from
            // construction onward without any other setup.
            editText.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // After each edit, every listener receives the full current text, in the order the
            // listeners were added.
            for (Listener listener : listeners) {
                listener.onTextChanged(editable.toString());
            }
        }
    }
}
