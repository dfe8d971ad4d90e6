package util;

/** The tagged logger under another import name; everything is in text.TextBuilder. */
public final class TextBuilder extends text.TextBuilder {
    private TextBuilder() {
    }
}
