package app.edit;

/** Base of the highlight and vignette pass holders (ValueStateA, ValueStateB). */
public abstract class ValueState extends TextureFactory {
}
