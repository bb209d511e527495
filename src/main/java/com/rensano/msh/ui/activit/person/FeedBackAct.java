/*
 * Feedback form with required text and at most one optional image. Without an image, the text goes
 * straight to the presenter. With an image, the file is uploaded first and the returned URL is
 * sent along with the text. The image picker view handles its own selection and receives every
 * activity result so it can do so.
 */
package com.rensano.msh.ui.activit.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.SelectIamgeVIew;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.FeedBackPresenter;
import com.jaldador.netword.utils.UpFileUtils;

public class FeedBackAct extends BaseActivity<FeedBackPresenter> {


    @BindView(R.id.title)
    Title title;
    @BindView(R.id.selectimg)
    SelectIamgeVIew selectImageView;
    @BindView(R.id.ed_nav)
    EditText edNav;

    @Override
    protected void initPresenter() {
        mPresenter = new FeedBackPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_feed_back;
    }


    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("意见反馈");
        // The right title text gets a listener that does nothing when clicked.
        title.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The picker is limited to one image, its layout row is hidden, and it uses request code
        // 5544 for its picks.
        selectImageView.setMaxSelect(1);
        selectImageView.initView(this);
        selectImageView.setLinearLayoutVisibility(View.GONE);
        selectImageView.setRequestCode(5544);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on without filtering by request code.
        selectImageView.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_ti_jiao})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ti_jiao) {
            tiJiao();
        }
    }

    private void tiJiao() {
        // Input that is only whitespace counts as empty and is rejected with a toast.
        if (TextUtils.isEmpty(edNav.getText().toString().trim())) {
            showToast("请输入反馈内容");
            return;
        }
        // With no image the url argument is null. Otherwise only the first selected path is
        // uploaded, at index 0, which fits the one-image limit.
        if (selectImageView.getSelectImagePath().size() == 0) {
            mPresenter.submitFeedback(edNav.getText().toString().trim(), null);
        } else {
            //上传图片
            UpFileUtils.upSingleFile(this, selectImageView.getSelectImagePath().get(0), new UpFileUtils.UpSingleListance() {
                @Override
                public void upSingleFileSuccess(String url, int index) {
                    // The text is read again after the upload, so edits made during the upload are
                    // included. A failed upload sends nothing and says so.
                    mPresenter.submitFeedback(edNav.getText().toString().trim(), url);
                }

                @Override
                public void upSingleFileFail() {
                    showToast("上传失败请重试");
                }
            }, 0);

        }
    }


}
