/*
 * Drives the server side of one arcade room for ArcadeGameStartAct: viewing the room, starting,
 * saving, cancelling and stopping a game, leaving, reading seat positions and uploading a
 * settlement snapshot. Most calls clear and refill the presenter's shared map and send the seat
 * index held in playIndex, so setPlayIndex should run before them. lookRoom, storeRoom and cancel
 * refresh the room through getRoomInfo on success, and that result goes to setRoomInfo. Failures
 * are ignored in every call.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.GamePositionBean;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.BusinessUtils;
import com.yp.arcadegame.ArcadeGameStartAct;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArcadeGameStartPresenter extends BaseActivityPresenter<ArcadeGameStartAct> {

    /**
     * Seat index sent as position; it stays 0 until setPlayIndex is called.
     */
    private int playIndex;

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public ArcadeGameStartPresenter(ArcadeGameStartAct mView) {
        super(mView);
    }

    public void lookRoom(int roomId) {
        map.clear();
        map.put("id", roomId);
        // This call only registers the view; the room details come from the chained getRoomInfo.
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().lookTbjRoom(map)).subscribe(new CustomObserver() {

            @Override
            protected void onCustomNext(Object object) {
                getRoomInfo(roomId);
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }

        }));
    }

    public void leaveRoom(int roomId) {
        // Builds its own map and computes a sign over id and position, leaving the shared map
        // untouched. Unlike the other calls, this subscription is not added to mRxManage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", roomId);
        map.put("position", playIndex);
        map.put("sign", BusinessUtils.checkSign(map));
        RetrofitUtils.getInstance().leaveRoom(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {

            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        });
    }

    public void getRoomInfo(int roomId) {
        map.clear();
        // This endpoint, like lookRoom and getGamePosition, keys the room as id, while the game
        // actions key it as room_id.
        map.put("id", roomId);
        map.put("position", playIndex);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getTbjRoomInfo(map)).subscribe(new CustomObserver<Data<TbjGameRoomInfo>>() {

            @Override
            protected void onCustomNext(Data<TbjGameRoomInfo> roomInfoData) {
                mActivity.setRoomInfo(roomInfoData.data);
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }

        }));
    }

    public void startGame(int roomId) {
        map.clear();
        map.put("room_id", roomId);
        map.put("position", playIndex);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().startGame(map)).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {
                // The activity starts play only after the server accepts the start.
                mActivity.startGame();
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }

    public void storeRoom(int roomId) {
        map.clear();
        map.put("room_id", roomId);
        map.put("position", playIndex);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().storeRoom(map)).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {
                // Reloading the room after a save lets the activity show the new state.
                getRoomInfo(roomId);
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }

    public void cancel(int roomId) {
        map.clear();
        map.put("room_id", roomId);
        map.put("position", playIndex);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().cancel(map)).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {
                // A successful cancel also reloads the room info.
                getRoomInfo(roomId);
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }

    public void stopGame(int roomId) {
        map.clear();
        map.put("room_id", roomId);
        map.put("position", playIndex);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().stopGame(map)).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {

            }

            @Override
            protected void onDefeated(String errorMessage) {

            }

            // stopGame also overrides the onDefeated variant that carries a code, and both
            // variants ignore the failure.
            @Override
            protected void onDefeated(String message, int code) {

            }
        }));
    }

    public void getGamePosition(int roomId) {
        map.clear();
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


    /**
     * roomId:房间id
     * position:位置
     */
    public void upSnapshotPhoto(int roomId, int position, String base64) {
        // The position comes from the argument, not from playIndex.
        map.clear();
        map.put("room_id", roomId);
        map.put("position", position);
        // The image is sent as a data URI, so a base64 value b goes out as
        // data:image/png;base64,b.
        map.put("settlement_img", "data:image/png;base64," + base64);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().upSnapshotPhoto(map)).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {

            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }


}
