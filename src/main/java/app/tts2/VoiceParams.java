/*
 * Holds speech synthesis settings as plain int fields. The setters clamp speed and pitch to 50–200
 * and volume to 50–240; all other fields are assigned directly.
 */
package app.tts2;

public final class VoiceParams {
  public int type;
  public int speed;
  public int pitch;
  public int volume;
  public int mode;
  public int quality;
  /** Output sample rate in Hz (16000). */
  public int sampleRate;
  public int flags;

  /** Speed, kept within 50-200. */
  public final void setSpeed(final int speed) {
    this.speed = Math.max(50, Math.min(200, speed));
  }

  public final void setPitch(final int pitch) {
    if (pitch < 50) {
      this.pitch = 50;
    } else
      if (pitch > 200) {
        this.pitch = 200;
      } else {
        this.pitch = pitch;
      }
  }

  /**
   * For example, 300 is stored as 240 and 10 as 50.
   */
  public final void setVolume(final int volume) {
    if (volume < 50) {
      this.volume = 50;
    } else
      if (volume > 240) {
        this.volume = 240;
      } else {
        this.volume = volume;
      }
  }
}
