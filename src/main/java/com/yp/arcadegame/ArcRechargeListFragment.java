/*
 * Shows recharge packages in two five-column grids and opens a payment dialog for the package that
 * is tapped. getInstance stores the type argument in the fragment's Bundle. In initData that type
 * decides whether the presenter loads the gold list (type 0) or the diamond list, and setListData
 * fills one grid's adapter. A VIP line is filled from the stored recharge config when the view is
 * built and again whenever a RechargeConfigBus event is delivered.
 */
package com.yp.arcadegame;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.dialog.BottomDialogAdapter;
import com.android.commonui.entity.BottomDialogEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldador.netword.bean.RechargeConfigBean;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.eventbus.RechargeConfigBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.weight.PayDialog;
import com.yp.arcadegame.adapter.ArcRechargeAdapter;
import com.yp.arcadegame.presenter.ArcRechargePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArcRechargeListFragment extends BaseFragment<ArcRechargePresenter> {

    RecyclerView ryData;
    RecyclerView ryData2;
    ArcRechargeAdapter adapter;
    ArcRechargeAdapter adapter2;
    private int type;
    TextView tvVip;

    /**
     * Factory that puts type into the arguments. initView reads it back with getArguments(), so a
     * fragment created any other way has null arguments and initView throws.
     */
    public static ArcRechargeListFragment getInstance(int type){
        ArcRechargeListFragment fragment = new ArcRechargeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new ArcRechargePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recharge_info;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        type=getArguments().getInt("type");
        ryData=view.findViewById(R.id.ry_data);
        ryData2=view.findViewById(R.id.ry_data2);
        tvVip=view.findViewById(R.id.tv_context);
        // Both adapters are built even if the matching RecyclerView is missing from the layout.
        // setListData and the click wiring below therefore never touch a null adapter.
        adapter=new ArcRechargeAdapter(type);
        if (ryData!=null){
            ryData.setLayoutManager(new GridLayoutManager(getContext(),5));
            ryData.setAdapter(adapter);
        }

        adapter2=new ArcRechargeAdapter(type);
        if (ryData2!=null){
            ryData2.setLayoutManager(new GridLayoutManager(getContext(),5));
            ryData2.setAdapter(adapter2);
        }
        // Tapping a package opens PayDialog with the package's id and title. The handler's adapter
        // parameter shadows the field, so getData() reads from whichever grid was tapped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RechargeListBean bean= (RechargeListBean) adapter.getData().get(position);
                PayDialog payDialog=new PayDialog(getActivity(),1, new BottomDialogAdapter.DialogSelectListance() {
                    @Override
                    public void select(BottomDialogEntity entity) {

                    }
                },bean.getId(),bean.getTitle());
                payDialog.show(getChildFragmentManager(),"payDialog");
            }
        });
        // Same handling as the first grid, for packages shown in ryData2.
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RechargeListBean bean= (RechargeListBean) adapter.getData().get(position);
                PayDialog payDialog=new PayDialog(getActivity(),1, new BottomDialogAdapter.DialogSelectListance() {
                    @Override
                    public void select(BottomDialogEntity entity) {

                    }
                },bean.getId(),bean.getTitle());
                payDialog.show(getChildFragmentManager(),"payDialog");
            }
        });

        // Fills the VIP text at once, without waiting for an event. The method ignores its
        // argument, so passing null is fine.
        setRechargeConfigData(null);
    }

    @Override
    public void initData() {
        super.initData();
        if (type==0){
            mPresenter.getGoldList(1);
        }else {
            mPresenter.getDiamondList();
        }
    }

    /**
     * Routes by the type argument, not the field: 1 replaces the first grid's data and any other
     * value replaces the second grid's. setNewInstance makes the given list the adapter's data.
     */
    public void setListData(List<RechargeListBean> list,int type) {
        if (type==1){
            adapter.setNewInstance(list);
        }else {
            adapter2.setNewInstance(list);
        }
    }
    /**
     * Runs on the main thread because it writes to tvVip. It reads the config from UserInfoUtil
     * rather than from the event. It does nothing if no config is stored or the view is not yet
     * bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRechargeConfigData(RechargeConfigBus bus) {
        RechargeConfigBean rechargeConfigBean = UserInfoUtil.getRechargeConfigBean();
        if (rechargeConfigBean != null ) {
            if (tvVip != null) {
                // Inserts the VIP level code and the give rate, followed by a percent sign, into
                // the message.
                tvVip.setText("您当前为VIP" + rechargeConfigBean.getLevel_code() + "等级，充值金币和钻石额外赠送" + rechargeConfigBean.getGive_rate() + "%"
                );
            }
        }
    }
}
