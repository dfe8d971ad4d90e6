package style;

/** One entry of a panel's style list: its name and icon. */
public class StyleItem {
    public final String name;
    public final int iconRes;

    public StyleItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
