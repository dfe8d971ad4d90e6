/*
 * Holds a key index, mode and value, the value starting at 0.0, with its own VignetteProgram
 * created on construction.
 */
package app.edit;

/**
 * ValueStateB.
 *
 */
public final class ValueStateB extends ValueState {
    public final VignetteProgram program;

    public int keyMode;

    public float keyValue;

    public int keyIndex;

    /**
     * ValueStateB constructor.
     *
     * @param index key index
     */
    public ValueStateB(int index) {
        this.keyIndex = index;
        this.keyValue = 0.0f;
        program = new VignetteProgram();
    }
}
