/*
 * Mutable holder of three strings and a count, all starting empty or at zero.
 */
package app.materials.listeners;

/**
 * 文本样式状态
 */
public final class TextStyleState {

    public String title = "";

    public String subtitle = "";

    public String description = "";

    public int count = 0;

}
