/*
 * Shows a fixed row of eight VIP tier tabs. The constructor loads them from initList, and convert
 * marks each tab's RTextView as selected or not from its bean, so the chosen tab's look comes from
 * the view's selected state.
 */
package com.rensano.msh.ui.activit.person.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.rensano.msh.R;
import com.jaldador.netword.bean.VipTabBean;

import java.util.ArrayList;
import java.util.List;

public class VipTabAdapter extends BaseQuickAdapter<VipTabBean, BaseViewHolder> {
    public VipTabAdapter() {
        super(R.layout.item_vip_tab);
        setList(initList());
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTabBean item) {
        RTextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setSelected(item.isSelect());
    }

    /**
     * Builds tabs with ids 0 to 7 in display order, with only the first one selected. Because the
     * method is static, each call returns a fresh list that other code can use without an adapter.
     */
    public static List<VipTabBean> initList() {
        List<VipTabBean> list = new ArrayList<>();
        list.add(new VipTabBean(0, "赤铁", true));
        list.add(new VipTabBean(1, "青铜", false));
        list.add(new VipTabBean(2, "素银", false));
        list.add(new VipTabBean(3, "黄金", false));
        list.add(new VipTabBean(4, "彩金", false));
        list.add(new VipTabBean(5, "金钻", false));
        list.add(new VipTabBean(6, "星耀", false));
        list.add(new VipTabBean(7, "巅峰", false));
        return list;
    }
}
