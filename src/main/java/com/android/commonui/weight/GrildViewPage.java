/*
 * Shows a list of GrildEntity items as swipeable pages of eight, with a row of dots marking the
 * current page. The constructor inflates the pager and the dot row. initView then cuts the list
 * into pages, builds one GrildFragment and one dot per page, hooks a page listener that recolours
 * the dots, and hands the fragments to an adapter. Each initView call appends further dots and
 * another listener, so repeated calls accumulate them.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.commonui.R;
import com.android.commonui.entity.DataEntity;
import com.android.commonui.entity.GrildEntity;
import com.android.commonui.weight.fragment.GrildAdapter;
import com.android.commonui.weight.fragment.GrildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页显示的GridView
 */
public class GrildViewPage extends LinearLayout {
    private ViewPager viewPager;
    private LinearLayout linDot;

    /**
     * Inflates with this view as root, so the layout's children attach directly here; the ids
     * viewpage and lin_dot must exist in that layout.
     */
    public GrildViewPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.ui_grildviewpage, this);
        viewPager = inflate.findViewById(R.id.viewpage);
        linDot = inflate.findViewById(R.id.lin_dot);
    }


    public void initView(FragmentActivity activity, ArrayList<GrildEntity> list) {
        int size = list.size();
        //每页显示8条数据
        String s = (size / 8.0) + "";
        String[] split = s.split("\\.");
        int pagerNum = Integer.parseInt(split[0]);
        int syNum = Integer.parseInt(split[1]);
        if (syNum > 0) {
            pagerNum = pagerNum + 1;
        }
        //这里小圆点绘制待优化

        List<GrildFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < pagerNum; i++) {
            ImageView imageView = new ImageView(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Fixed at 32 by 8 raw pixels, not dp.
            layoutParams.width = 32;
            layoutParams.height = 8;
            imageView.setLayoutParams(layoutParams);

            ArrayList<GrildEntity> listData = null;
            // With 20 items, page 0 takes indices 0-7, the middle page 8-15 and the last 16-19. A
            // single page is handled by this first branch, which marks its dot orange because the
            // pager opens on page 0.
            if (i == 0) {
                listData = addList(list, 0, Math.min(8, list.size()));
                //0-7
                imageView.setImageResource(R.drawable.orange_conrners_90);
            } else if (i == pagerNum - 1) {
                listData = addList(list, 8 * i, list.size());
                imageView.setImageResource(R.drawable.gray_conrners_90);
            } else {
                listData = addList(list, 8 * i, 8 * (i + 1));
                imageView.setImageResource(R.drawable.gray_conrners_90);
            }
            linDot.addView(imageView);
            GrildFragment grildFragment = GrildFragment.getInstance(new DataEntity(listData));
            fragmentList.add(grildFragment);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Recolours every dot so only the one whose index equals the selected page is
                // orange; this relies on dots having been added in page order.
                for (int j = 0; j < linDot.getChildCount(); j++) {
                    ImageView imageView = (ImageView) linDot.getChildAt(j);
                    if (i == j) {
                        imageView.setImageResource(R.drawable.orange_conrners_90);
                    } else {
                        imageView.setImageResource(R.drawable.gray_conrners_90);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The fragments are managed by the activity's support FragmentManager rather than a child
        // manager of this view's host.
        GrildAdapter grildAdapter = new GrildAdapter(activity.getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(grildAdapter);
    }

    /**
     * Copies list[start, end) into a new list; end must not exceed list.size().
     */
    private ArrayList<GrildEntity> addList(List<GrildEntity> list, int start, int end) {
        ArrayList<GrildEntity> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            pageList.add(list.get(i));
        }
        return pageList;
    }
}
