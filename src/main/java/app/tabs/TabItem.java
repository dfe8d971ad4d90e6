/*
 * Describes one tab: its title, selection flag, text colors, text sizes, icon resource and badge
 * count. Both constructors start the text sizes at 14, and only normalTextSize and
 * selectedTextSize can change afterwards.
 */
package app.tabs;

public final class TabItem<Color> {
    public final String title; // 文本内容
    public final boolean selected; // 是否选中
    public final Color normalColor; // 正常时字体颜色
    public final Color selectedColor; // 选中时字体颜色

    public int normalTextSize = 0;
    public int selectedTextSize = 0;
    public final int iconResId;
    public final int badgeCount;

    /** The same tab with selected given. */
    public TabItem(String title, boolean selected, Integer normalColor, Integer selectedColor, int iconResId, int badgeCount) {
        this.title = title;
        this.selected = selected;
        // The colors arrive as Integer and are cast to the type parameter; erasure leaves this
        // unchecked cast unverified here.
        this.normalColor = (Color) normalColor;
        this.selectedColor = (Color) selectedColor;
        this.normalTextSize = 14;
        this.selectedTextSize = 14;
        this.iconResId = iconResId;
        this.badgeCount = badgeCount;
    }

    public TabItem(String title, Integer normalColor, Integer selectedColor, int iconResId, int badgeCount) {
        this.title = title;
        // This constructor always leaves the tab unselected.
        this.selected = false;
        this.normalColor = (Color) normalColor;
        this.selectedColor = (Color) selectedColor;
        this.normalTextSize = 14;
        this.selectedTextSize = 14;
        this.iconResId = iconResId;
        this.badgeCount = badgeCount;
    }
}
