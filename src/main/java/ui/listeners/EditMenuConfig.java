package ui.listeners;

import java.util.ArrayList;
import java.util.List;

/** The edit menu's layout as read from assets/edit_menu_config.json: its entries (menus). */
public final class EditMenuConfig {
    public List<EditMenuBean> menus = new ArrayList<>();
}
