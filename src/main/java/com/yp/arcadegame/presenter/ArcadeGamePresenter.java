/*
 * Fetches the seat positions of a room and passes them to ArcadeGameAct. Failures are ignored.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.GamePositionBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.yp.arcadegame.ArcadeGameAct;

public class ArcadeGamePresenter extends BaseActivityPresenter<ArcadeGameAct> {

    public ArcadeGamePresenter(ArcadeGameAct mView) {
        super(mView);
    }

    public void getGamePosition(int roomId) {
        // The shared map is not cleared first, so any keys left by earlier calls on this presenter
        // are sent along with id.
        map.put("id", roomId);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGamePosition(map)).subscribe(new CustomObserver<Data<GamePositionBean>>() {
            @Override
            protected void onCustomNext(Data<GamePositionBean> gamePositionBeanData) {
                mActivity.setGamePositionData(gamePositionBeanData.data);
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }


}
