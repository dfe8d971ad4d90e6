package app.edit;

/** The base of the app's plain effects; DefaultEffect adds nothing to it. */
public class EffectBase {
}
