/*
 * Loads one page of user entries for a room into JPFrament. The room id, type and page number go
 * into the shared map, which is cleared first so only these three keys are sent. The inner data
 * list of the SuperiorUserBean is handed to setListData.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.tbjgame.fragment.JPFrament;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class JPPresenter extends BaseFragmentPresenter<JPFrament> {
    public JPPresenter(JPFrament mFragment) {
        super(mFragment);
    }



    /**
     * page is sent exactly as given. The presenter keeps no paging state, so the caller must track
     * which page to ask for next.
     */
    public void getSuperiorUser(int roomId, int type,int page)
    {
        map.clear();
        map.put("room_id",roomId);
        map.put("type",type);
        map.put("page",page);

        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getSuperiorUser(map)).subscribe(
                        new CustomObserver<Data<SuperiorUserBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {

                            }

                            @Override
                            protected void onCustomNext(Data<SuperiorUserBean> response) {
                                mFragment.setListData(response.data.getData());
                            }
                        }
                ));
    }
}
