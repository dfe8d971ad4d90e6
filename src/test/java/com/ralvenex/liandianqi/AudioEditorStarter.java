package com.ralvenex.liandianqi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's second start command: opens the audio editor on an audio file as the kit's caller
 * does (-Daudio.file=PATH, a 16-bit PCM WAV; without it a 2 s tone it writes), prints its lanes and
 * clips and the view tree, and writes a PNG of the screen (-Dstart.png=FILE, default
 * target/audio-editor.png). Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioEditorStarter {

  @Test
  public void start() throws Exception {
    String path = System.getProperty("audio.file");
    if (path == null || path.isEmpty()) {
      path = AudioHost.wav("tone", 2000, (short) 6000);
    } else {
      AudioHost.register(path);
    }
    AudioClipsActivity activity = AudioHost.open(path);
    System.out.println("started " + activity.getClass().getName() + " on " + path);
    for (a_2 lane : activity.viewModel.laneContainer.getLanes()) {
      for (HAEAsset clip : lane.assets) {
        System.out.println("lane " + lane.d + ": " + clip + " [" + clip.startTime + ", " + clip.endTime + "] ms");
      }
    }
    View root = activity.getWindow().getDecorView();
    print(root, "");
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String file = System.getProperty("start.png", "target/audio-editor.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("wrote " + file);
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    String id = "";
    try {
      if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException unnamed) {
      id = " #" + view.getId();
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
    }
  }
}
