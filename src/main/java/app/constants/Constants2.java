/*
 * Holds one shared boxed Integer constant, DEFAULT_VALUE, written in hex as 0xB.
 */
package app.constants;

public final class Constants2 {
    public static final Integer DEFAULT_VALUE = 0xB;
}
