/*
 * Shows the current page and the total as white text such as "1 / 5" in the bottom end corner.
 * setPageCount rebuilds a row of three TextViews: current page, separator and total.
 * onPageSelected rewrites the first and third of these by index, so setPageCount must first have
 * run with a positive count.
 */
package com.huawei.hms.videoeditor.ui.common.view.banner.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import indicator.PageIndicator;

/**
 * 数字指示器
 */
public class HiNumIndicator extends FrameLayout implements PageIndicator<FrameLayout> {

    /**
     * 构造方法
     */
    public HiNumIndicator(Context context) {
        super(context);
    }

    @Override
    public final void setPageCount(int pageCount) {
        removeAllViews();
        // A zero or negative count leaves the indicator empty.
        if (pageCount <= 0) {
            return;
        }

        //建容器
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPaddingRelative(0, 0, 0, 0);

        //当前页数
        TextView curIndex = new TextView(getContext());
        // Starts at "1" because positions are shown 1-based.
        curIndex.setText("1");
        curIndex.setTextColor(0xFFFFFFFF);
        container.addView(curIndex);

        //页数分隔符
        TextView separator = new TextView(getContext());
        separator.setText(" / ");
        separator.setTextColor(0xFFFFFFFF);
        container.addView(separator);

        //总页数
        TextView totalCount = new TextView(getContext());
        totalCount.setText(String.valueOf(pageCount));
        totalCount.setTextColor(0xFFFFFFFF);
        container.addView(totalCount);

        //布局样式
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END gravity puts the text on the right in left-to-right layouts and on the left in
        // right-to-left ones.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        addView(container, layoutParams);
    }

    @Override
    public final void onPageSelected(int newSelectedPosition, int pageCount) {
        ViewGroup container = (ViewGroup) getChildAt(0);
        // Requires the row built by setPageCount. With no row, getChildAt(0) returns null and the
        // next call throws a NullPointerException.
        TextView curIndex = (TextView) container.getChildAt(0);

        TextView totalCount = (TextView) container.getChildAt(2);
        // Converts the 0-based position to the 1-based label, so position 2 of 5 shows "3 / 5".
        // The total is rewritten as well, so a changed count shows without rebuilding the row.
        curIndex.setText(String.valueOf(newSelectedPosition + 1));
        totalCount.setText(String.valueOf(pageCount));
    }

    @Override
    public FrameLayout get() {
        return this;
    }
}
