package media.frames;

/** Hands a reverse job's muxer result back to its EffectCurve. */
public final class TimeEffectPanel implements ItemClickListener.MuxerCallback {
    public final EffectCurve effectCurve;

    public TimeEffectPanel(EffectCurve effectCurve) {
        this.effectCurve = effectCurve;
    }
}
