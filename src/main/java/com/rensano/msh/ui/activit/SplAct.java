/*
 * Splash screen that runs startup and then routes to login or the main screen. With no stored
 * "token", it first shows a YinShiDialog: confirming initialises the SDK and fetches config,
 * declining closes the app screen. With a token, both steps run at once. The config request ends
 * in toMain whether it succeeds or fails. toMain waits one second on a background thread and then
 * opens PhoneLoginAct or MainActivity.
 */
package com.rensano.msh.ui.activit;

import android.content.Intent;
import android.text.TextUtils;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivity;
import com.rensano.msh.App;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.weight.YinShiDialog;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplAct extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        // The dialog appears only when no token is stored; initSdk and getConfig then wait for the
        // user to confirm.
        if(TextUtils.isEmpty(getStringData("token"))){
            YinShiDialog yinShiDialog = new YinShiDialog(this);
            yinShiDialog.setOnClickListener(new YinShiDialog.OnClickListener() {
                @Override
                public void onClick(boolean confirm) {
                    if(confirm){
                        ((App)getApplication()).initSdk();
                        getConfig();
                    }else {
                        finish();
                    }
                }
            });
            yinShiDialog.show();
        }else {
            ((App)getApplication()).initSdk();
            getConfig();
        }
    }

    private void getConfig(){
        // The request runs on the IO scheduler and delivers its result on the main thread; the
        // observer is given the current top activity.
        RetrofitUtils.getInstance()
                .getConfig()
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程响应结果
                .subscribe(new CustomObserver<Data<ConfigBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onDefeated(String msg) {
                        // A failed request still moves on, so the app starts without this config
                        // and App.app.config is left as it was.
                        toMain();
                    }

                    @Override
                    protected void onCustomNext(Data<ConfigBean> data) {
                        // The flags are derived before the config object is stored, and both
                        // happen before navigation.
                        shangjiaConfig(data.data);
                        App.app.config = data.data;
                        toMain();
                    }
                });
    }
    private static void shangjiaConfig(ConfigBean configBean){
        // A huawei value of 3 gives hidden_tbj 2 and isUp 1; any other value, such as 1, gives 0
        // for both. hidden_score is 0 in both branches.
        if(configBean.getHuawei()==3){
            App.app.hidden_tbj=2;
            App.app.hidden_score=0;
            App.app.isUp=1;
        }else {
            App.app.hidden_tbj=0;
            App.app.hidden_score=0;
            App.app.isUp=0;
        }
    }

    private void toMain(){
        // The one-second delay runs on a new thread so the main thread is not blocked; the
        // navigation calls that follow are also made from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The token is read again after the delay, so a token saved during startup decides
                // which screen opens.
                String token = getStringData("token");
                if(TextUtils.isEmpty(token)){
                    startActivity(new Intent(SplAct.this,PhoneLoginAct.class));
                }else {
                    // The stored token is handed to UserInfoUtil before MainActivity starts.
                    UserInfoUtil.setTOKEN(token);
                    startActivity(new Intent(SplAct.this, MainActivity.class));
                }
                // The splash finishes in both branches, so the back button does not return to it.
                finish();
            }
        }).start();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_spl;
    }
    @Override
    protected void initPresenter() {

    }
}
