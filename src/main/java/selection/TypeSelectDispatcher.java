package selection;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

import app.popup.InflatedPopupWindow;
import speaker.SpeakerItem;

/**
 * Fills popups by kind; 2: the text-to-speech voice picker: languages on top (a pick reloads the
 * voices of that language), voices below (a pick sets the panel's voice).
 */
public final class TypeSelectDispatcher implements InflatedPopupWindow.OnViewInflatedListener {
    public final int kind;
    public final AudioTextToSpeechPanelFragment fragment;
    public final List<SpeakerItem> speakers;

    public TypeSelectDispatcher(int kind, AudioTextToSpeechPanelFragment fragment, List<SpeakerItem> speakers) {
        this.kind = kind;
        this.fragment = fragment;
        this.speakers = speakers;
    }

    @Override
    public void onViewInflated(View view) {
        if (kind != 2) {
            return;
        }
        AudioTextToSpeechPanelFragment f = fragment;
        List<String> keys = f.languageNames == null ? new ArrayList<>() : f.languageNames;
        List<String> names = f.ttsEngine == null ? keys : f.ttsEngine.engine.getLocaleNames();
        RecyclerView languages = view.findViewById(R.id.rv_language);
        languages.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        f.languageAdapter = new LanguageAdapter(names, Math.max(keys.indexOf(f.languageCode), 0), position -> {
            f.languageCode = keys.get(position);
            f.pendingText = f.languageCode;
            f.typeLayout.performClick();
        });
        languages.setAdapter(f.languageAdapter);
        RecyclerView types = view.findViewById(R.id.rv_type);
        types.setLayoutManager(new LinearLayoutManager(view.getContext()));
        f.aiTypeAdapter = new AiTypeNameRecycleViewAdapter(speakers, position -> {
            for (SpeakerItem item : speakers) {
                item.selected = false;
            }
            SpeakerItem chosen = speakers.get(position);
            chosen.selected = true;
            f.sessionId = Integer.parseInt(chosen.speaker.name);
            f.voiceName = chosen.speaker.speakerDesc;
            f.styleName = f.voiceName;
            f.styleNameView.setText(f.voiceName);
            f.aiTypeAdapter.notifyDataSetChanged();
        });
        types.setAdapter(f.aiTypeAdapter);
    }
}
