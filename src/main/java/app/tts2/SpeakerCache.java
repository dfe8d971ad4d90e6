package app.tts2;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.ContextHolder;

public final class SpeakerCache {
  public final SharedPreferences prefs;
  public String locale;
  public volatile boolean updated;
  public long lastUpdate = 0L;

  public interface LoadListener {
    void onResult(int code);
  }

  public SpeakerCache() {
    prefs = ContextHolder.getInstance().context.getSharedPreferences("tts_speakers_info", Context.MODE_PRIVATE);
  }

  /**
   * The instance is built on first access to this holder, which needs the application context
   * already set in ContextHolder.
   */
  public static final class SingletonHolder {
    public static final SpeakerCache INSTANCE = new SpeakerCache();
  }
}
