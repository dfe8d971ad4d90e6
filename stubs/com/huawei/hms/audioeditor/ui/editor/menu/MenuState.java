// Stand-in for the HMS audio editor UI kit's edit menu pager (not in the repository): the menu page
// shown (MenuPage: the first, or the selected clip's) that the menu's page observer sets; the menu shows its entries.
package com.huawei.hms.audioeditor.ui.editor.menu;

public class MenuState {
    public enum MenuPage {
        FIRST_MAIN,
        CLIP
    }

    public MenuPage page = MenuPage.FIRST_MAIN;

    /** The timeline view model (q) and its lanes (t) the menu's split reads; set by the menu fragment. */
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2 q;
    public com.huawei.hms.audioeditor.ui.viewmodel.t_2.Lanes t;
    /** The menu that shows the page. */
    public AudioEditMenuFragment menu;

    public android.app.Application getApplication() {
        return q.getApplication();
    }

    public void b(MenuPage page) {
        this.page = page;
        if (menu != null) {
            menu.showPage(page);
        }
    }
}
