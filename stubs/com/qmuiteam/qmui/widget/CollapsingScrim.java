// Bridge into QMUI 2.0.1 (served): its collapsing bar's setScrimAlpha is package-private there (the build the
// code comes from reached it directly); this passes a scrim alpha on from outside the package.
package com.qmuiteam.qmui.widget;

public final class CollapsingScrim {
    private CollapsingScrim() {
    }

    public static void setScrimAlpha(QMUICollapsingTopBarLayout layout, int alpha) {
        layout.setScrimAlpha(alpha);
    }
}
