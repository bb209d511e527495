/*
 * Fetches the game room list for GameRoomFragment under optional filters, and fetches one room's
 * details before calling the fragment's toGame. Each method clears the shared map, fills in its
 * own keys and adds the subscription to mRxManage. The two methods are independent calls; neither
 * one triggers the other.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.GameRoomFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class GameRoomPresenter extends BaseFragmentPresenter<GameRoomFragment> {
    public GameRoomPresenter(GameRoomFragment mFragment) {
        super(mFragment);
    }




    /**
     * type, idle_first and the fixed source "adr" are always sent. Each string filter is added
     * only when it is not null, so passing null omits the key instead of sending an empty value.
     * For example, getGameRoomList(1, 0, null, "A", null, null, null) sends type, idle_first,
     * source and level_code only.
     */
    public void getGameRoomList(int type, int idleFirst,String multiple,String levelCode,String model,String isReward,String status) {
        map.clear();
        map.put("type", type);
        map.put("idle_first",idleFirst);
        map.put("source","adr");
        if (multiple!=null)
        map.put("multiple",multiple);
        if (levelCode!=null)
        map.put("level_code",levelCode);
        if (model!=null)
            map.put("model",model);
        if (isReward!=null)
        map.put("isreward",isReward);
        if (status!=null)
            map.put("status",status);

        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getGameRoomList(map)).subscribe(
                        new CustomObserver<Data<GameRoomBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<GameRoomBean> response) {
                                // The whole GameRoomBean goes to the fragment; no filtering
                                // happens here.
                                mFragment.setGameRoomData(response.data);
                            }
                        }
                ));
    }


    /**
     * The map is cleared before "id" is added, so no filters of the last getGameRoomList call are
     * sent along with this request. The room list entry and type are handed to toGame without
     * change.
     */
    public void getRoomInfo(int roomId, GameRoomBean.DataDTO data, int type)
    {
        map.clear();
        map.put("id", roomId);

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getTbjRoomInfo(map)).subscribe(new CustomObserver<Data<TbjGameRoomInfo>>() {
            @Override
            protected void onCustomNext(Data<TbjGameRoomInfo> response) {
                // The room details from the server come first, then the list entry and type
                // captured from the method's parameters.
                mFragment.toGame(response.data,data,type);
            }

            @Override
            protected void onDefeated(String errorInfo) {

            }
        }));
    }
}
