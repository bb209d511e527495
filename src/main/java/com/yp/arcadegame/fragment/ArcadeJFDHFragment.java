/*
 * Lets the user exchange points for gold. ArcadeJFDHPresenter loads the exchange config, which
 * setConvertConfig turns into the maximum exchangeable gold and a text that is shown and passed to
 * an optional callback. onClick checks the typed amount against that maximum before asking the
 * presenter to convert. The config is requested again whenever the fragment becomes visible or
 * unhidden, and outside a room the fragment also fetches HTML content for an explanation block in
 * getXy.
 */
package com.yp.arcadegame.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.yp.arcadegame.R;
import com.yp.arcadegame.presenter.ArcadeJFDHPresenter;
import com.yp.arcadegame.utils.ClickUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArcadeJFDHFragment extends BaseFragment<ArcadeJFDHPresenter> implements View.OnClickListener {

    EditText edNav;
    TextView tvUserJF;
    TextView tvConvertConfig;
    TextView tvNext;
    /**
     * Upper bound for an exchange request, recomputed on every config load.
     */
    private int canConvertGold;
    private String configText;
    private OnConfigTextCallBack onConfigTextCallBack;
    /**
     * Read only in initView, so setRoom must be called before the view is created to take effect;
     * true hides the explanation block.
     */
    private boolean isRoom=true;



    LinearLayout dui_huan_ll;
    TextView dui_huan_text;
    public ArcadeJFDHFragment() {
    }
    public void setRoom(boolean isRoom){
        this.isRoom=isRoom;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new ArcadeJFDHPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_arcade_jfdh;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        edNav=view.findViewById(R.id.ed_nav);
        tvUserJF=view.findViewById(R.id.tv_user_jf);
        tvConvertConfig=view.findViewById(R.id.tv_duihuansetting);
        tvNext=view.findViewById(R.id.tv_next);
        dui_huan_ll=view.findViewById(R.id.dui_huan_ll);
        dui_huan_text=view.findViewById(R.id.dui_huan_text);
        tvNext.setOnClickListener(this);
        edNav.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // In both modes the points label is made invisible; only outside a room is the explanation
        // block shown and its content fetched.
        if(isRoom){
            tvUserJF.setVisibility(View.INVISIBLE);
            dui_huan_ll.setVisibility(View.GONE);
        }else {
            tvUserJF.setVisibility(View.INVISIBLE);
            dui_huan_ll.setVisibility(View.VISIBLE);
            getXy(getActivity(),22);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_next){
            String trim = edNav.getText().toString().trim();
            // The field is emptied before the amount is checked, so a rejected entry must be typed
            // again.
            edNav.setText("");
            if(!TextUtils.isEmpty(trim)){
                long amount;
                try {
                    amount= Long.parseLong(trim);
                } catch (NumberFormatException e) {
                    // The field takes digits only, so the text is a number too large for a long:
                    // it is rejected as more than can be exchanged.
                    amount= Long.MAX_VALUE;
                }
                // Compares against the last loaded config; before any config arrives canConvertGold
                // is 0, so every positive amount is rejected.
                if(amount>canConvertGold){
                    // The warning toast is gated by ClickUtils.canClick01, but the request is
                    // refused either way.
                    if (ClickUtils.canClick01()) {
                        showToast("所输入大于可兑换数量"+canConvertGold);
                    }
                    return;
                }
                // Zero passes the bound check because it is not greater than the maximum, so it is
                // filtered here. The presenter only receives amounts from 1 up to canConvertGold.
                if(amount>0){
                    mPresenter.convert(amount);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getConvertConfig();
    }

    /**
     * Reloads the config each time the fragment is reported visible, so the maximum follows the
     * current points.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // The presenter can still be null if visibility changes before initPresenter.
            if (mPresenter!=null){
                mPresenter.getConvertConfig();
            }
        }
    }

    /**
     * Same reload when the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if (mPresenter!=null){
                mPresenter.getConvertConfig();
            }
        }
    }

    public void setConvertConfig(ConvertConfigBean bean){
        // Divides points by the rate and truncates to int; for example, 1050 points at rate 10
        // gives 105 gold.
        canConvertGold= (int) (bean.getIntegral()/bean.getConvert_rate());
        tvUserJF.setText("您当前积分为 "+bean.getIntegral());
        configText="兑换金币比例 "+bean.getConvert_rate()+":1，可兑换"+canConvertGold+"金币";
        tvConvertConfig.setText(configText);
        // The callback gets the text on every load. A listener set later can read the last text
        // through getConfigText.
        if(onConfigTextCallBack!=null){
            onConfigTextCallBack.callBack(configText);
        }
    }
    public String getConfigText(){
        // Returns an empty string instead of null before any config has loaded.
        if(TextUtils.isEmpty(configText)){
            return "";
        }
        return configText;
    }
    public void setOnConfigTextCallBack(OnConfigTextCallBack onConfigTextCallBack){
        this.onConfigTextCallBack=onConfigTextCallBack;
    }

    public void convertSuccess(){

    }


    /**
     * Fetches the content with the given id and renders it as HTML in the explanation text. On
     * failure nothing is changed, leaving the text as it was.
     */
    public void getXy(Activity activity, int id){
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",id);
        RetrofitUtils.getInstance().getXy(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {

                    @Override
                    protected void onDefeated(String msg) {

                    }

                    @Override
                    protected void onCustomNext(Data<XyBean> xyBeanData) {
                        dui_huan_text.setText(Html.fromHtml(xyBeanData.data.getContent()));
                    }

                });
    }

    /**
     * Receives the formatted exchange text each time setConvertConfig runs.
     */
    public interface OnConfigTextCallBack{
        void callBack(String value);
    }
}
