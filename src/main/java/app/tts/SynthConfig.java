package app.tts;

/** The panel's name for the synthesis settings. */
public class SynthConfig extends ItemClickListener {
}
