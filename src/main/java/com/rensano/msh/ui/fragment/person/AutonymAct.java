/*
 * Runs an identity check screen made of four panels, and setLinearShow keeps at most one of them
 * visible. On start it shows panel 1 and asks AutonymPresenter for the current status. The next
 * button checks that the name and ID number are non-empty, then passes them to the presenter
 * together with ZIMFacade meta info. startVerify is public and receives a certify id from outside
 * this class; it launches the face check and, on success, asks the presenter for the status again.
 * setAutoSuccessShow displays a masked name and a masked ID number.
 */
package com.rensano.msh.ui.fragment.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.AutonymPresenter;

public class AutonymAct extends BaseActivity<AutonymPresenter> {
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.auto_ll_01)
    LinearLayout auto_ll_01;
    @BindView(R.id.auto_ll_02)
    LinearLayout auto_ll_02;
    @BindView(R.id.auto_ll_03)
    LinearLayout auto_ll_03;
    @BindView(R.id.auto_ll_04)
    LinearLayout auto_ll_04;
    @BindView(R.id.ed_name_text)
    TextView ed_name_text;
    @BindView(R.id.ed_card_text)
    TextView ed_card_text;

    @Override
    protected void initPresenter() {
        mPresenter = new AutonymPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        title.setTitleTextContent("实名认证");
        // Panel 1 is shown before the status request returns, so the form is visible while the
        // request is pending.
        setLinearShow(1);

        mPresenter.getAutonymStatus();

    }

    @OnClick({R.id.tv_next, R.id.auto_to_main, R.id.auto_to_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_to_again:
                // Going back to panel 1 does not clear the fields, so the name and ID number typed
                // earlier are still there.
                setLinearShow(1);

                break;
            case R.id.auto_to_main:
                finish();
                break;
            case R.id.tv_next:


                toAuto();
                break;
        }
    }

    private void toAuto() {
        // Both fields are trimmed, so input made only of spaces counts as empty; it shows a prompt
        // and returns without calling the presenter.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edCard.getText().toString().trim())) {
            showToast("请输入身份证");
            return;
        }

        // ZIMFacade.getMetaInfos takes this activity as its context, and its result goes to the
        // presenter in the same call as the trimmed name and number.
        mPresenter.submitAutonymInfo(edName.getText().toString().trim(), edCard.getText().toString().trim(), ZIMFacade.getMetaInfos(AutonymAct.this));

    }


    public void startVerify(String certifyId) {
        // The callback runs when the face check ends. Any code other than 1000 only shows a toast
        // and leaves the panels unchanged.
        ZIMFacadeBuilder.create(this).verify(certifyId, true, null, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // 1000 表示认证通过
                if (1000 == (zimResponse.code)) {
                    // On success, the state is re-read through getAutonymStatus rather than switching
                    // panels locally.
                    mPresenter.getAutonymStatus();
                } else {
                    showToast("认证失败");
                }
                return true;
            }
        });
    }


    /**
     * Hides all four panels first, then shows the one matching xiaBiao. A value outside 1 to 4
     * leaves every panel hidden.
     */
    public void setLinearShow(int xiaBiao) {
        auto_ll_01.setVisibility(View.GONE);
        auto_ll_02.setVisibility(View.GONE);
        auto_ll_03.setVisibility(View.GONE);
        auto_ll_04.setVisibility(View.GONE);
        if (xiaBiao == 1) {
            auto_ll_01.setVisibility(View.VISIBLE);
        } else if (xiaBiao == 2) {
            auto_ll_02.setVisibility(View.VISIBLE);
        } else if (xiaBiao == 3) {
            auto_ll_03.setVisibility(View.VISIBLE);
        } else if (xiaBiao == 4) {
            auto_ll_04.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the first character of the name and adds one asterisk for each remaining character, so
     * "ABC" becomes "A**". A null, empty or one-character name is shown unchanged. A card longer
     * than 7 characters keeps its first 3 and last 4 characters with 11 asterisks between them, so
     * an 18-character number stays 3+11+4 = 18 long. Shorter or empty card values are shown
     * unmasked.
     */
    public void setAutoSuccessShow(String name, String card) {
        if (!TextUtils.isEmpty(name) && name.length() > 1) {
            int length = name.length();
            name = name.substring(0, 1);
            for (int i = 1; i < length; i++) {
                name += "*";
            }
        }
        ed_name_text.setText(name);

        String codes = "";
        if (!TextUtils.isEmpty(card) && card.length() > 7) {

            codes = card.substring(0, 3);
            codes += "***********";
            codes += card.substring(card.length() - 4);
        } else {
            codes = card;
        }

        ed_card_text.setText(codes);
        // Only the masked name and number are logged.
        System.out.println("aaaaaaaaaaaa:" + name + codes);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_autonym;
    }
}
