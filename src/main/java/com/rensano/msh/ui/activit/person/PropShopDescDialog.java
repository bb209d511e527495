/*
 * Shows a dialog with a title and HTML content taken from its fragment arguments, placed near the
 * bottom of the screen. createView supplies the inflated layout, setWindowAttributes sizes and
 * places the window, and initViews fills the two text views from the arguments.
 */
package com.rensano.msh.ui.activit.person;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseDialogFragment;
import com.rensano.msh.R;
import com.jaldador.netword.utils.DpUtil;

public class PropShopDescDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with a y offset of 15 dp lifts the 343 dp wide dialog that far above the
        // lower edge.
        params.gravity = Gravity.BOTTOM;
        params.width = DpUtil.dp2px(getContext(),343);
        params.y = DpUtil.dp2px(getContext(), 15);
        window.setAttributes(params);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_proshop_desc, null);
    }

    @Override
    protected void initViews() {
        // getArguments must be non-null, so the dialog has to be given a Bundle. A missing or
        // empty title or content leaves the layout's own text.
        String title = getArguments().getString("title");
        String content = getArguments().getString("content");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        }
    }

}
