/*
 * Daily sign-in screen with a row of day slots, a sign button and a task list whose status buttons
 * claim rewards. initData asks the presenter for the sign state, the task list and the per-day
 * reward amounts. setSignInfo, setSignListInfo and setEveryTaskList then update the screen from
 * the data they are given. Whether today is signed is also kept locally under a per-user, per-date
 * key. initStepView reads that key to disable the button, and signSuccess writes it after a
 * successful sign.
 */
package com.rensano.msh.ui.activit.person;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rensano.msh.R;
import com.rensano.msh.presenter.EveryTaskPresenter;
import com.rensano.msh.ui.activit.person.adapter.EveryTaskAdapter;
import com.jaldador.netword.bean.EveryTaskBean;
import com.jaldador.netword.bean.LastSignBean;
import com.jaldador.netword.bean.SignListInfoBean;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EveryTaskAct extends BaseActivity<EveryTaskPresenter> {


    @BindView(R.id.title)
    Title title;
    @BindView(R.id.every_task_ji_fen)
    TextView every_task_ji_fen;
    @BindView(R.id.lin_qd)
    LinearLayout linQD;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;

    @BindView(R.id.ry_data)
    RecyclerView ryData;
    EveryTaskAdapter adapter;

    /**
     * Day slots in layout order. Position i is shared by setSignInfo and setSignListInfo, and the
     * list stays empty until initStepView runs.
     */
    ArrayList<LinearLayout> linearLayouts = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new EveryTaskPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_every_task;
    }

    @Override
    public void initView() {
        super.initView();
        // Eight zero hex digits make the title bar fully transparent.
        title.setBackgroundColor(Color.parseColor("#00000000"));
        title.setTitleTextContent("每日签到");

        ryData.setLayoutManager(new LinearLayoutManager(this));
        ryData.setAdapter(adapter = new EveryTaskAdapter());
        initStepView();
        // Only tv_status is registered as a clickable child, so the listener fires only for it,
        // and the id check repeats that filter.
        adapter.addChildClickViewIds(R.id.tv_status);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EveryTaskBean everyTaskBean = (EveryTaskBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_status) {
                    mPresenter.getRewards(everyTaskBean.getId());
                }
            }
        });
        // Starts from the gold in the cached user info; signSuccess may later replace it with the
        // returned coins.
        every_task_ji_fen.setText(UserInfoUtil.getUserInfoBean().getInfo().getGold() + "");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getSignInfo();
        mPresenter.getEveryTaskList();
        mPresenter.getSignListInfo();
    }

    @OnClick({R.id.tv_sign_status})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sign_status) {
            mPresenter.submitSign();
        }
    }

    private void initStepView() {
        // Only direct LinearLayout children are collected; any other child is skipped and takes no
        // index.
        for (int i = 0; i < linQD.getChildCount(); i++) {
            View view = linQD.getChildAt(i);
            if (view instanceof LinearLayout) {
                linearLayouts.add((LinearLayout) view);
            }
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the first month becomes 1. The key is the uuid followed
        // by year/month/day without padding, and it must match the key written in signSuccess.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // An empty stored value means no sign is recorded today for this user on this device, so
        // the button stays enabled.
        if (TextUtils.isEmpty(getStringData(UserInfoUtil.getUuid() + year + "/" + month + "/" + day))) {
            tvSignStatus.setBackgroundResource(R.mipmap.every_task_qian_dao);
        } else {
            tvSignStatus.setEnabled(false);
            tvSignStatus.setBackgroundResource(R.mipmap.every_task_qian_dao_2);
        }
    }

    public void setSignInfo(LastSignBean lastSignBean) {
        // Marks the first getDays() slots as signed; a count larger than the number of slots makes
        // linearLayouts.get throw IndexOutOfBoundsException. Each slot's first child is a layout
        // whose second child is the check image.
        for (int i = 0; i < lastSignBean.getDays(); i++) {
            LinearLayout linearLayout = linearLayouts.get(i);

            LinearLayout layout = (LinearLayout) linearLayout.getChildAt(0);
            layout.setBackgroundResource(R.mipmap.every_day_bg_has_sign);
            ImageView imageView = (ImageView) layout.getChildAt(1);
            imageView.setImageResource(R.mipmap.icon_select_ed);
        }
    }

    public void setSignListInfo(List<SignListInfoBean> list) {
        // Writes the i-th amount into the first TextView of slot i, so coins of 5 show as "+5". A
        // list longer than the number of slots throws in the same way.
        for (int i = 0; i < list.size(); i++) {
            SignListInfoBean listInfoBean = list.get(i);
            LinearLayout linearLayout = linearLayouts.get(i);
            LinearLayout layout = (LinearLayout) linearLayout.getChildAt(0);
            TextView textView = (TextView) layout.getChildAt(0);
            textView.setText("+" + listInfoBean.getCoins());
        }
    }

    public void signSuccess(String coins) {
        // Disabling the button and storing the key stop today's sign from being submitted again,
        // even after the screen is reopened.
        tvSignStatus.setEnabled(false);
        tvSignStatus.setBackgroundResource(R.mipmap.every_task_qian_dao_2);
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        putData(UserInfoUtil.getUuid() + year + "/" + month + "/" + day, "signed");
        // Fetches the sign state again so the slots can pick up the new count.
        mPresenter.getSignInfo();
        // An empty coins string keeps the previous total on screen.
        if (!TextUtils.isEmpty(coins)) {
            every_task_ji_fen.setText(coins);
        }
    }

    public void setEveryTaskList(List<EveryTaskBean> everyTaskBeans) {
        // Replaces the adapter's whole list rather than appending to it.
        adapter.setNewInstance(everyTaskBeans);
    }
}
