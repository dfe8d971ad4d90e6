/*
 * Shared static list of view params looked up by index; an index at or beyond the list size yields
 * null.
 */
package app.ui.preview;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;

public final class PreviewHolderRegistry
{
    public static final ArrayList ITEMS = new ArrayList();

    public static ViewParams getItem(int index)
    {
        if (ITEMS.size() > index) {
            return (ViewParams) ITEMS.get(index);
        }
        return null;
    }

}
