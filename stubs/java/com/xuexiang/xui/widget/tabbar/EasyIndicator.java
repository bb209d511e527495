/*
 * Stand-in for XUI's EasyIndicator (com.xuexiang.xui.widget.tabbar), which no registry here
 * serves. A tab bar: one equal-width text tab per title, the selected one in a darker bold text
 * with a line under it. Tied to a ViewPager, tapping a tab shows its page and paging moves the
 * selection and the line (the line follows the swipe). Colours and sizes are fixed; no XML
 * attributes are read.
 */
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class EasyIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_INDICATOR = 0xFF2D66FA;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private final float indicatorWidth;

    private ViewPager viewPager;
    private int selected;
    private float scrollOffset;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        indicatorWidth = 20 * density;
        indicatorPaint.setColor(COLOR_INDICATOR);
    }

    /** Replaces the tabs with one tab per title; the first tab starts selected. */
    public void setTabTitles(String[] titles) {
        removeAllViews();
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                addView(createTab(titles[i], i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /**
     * Gives the pager its adapter and ties the tabs to it. Tabs are matched to pages by position;
     * the titles come from setTabTitles.
     */
    public void setViewPager(@NonNull ViewPager pager, PagerAdapter adapter) {
        viewPager = pager;
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selected = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(pager.getCurrentItem());
    }

    private TextView createTab(String title, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setSingleLine(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null && viewPager.getAdapter() != null
                        && index < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            }
        });
        return tab;
    }

    private void select(int position) {
        selected = position;
        scrollOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                boolean on = i == position;
                tab.setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
                tab.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tab.setSelected(on);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected < 0 || selected >= getChildCount()) return;
        View current = getChildAt(selected);
        float center = (current.getLeft() + current.getRight()) / 2f;
        if (scrollOffset > 0f && selected + 1 < getChildCount()) {
            View next = getChildAt(selected + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * scrollOffset;
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}
