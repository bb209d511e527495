/*
 * Fetches one page of users for a room and coin type and passes the list to ArcJPFrament. Failures
 * are ignored, so the fragment keeps its current list.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.yp.arcadegame.fragment.ArcJPFrament;

public class ArcJPPresenter extends BaseFragmentPresenter<ArcJPFrament> {
    public ArcJPPresenter(ArcJPFrament mView) {
        super(mView);
    }

    public void getSuperiorUser(int roomId, int coinType, int page) {
        // Clearing the shared map first keeps keys from earlier requests out of this one.
        map.clear();
        map.put("room_id", roomId);
        map.put("type", coinType);
        map.put("page", page);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getSuperiorUser(map)).subscribe(new CustomObserver<Data<SuperiorUserBean>>() {
            @Override
            protected void onCustomNext(Data<SuperiorUserBean> superiorUserBeanData) {
                mFragment.setListData(superiorUserBeanData.data.getData());
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }
}
