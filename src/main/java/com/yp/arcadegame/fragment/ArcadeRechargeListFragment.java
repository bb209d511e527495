/*
 * Sells gold or diamond packs and starts payment for the chosen one. The type argument picks which
 * list the presenter loads and which pay endpoint is used. Tapping a tile stores its id, the two
 * payment icons set selectType, and the recharge button runs toPay. toPay creates an order for the
 * stored id, toPay2 pays that order number with the selected method, and the returned data goes to
 * the WeChat or Alipay helper. After every pay response, success or failure, the list is reloaded.
 */
package com.yp.arcadegame.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseActivitySimple;
import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.weight.ItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Pay1Bean;
import com.jaldador.netword.bean.PayBean;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.wxutils.WxUtil;
import com.jaldador.netword.wxutils.ZFBUtils;
import com.yp.arcadegame.R;
import com.yp.arcadegame.fragment.adapter.ArcadeRechargeAdapter;
import com.yp.arcadegame.presenter.ArcadeRechargePresenter;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArcadeRechargeListFragment extends BaseFragment<ArcadeRechargePresenter> implements View.OnClickListener{
    RecyclerView ryData;
    LinearLayout linData;
    /**
     * 0 means gold everywhere in this class; any other value means diamonds.
     */
    private int type;
    ImageView check_zhi_fu_bao;
    ImageView check_wei_xin;
    SmartRefreshLayout smart;
    ArcadeRechargeAdapter adapter;
    /**
     * Payment method sent as pay_type: 1 at start, changed only by the two payment icons.
     */
    private int selectType = 1;
    /**
     * Id of the last tapped pack; -1 means none has been tapped yet and blocks toPay. It is not
     * cleared when the list reloads.
     */
    private int selectId = -1;
    public static ArcadeRechargeListFragment getInstance(int type){
        ArcadeRechargeListFragment fragment=new ArcadeRechargeListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected void initPresenter() {
        mPresenter=new ArcadeRechargePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_arc_recharge_info;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ryData=view.findViewById(R.id.ry_data);
        linData=view.findViewById(R.id.lin_data);
        check_zhi_fu_bao=view.findViewById(R.id.check_zhi_fu_bao);
        check_wei_xin=view.findViewById(R.id.check_wei_xin);
        check_zhi_fu_bao.setOnClickListener(this);
        check_wei_xin.setOnClickListener(this);
        view.findViewById(R.id.recharge_chong_zhi).setOnClickListener(this);
        // Read before the adapter is built, because ArcadeRechargeAdapter receives the type too.
        type=getArguments().getInt("type");
        ryData.setLayoutManager(new GridLayoutManager(getContext(),3));
        ryData.addItemDecoration(new ItemDecoration(requireActivity(),0,10,10));
        ryData.setAdapter(adapter=new ArcadeRechargeAdapter(type));
        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Only the id is remembered, not the position, so a later reload does not
                    // change which pack is ordered.
                    RechargeListBean bean= (RechargeListBean) adapter.getData().get(position);
                    selectId=bean.getId();
                }
            });
    }
    @Override
    public void initData() {
        super.initData();
        getData();
    }
    /**
     * Chosen by type: 0 loads gold packs and anything else loads diamond packs. It also runs after
     * each pay response to refresh the list.
     */
    private void getData(){
        if(type==0){
            mPresenter.getGoldList();
        }else {
            mPresenter.getDiamondList();
        }
    }


    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.check_zhi_fu_bao){
            selectType=1;
            setCheckView();
        }else if(id==R.id.check_wei_xin){
            selectType=2;
            setCheckView();
        }else if(id==R.id.recharge_chong_zhi){
            toPay();
        }
    }
    /**
     * Swaps the two icons so that only the selected method shows the selected image.
     */
    private void setCheckView(){
        check_zhi_fu_bao.setImageResource(selectType==1? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
        check_wei_xin.setImageResource(selectType==2? R.mipmap.icon_select_ed2:R.mipmap.icon_check);
    }
    private void toPay() {
        // 下单
        // payType 支付类型 1-支付宝 2-微信支付
        // 1.先下单 获取到订单id
        // 2.通过订单id和支付类型 进行支付
        // 3.返回数据 运行不同的方法
        if(selectId==-1){
            ToastUtils.s(getContext(),"请先选择充值金额");
            return;
        }
        // Only the pack id goes into the order; the payment method is not sent until toPay2.
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",selectId);
        RetrofitUtils.getInstance().createOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<RechargeOrderBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }

                    @Override
                    protected void onCustomNext(Data<RechargeOrderBean> userInfoBeanData) {
                        String order_no = userInfoBeanData.data.getOrder_no();
                        // An order without an order number stops here with a toast, so no payment
                        // is attempted.
                        if (TextUtils.isEmpty(order_no)) {
                            ToastUtils.s(getContext(), "支付参数错误");
                        } else {
                            toPay2(order_no);
                        }
                    }
                });
    }

    private void toPay2(String orderNo){
        if(selectType==-1){
            return;
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("order_no",orderNo);
        map.put("pay_type",selectType);
        // Gold orders go to payOrder and diamond orders to payGameOrder; both take the same
        // order_no and pay_type map.
        Observable<Data<Object>>  observable = null;
        if(type==0){
            observable=RetrofitUtils.getInstance().payOrder(map);
        }else {
            observable=RetrofitUtils.getInstance().payGameOrder(map);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<Object>>() {
                    @Override
                    protected void onDefeated(String msg) {
                        // A failed payment request still reloads the pack list.
                        getData();
                    }

                    @Override
                    protected void onCustomNext(Data<Object> objectData) {
                        // The list is reloaded before the payment app opens, so it does not wait
                        // for the payment result.
                        getData();
                        if (selectType == 2) {
                            // data arrives typed only as Object, so it is written back to JSON and
                            // read as PayBean to reach its payInfo for the WeChat call.
                            PayBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), PayBean.class);
                            WxUtil.getWeChatShareUtils().wxPay(bean.getPayInfo());
                        } else {
                            // The same JSON round trip reads the Alipay data as Pay1Bean.
                            Pay1Bean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), Pay1Bean.class);

                            // The host is the landscape game screen, a BaseActivitySimple.
                            new ZFBUtils((BaseActivitySimple) getActivity(), new ZFBUtils.ZfbListener() {
                                @Override
                                public void paySuccess() {
                                    // A successful Alipay result is only logged here.
                                    Log.i("TAG", "支付成功");
                                }

                                @Override
                                public void payFial() {
                                }
                            }).startPayy(bean.getPayInfo());
                        }
                    }

                });
    }

    /**
     * Replaces all tiles with the loaded packs; the adapter exists only after initView.
     */
    public void setListData(List<RechargeListBean> list){
        adapter.setNewInstance(list);
    }

}
