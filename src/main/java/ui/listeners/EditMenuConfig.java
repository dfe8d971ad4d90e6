package ui.listeners;

/** The edit menu's layout as read from assets/edit_menu_config.json; callers only test it for null. */
public final class EditMenuConfig {
}
