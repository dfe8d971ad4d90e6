/*
 * Builds a row of dot images along the bottom centre of a FrameLayout, one dot per page, and moves
 * the highlight when the page changes. setPageCount rebuilds the row and must run before
 * onPageSelected. onPageSelected then walks the row's children by index and gives the selected
 * drawable only to the one matching the new position. get returns the view itself to whatever
 * hosts the indicator.
 */
package com.huawei.hms.videoeditor.ui.common.view.banner.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import indicator.PageIndicator;

import com.huawei.hms.videoeditor.ui.R;

import util.DimenUtil;

/**
 * 圆形指示器
 *
 */
public class HiCircleIndicator extends FrameLayout implements PageIndicator<FrameLayout> {

    public final int normalDotRes = R.drawable.shape_point_normal;

    public final int selectedDotRes = R.drawable.shape_point_select;

    //默认圆点左右边距各2dp
    public final int dotMarginHorizontal = DimenUtil.dpToPx(getContext(), 2f);

    //默认圆点上下无边距
    public final int dotMarginVertical = DimenUtil.dpToPx(getContext(), 0f);

    /**
     * Passing a null attribute set means no XML attributes are read, so the margins and drawables
     * come only from the fields above. The margins are computed from getContext() during
     * construction, so they use the density of the context passed in.
     */
    public HiCircleIndicator(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void setPageCount(int pageCount) {
        // Clearing first keeps a single container at index 0 across repeated calls. A zero or
        // negative count leaves no container, so onPageSelected finds no child and returns early.
        removeAllViews();
        if (pageCount <= 0) {
            return;
        }

        //建容器
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);

        //小圆点布局样式
        FrameLayout.LayoutParams indicatorLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Every dot shares this one params object, so each dot gets 2dp on the left and right,
        // which leaves 4dp between neighbours at the default margins.
        indicatorLayoutParams.setMargins(dotMarginHorizontal, dotMarginVertical, dotMarginHorizontal, 0);

        ImageView indicatorView;
        for (int i = 0; i < pageCount; i++) {
            indicatorView = new ImageView(getContext());
            indicatorView.setLayoutParams(indicatorLayoutParams);
            // Page 0 starts selected, so the row is correct before the first onPageSelected call.
            indicatorView.setImageResource(i == 0 ? selectedDotRes : normalDotRes);
            container.addView(indicatorView);
        }

        //Banner与小圆点容器布局
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // The row itself is centred at the bottom of this frame, so the dots sit along the bottom
        // edge of the area the indicator fills.
        addView(container, containerLayoutParams);
    }

    @Override
    public final void onPageSelected(int newSelectedPosition, int pageCount) {
        // This relies on setPageCount having put the dot row at index 0, and the cast assumes that
        // child is a ViewGroup.
        ViewGroup container = (ViewGroup) getChildAt(0);
        if (container == null) {
            return;
        }

        int count = container.getChildCount();
        View indicator;
        for (int i = 0; i < count; i++) {
            indicator = container.getChildAt(i);
            if (indicator != null) {
                ImageView indicatorView = (ImageView) indicator;
                // pageCount is ignored here; the row's own child count bounds the loop. A position
                // outside 0..count-1 leaves every dot unselected. For example, with 5 dots and
                // position 2, only the third dot gets the selected drawable.
                indicatorView.setImageResource(i == newSelectedPosition ? selectedDotRes : normalDotRes);
                indicatorView.requestLayout();
            }
        }
    }

    @Override
    public FrameLayout get() {
        return this;
    }
}
