/*
 * Binds consecutive-recharge tiers into a single layout through BaseQuickAdapter. It puts the
 * title in tv_desc and give_bill plus "%" in tv_title. The row at the 1-based step given to the
 * constructor gets the selected background, and that step stays fixed for the adapter's life.
 */
package com.rensano.msh.weight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.ContinuousRechargeBean;

import org.jetbrains.annotations.NotNull;

public class ContinuousRechargeAdapter extends BaseQuickAdapter<ContinuousRechargeBean.ListDTO, BaseViewHolder> {
    private int cur_continuous;

    public ContinuousRechargeAdapter(int cur_continuous) {
        super(R.layout.item_countinuous_recharge);
        this.cur_continuous = cur_continuous;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ContinuousRechargeBean.ListDTO item) {
        helper.setText(R.id.tv_desc, item.getTitle());
        helper.setText(R.id.tv_title, item.getGive_bill()+"%");
        // The position is found by looking the item up in the adapter's data. A step of 1 selects
        // the first row, and a step of 0 selects none.
        if (getItemPosition(item) == cur_continuous - 1) {
            helper.setBackgroundResource(R.id.lin_back, R.mipmap.home_continuous_sign_sel);

        } else {
            helper.setBackgroundResource(R.id.lin_back, R.mipmap.home_continuous_sign_def);
        }
    }
}
