/*
 * Shows the face-check intro screen with a title. Tapping agree replaces the intro text with a
 * wait message and hides the second text and the bottom bar.
 */
package com.rensano.msh.ui.fragment.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.AutonymPresenter;

public class AutonymFaceAct extends BaseActivity<AutonymPresenter> {
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.autonym_text_01)
    TextView autonym_text_01;
    @BindView(R.id.autonym_text_02)
    TextView autonym_text_02;

    @Override
    protected void initPresenter() {

    }
    @BindView(R.id.autonym_linear_bottom)
    LinearLayout autonym_linear_bottom;

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("人脸识别");
    }

    @OnClick(R.id.autonym_agree)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autonym_agree:
                setViewShow(false);
                break;
        }
    }

    private void setViewShow(boolean isShow){
        autonym_text_01.setText(isShow?"本操作数据仅用于身份核实，安全可靠":"验证中，请勿退出");
        // INVISIBLE, unlike GONE, keeps the space of the hidden views, so the layout does not
        // shift when the wait message appears.
        autonym_text_02.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        autonym_linear_bottom.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_autonym_face;
    }
}
