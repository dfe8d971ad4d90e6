/*
 * One click listener shared by many screens. The constructor stores a target object and a mode.
 * onClick switches on the mode, casts the target to the type that case expects and acts on it.
 * Modes 0 to 9 each handle one target type, and any other mode treats the target as a
 * MaterialItemFragment, so a target of the wrong type for its mode throws ClassCastException on
 * click. Case 4 refreshes a text-to-speech panel's speaker list and sends a remote info request at
 * most once per 300 ms. Cases 6 and 7 each start a material column request.
 */
package com.welsalia.stop.watch.dialog;

import android.app.Dialog;
import android.graphics.RectF;
import android.view.View;

import appcontext.ContextHolder;
import app.utils2.CommonUtils;
import app.speech.ApiGateway;
import app.speech.SpeakerListCallback;
import app.speech.SynthEngine;
import app.tts.SpeechSynthesizer;
import app.tts2.SpeakerCache;
import app.tts2.SpeakerListResponseCallback;
import callbacks.MusicColumnCallback;
import app.materials.listeners.MaterialsCallbackR;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioFadeInOutPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropImageFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;
import com.huawei.hms.videoeditor.ui.material.Ua;
import com.huawei.hms.videoeditor.ui.material.r_2;
import com.huawei.hms.videoeditor.ui.material.z_2;

import e.ConnectionUtils;
import app.log.BitmapUtil;
import app.log.MathUtil;
import app.log.LogUtil;
import app.materials2.ColumnListCallback;
import app.materials2.MaterialsManager;
import column.AiRequest;
import column.AiTask;
import speaker.SpeakerItem;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object acted on. Its type depends on mode, and it is cast on every click, so nothing is
     * checked at construction.
     */
    public final Object target;
    /**
     * Selects the switch case. Values outside 0 to 9 go to the default case.
     */
    public final int mode;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 only dismisses the dialog and does nothing for a null target. Most other
                // modes use their target without a null check.
                Dialog dialog = (Dialog) target;
                if (dialog != null) dialog.dismiss();
                break;

            case 1:
                StyledPlayerControlView.f_2 viewHolder = (StyledPlayerControlView.f_2) target;
                // The adapter position picks the action. Rows 0 and 1 pass B0 or G0 to e on the
                // enclosing control view. Any other row, including RecyclerView's NO_POSITION of
                // -1, calls dismiss on C0.
                int position = viewHolder.getAdapterPosition();
                if (position == 0) {
                    viewHolder.this$0.e(viewHolder.this$0.B0);
                } else if (position == 1) {
                    viewHolder.this$0.e(viewHolder.this$0.G0);
                } else {
                    viewHolder.this$0.C0.dismiss();
                }

                break;

            case 2:
                AudioBalancePanelFragment balanceFragment = (AudioBalancePanelFragment) target;
                int balanceValue;
                // Each preset button maps to an index from 0 to 7, and the none button maps to -1.
                // A view with any other id gets 8. For example, a click on tv_balance_jazz passes
                // 2 to v.c, and then G is called.
                if (view.getId() == R.id.tv_balance_pops) {
                    balanceValue = 0;
                } else if (view.getId() == R.id.tv_balance_classical) {
                    balanceValue = 1;
                } else if (view.getId() == R.id.tv_balance_jazz) {
                    balanceValue = 2;
                } else if (view.getId() == R.id.tv_balance_rock) {
                    balanceValue = 3;
                } else if (view.getId() == R.id.tv_balance_rb) {
                    balanceValue = 4;
                } else if (view.getId() == R.id.tv_balance_ballads) {
                    balanceValue = 5;
                } else if (view.getId() == R.id.tv_balance_dance_music) {
                    balanceValue = 6;
                } else if (view.getId() == R.id.tv_balance_chinese_style) {
                    balanceValue = 7;
                } else if (view.getId() == R.id.tv_balance_none) {
                    balanceValue = -1;
                } else {
                    balanceValue = 8;
                }
                balanceFragment.v.c(balanceValue);
                balanceFragment.G();

                break;

            case 3:
                BaseFragment fadeFragment = (AudioFadeInOutPanelFragment) target;
                // Navigates through q to the audio edit menu destination.
                fadeFragment.q.navigate(R.id.audioEditMenuFragment);
                break;

            case 4:
                AudioTextToSpeechPanelFragment ttsFragment = (AudioTextToSpeechPanelFragment) target;
                // The tag list is cleared and updateConfig is called with null first, so a refresh
                // never adds to the previous speakers. Language and type names are then reloaded
                // from the engine.
                ttsFragment.tagList.clear();
                ttsFragment.updateConfig(null);
                ttsFragment.languageNames = ttsFragment.ttsEngine.engine.getLanguages();
                ttsFragment.typeNames = ttsFragment.ttsEngine.engine.getTypes();
                // With no language there is nothing to use as a default, so the case stops here
                // with the tag list already cleared.
                if (ttsFragment.languageNames.size() < 1) {
                    LogUtil.log("can't get speaker list!");
                    break;
                }

                // An empty languageCode or voiceName means nothing has been chosen yet, so the first language and
                // type become the default. Both fields must be non-null here.
                if (ttsFragment.languageCode.equals("")) {
                    ttsFragment.languageCode = ttsFragment.languageNames.get(0);
                    ttsFragment.pendingText = ttsFragment.languageNames.get(0);
                }

                if (ttsFragment.voiceName.equals("")) {
                    ttsFragment.voiceName = ttsFragment.typeNames.get(0);
                    ttsFragment.styleName = ttsFragment.typeNames.get(0);
                }

                ArrayList speakers;
                // When isReady is false, no request is made and the speakers come straight from
                // what the engine already holds.
                if (ttsFragment.isReady) {
                    SpeechSynthesizer synth = ttsFragment.ttsEngine;
                    String languageCode = ttsFragment.languageCode;
                    SynthEngine engine = synth.engine;
                    // The cache is a static singleton, so every caller shares its lastUpdate and
                    // updated fields and the 300 ms window.
                    SpeakerCache speakerCache = SpeakerCache.SingletonHolder.INSTANCE;
                    SpeakerListCallback callback = new SpeakerListCallback(engine, languageCode);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ask the service for speaker info at most once every 300 ms
                    if (currentTimeMillis - speakerCache.lastUpdate > 300L) {
                        // The timestamp is stored before the request is sent, so a second click
                        // within 300 ms is skipped even while the first request is still running.
                        // For example, after a request at t=1000, a click at t=1200 does nothing
                        // and a click at t=1400 passes the check again.
                        speakerCache.lastUpdate = currentTimeMillis;
                        // Once the cache is marked updated, the callback gets onResult(0) at once
                        // and no network call is made.
                        if (speakerCache.updated) {
                            callback.onResult(0);
                        } else {
                            HttpClient client = ApiGateway.getHttpClient();
                            SpeakerListResponseCallback responseCallback = new SpeakerListResponseCallback(speakerCache, callback, currentTimeMillis);
                            // The URL is the root from CommonUtils.getGrsRootUrl plus a fixed
                            // service path, passed through ApiGateway.buildUrl. Every header from
                            // ApiGateway.getHeaders is copied onto the GET request.
                            String url = ApiGateway.buildUrl(CommonUtils.getGrsRootUrl(ContextHolder.getInstance().context)
                                    + "/v1/bravevel/gateway/ai/emotiontts/service/info");
                            Request.Builder builder = client.newRequest();
                            builder.url(url).method("GET");
                            for (Map.Entry entry : (Set<Map.Entry>) ApiGateway.getHeaders().entrySet()) {
                                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                            }
                            // enqueue does not wait for the response, so the getSpeakers call
                            // below reads whatever the engine holds now. The response reaches
                            // SpeakerListResponseCallback later.
                            client.newSubmit(builder.build()).enqueue(responseCallback);
                        }
                    }
                    speakers = synth.engine.getSpeakers(languageCode);
                } else {
                    SpeechSynthesizer synth = ttsFragment.ttsEngine;
                    String languageCode = ttsFragment.languageCode;
                    speakers = synth.engine.getSpeakers(languageCode);
                }

                // With no speakers, showTypeSelector is not called and the list stays empty.
                if (speakers.size() > 0) {
                    // Items are built from the speakers with the current sessionId.
                    ttsFragment.tagList.addAll(ConnectionUtils.toSpeakerItems(speakers, ttsFragment.sessionId));
                    // H == -1 means no speaker is chosen yet. The first item is selected and its
                    // name becomes H; a non-numeric name throws NumberFormatException.
                    if (ttsFragment.sessionId == -1) {
                        ((SpeakerItem) ttsFragment.tagList.get(0)).selected = true;
                        ttsFragment.sessionId = Integer.parseInt(((SpeakerItem) ttsFragment.tagList.get(0)).speaker.name);
                    }

                    ttsFragment.showTypeSelector(ttsFragment.tagList);
                }
                break;

            case 5:
                MediaCropImageFragment cropFragment = (MediaCropImageFragment) target;
                // Nothing happens when the fragment has no effect asset.
                HVEEffectAsset effectAsset = cropFragment.z;
                if (effectAsset != null) {
                    // K and L on the asset are set to false, and the fragment's L is called with
                    // 0, before the crop rectangle is rebuilt.
                    effectAsset.K = false;
                    effectAsset.L = false;
                    cropFragment.L(0);
                    // At a rotation k0 of 90 or 270, the source size becomes l0 by m0 instead of
                    // n0 by o0. A k0 of 0 or 180 counts as upright. mapRect fits that size into
                    // the n0 by o0 area.
                    boolean isUpright = cropFragment.k0 != 90 && cropFragment.k0 != 270;
                    float width = isUpright ? cropFragment.n0 : cropFragment.l0;
                    float height = isUpright ? cropFragment.o0 : cropFragment.m0;
                    float[] fitted = BitmapUtil.mapRect(cropFragment.n0, cropFragment.o0, width, height);
                    float fitWidth = fitted[0];
                    float fitHeight = fitted[1];
                    float hGap = MathUtil.divide(cropFragment.n0 - fitWidth, 2.0F);
                    float vGap = MathUtil.divide(cropFragment.o0 - fitHeight, 2.0F);
                    // The rectangle is inset by hGap on the left and right and by vGap on the top
                    // and bottom, so it sits symmetrically inside the n0 by o0 area.
                    RectF rectF = new RectF(hGap, vGap, cropFragment.n0 - hGap, cropFragment.o0 - vGap);
                    cropFragment.B.d(rectF, cropFragment.V, cropFragment.k0);
                    // Only when P is 1 and an editor with a timeline exists are A0 and y0 called
                    // on z. t is then called on the editor with the timeline's current time, which
                    // was read before those calls.
                    if (cropFragment.P == 1) {
                        HuaweiVideoEditor videoEditor = cropFragment.y;
                        if (videoEditor != null) {
                            HVETimeLine timeLine = videoEditor.m();
                            if (timeLine != null) {
                                long seekTime = timeLine.currentTime;
                                cropFragment.z.A0(cropFragment.Q, cropFragment.R_2, 0.0F, 0.0F);
                                cropFragment.z.y0(cropFragment.p0, cropFragment.q0, cropFragment.Q, cropFragment.R_2);
                                cropFragment.y.t(seekTime);
                            }
                        }
                    }
                }
                break;

            case 6:
                MusicLibraryFragment musicFragment = (MusicLibraryFragment) target;
                // When G is 0, t is hidden and v is shown (8 and 0 are View.GONE and View.VISIBLE)
                // before the request starts.
                if (musicFragment.G == 0) {
                    musicFragment.t.setVisibility(8);
                    musicFragment.v.setVisibility(0);
                }
                z_2 musicViewModel = musicFragment.D;
                // The request asks for one fixed column with requestType 1001. The counters start
                // at 0 and the flag at false. They are passed to ColumnListCallback together with
                // a key derived from the request's string form.
                ArrayList<String> musicColumns = new ArrayList<>();
                musicColumns.add("110000000000000019");
                MusicColumnCallback musicCallback = new MusicColumnCallback(musicViewModel);
                AiRequest musicRequest = new AiRequest();
                musicRequest.columnIds = musicColumns;
                musicRequest.requestType = 1001;
                int[] musicCounters = {0, 0};
                String musicRequestKey = com.google.gson.internal.d_2.b(musicRequest.toString());
                boolean[] musicFlags = {false};
                // The new task replaces MaterialsManager.columnClient before it is submitted.
                MaterialsManager.reportPermissionError((MaterialsManager.columnClient = new AiTask(
                        new ColumnListCallback(musicCounters, musicCallback, musicRequest, musicRequestKey, musicFlags)))
                        .submit(musicRequest), musicCallback);
                break;

            case 7:
                TransitionPanelFragment transitionFragment = (TransitionPanelFragment) target;
                // Same flow as case 6, for the transition panel. Q decides whether T is hidden and
                // W shown, and a different fixed column id is requested with a MaterialsCallbackR.
                if (transitionFragment.Q == 0) {
                    transitionFragment.T.setVisibility(8);
                    transitionFragment.W.setVisibility(0);
                }
                r_2 transitionViewModel = transitionFragment.F;
                ArrayList<String> transitionColumns = new ArrayList<>();
                transitionColumns.add("110000000000000027");
                MaterialsCallbackR transitionCallback = new MaterialsCallbackR(transitionViewModel);
                AiRequest transitionRequest = new AiRequest();
                transitionRequest.columnIds = transitionColumns;
                transitionRequest.requestType = 1001;
                int[] transitionCounters = {0, 0};
                String transitionRequestKey = com.google.gson.internal.d_2.b(transitionRequest.toString());
                boolean[] transitionFlags = {false};
                // As in case 6, the new AiTask overwrites the shared
                // MaterialsManager.columnClient, so whichever of the two cases ran last holds it.
                MaterialsManager.reportPermissionError((MaterialsManager.columnClient = new AiTask(
                        new ColumnListCallback(transitionCounters, transitionCallback, transitionRequest, transitionRequestKey, transitionFlags)))
                        .submit(transitionRequest), transitionCallback);
                break;

            case 8:
                com.huawei.hms.videoeditor.ui.common.BaseFragment volumeFragment = (VolumePanelFragment) target;
                // Calls onBackPressed on s, as case 9 also does after its own step.
                volumeFragment.s.onBackPressed();
                break;

            case 9:
                TextTemplatePanelFragment textTemplateFragment = (TextTemplatePanelFragment) target;
                // If K.h returns an asset, its assetId is passed to K.M before the back press.
                // With no asset, only the back press happens.
                HVEAsset asset = textTemplateFragment.K.h();
                if (asset != null) {
                    textTemplateFragment.K.M(asset.assetId);
                }
                textTemplateFragment.s.onBackPressed();
                break;

            default:
                MaterialItemFragment itemFragment = (MaterialItemFragment) target;
                // J is both the visibility switch and the page passed to F.d. At page 0, y is
                // hidden and A and B are shown before the request.
                if (itemFragment.J == 0) {
                    itemFragment.y.setVisibility(8);
                    itemFragment.A.setVisibility(0);
                    itemFragment.B.setVisibility(0);
                }
                Ua ua = itemFragment.F;
                Integer page = itemFragment.J;
                ua.d(itemFragment.G, page);
                break;
        }
    }

}
