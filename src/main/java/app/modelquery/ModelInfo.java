package app.modelquery;

/** A model query answer, read from JSON. */
public class ModelInfo {
    public String resultCode;
}
