/*
 * Builds a sign-in popup whose day cells are filled by two server calls started in the
 * constructor: one gives each day's reward and one gives how many days are already signed. Both
 * responses arrive on the main thread and write into the shared days list. The constructor fills
 * that list before either call starts, so the cells already exist when a response lands. Clicking
 * the action button submits a sign-in. On success it writes a dated key through the host activity,
 * refreshes user info and dismisses the popup. A failed call leaves the cells as the layout drew
 * them.
 */
package com.rensano.msh.ui.tbjgame.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonui.baseui.BaseActivity;
import com.rensano.msh.R;
import com.rensano.msh.utils.MyToastUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.LastSignBean;
import com.jaldador.netword.bean.SignListInfoBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Daily sign-in popup of the home screen: the seven days with their rewards, the days already
 * signed, and a button that signs today. A successful sign-in stores today's key (uuid plus
 * year/month/day, as HomeFragment and EveryTaskAct read it) and closes the popup.
 */
public class SignDialog extends Dialog {

    /**
     * Host activity, used for the success toast, as the observer's argument on the submit call
     * only, and for putData storage of the sign-in key.
     */
    private final BaseActivity activity;
    /**
     * The day cells of lin_sign1 then lin_sign2, in order; index i stands for day i+1.
     */
    private final ArrayList<LinearLayout> days = new ArrayList<>();

    public SignDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show, and a dim amount
            // of 0.5 darkens the screen behind the popup by half.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_sign);
        // Row 1 must be added before row 2 so that list indices run day 1 to day n; swapping the
        // calls would misnumber every day.
        addDays(findViewById(R.id.lin_sign1));
        addDays(findViewById(R.id.lin_sign2));

        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_next).setOnClickListener(v -> submitSign());

        // The two fetches complete in either order, which is harmless because one sets the reward
        // text and the other sets background and icon.
        getSignList();
        getLastSign();
    }

    private void addDays(LinearLayout row) {
        // Only LinearLayout children are collected, so any other view in a row is skipped and does
        // not shift the day indices.
        for (int i = 0; i < row.getChildCount(); i++) {
            View view = row.getChildAt(i);
            if (view instanceof LinearLayout) {
                days.add((LinearLayout) view);
            }
        }
    }

    /**
     * Each day's cell shows its reward as "+coins" in its last text view.
     */
    public void setSignList(List<SignListInfoBean> list) {
        // Bounded by both sizes, so a server list longer or shorter than the cells cannot index
        // out of range; for example, 8 entries and 7 cells fill 7 cells.
        for (int i = 0; i < list.size() && i < days.size(); i++) {
            LinearLayout day = days.get(i);
            // Assumes the third child of each cell is a TextView; any other view type there throws
            // ClassCastException.
            TextView tvCoin = (TextView) day.getChildAt(2);
            tvCoin.setText("+" + list.get(i).getCoins());
        }
    }

    /**
     * Marks the first signedDays cells as signed.
     */
    public void setSignedDays(int signedDays) {
        // For example, 3 marks cells 0, 1 and 2, zero or a negative value marks none, and a value
        // above the cell count stops at the last cell; nothing unmarks cells.
        for (int i = 0; i < signedDays && i < days.size(); i++) {
            LinearLayout day = days.get(i);
            day.setBackgroundResource(R.mipmap.everyday_sign_day_signed_bg);
            ((ImageView) day.getChildAt(1)).setImageResource(R.mipmap.everyday_sign_coin_signed);
        }
    }

    private void getSignList() {
        RetrofitUtils.getInstance().getSignListInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<List<SignListInfoBean>>>() {
                    @Override
                    protected void onCustomNext(Data<List<SignListInfoBean>> response) {
                        if (response.data != null) {
                            setSignList(response.data);
                        }
                    }

                    // A failed reward fetch is ignored silently, leaving the layout's default
                    // texts.
                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }

    private void getLastSign() {
        RetrofitUtils.getInstance().getLastSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<LastSignBean>>() {
                    @Override
                    protected void onCustomNext(Data<LastSignBean> response) {
                        if (response.data != null) {
                            setSignedDays(response.data.getDays());
                        }
                    }

                    // A failed fetch leaves all cells looking unsigned.
                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }

    private void submitSign() {
        RetrofitUtils.getInstance().submitSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<SignListInfoBean>>(activity) {
                    @Override
                    protected void onCustomNext(Data<SignListInfoBean> response) {
                        MyToastUtils.show(activity, response.message);
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH counts from 0, so the third month reads as 2 and is
                        // stored as 3.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // The uuid and year are joined with no separator, and month and day have
                        // no zero padding, so any reader must build the key the same way to match.
                        activity.putData(UserInfoUtil.getUuid() + year + "/" + month + "/" + day, "signed");
                        // The reward changes the gold balance shown in the header.
                        UserInfoUtil.getUserInfo();
                        // Reached only on success, so a failed submit leaves the popup open for
                        // another try.
                        dismiss();
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }
}
