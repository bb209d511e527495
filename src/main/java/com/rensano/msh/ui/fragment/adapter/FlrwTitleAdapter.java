/*
 * Renders welfare task category headers. Each header shows a title on a button and an icon chosen
 * from the category type.
 */
package com.rensano.msh.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.WelfareTaskTitleBean;

/**
 * 福利任务栏目
 */
public class FlrwTitleAdapter extends BaseQuickAdapter<WelfareTaskTitleBean, BaseViewHolder> {

    public FlrwTitleAdapter() {
        super(R.layout.item_flrw_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskTitleBean item) {
        helper.setText(R.id.btn_award, item.getTitle());

        // 按任务类型选择图标
        switch (item.getType()) {
            // Type -1 and any type not listed below share the sign-in icon.
            case -1:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_sign_award);
                break;
            case 1:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_login_award);
                break;
            // Types 2 and 3 fall through to the same charge icon.
            case 2:
            case 3:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_charge_award);
                break;
            case 4:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_coin_award);
                break;
            case 5:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_integral_award);
                break;
            case 6:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_invite_award);
                break;
            // This catches unknown or new types, so every row still gets an icon instead of
            // keeping the one from a recycled view.
            default:
                helper.setImageResource(R.id.iv_award, R.mipmap.flzx_sign_award);
                break;
        }
    }
}
