/*
 * Holds a key index, mode and value, the value starting at 0.0, with its own BrightenProgram
 * created on construction.
 */
package app.edit;

/**
 * ValueStateA.
 *
 */
public final class ValueStateA extends ValueState {
    public final BrightenProgram program;

    public int keyMode;

    public float keyValue;

    public int keyIndex;

    /**
     * ValueStateA constructor.
     *
     * @param index key index
     */
    public ValueStateA(int index) {
        this.keyIndex = index;
        this.keyValue = 0.0f;
        program = new BrightenProgram();
    }
}
