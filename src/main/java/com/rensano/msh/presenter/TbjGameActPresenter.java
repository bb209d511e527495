/*
 * Drives the game room screen by sending one server request per user action and passing the reply
 * back to the activity. Several success paths call getRoomInfo, the only method here that hands a
 * TbjGameRoomInfo to setRoomInfo, so the screen is redrawn from server state. Every request takes
 * its parameters from the inherited map. Some methods clear that map first and others only add to
 * it, so a request can carry keys left by an earlier call.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.tbjgame.TBJGameAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

public class TbjGameActPresenter extends BaseActivityPresenter<TBJGameAct> {

    public TbjGameActPresenter(TBJGameAct mActivity) {
        super(mActivity);

    }

    /**
     * Reports the room as looked at, then loads its details on success. getRoomInfo puts the same
     * id under "id" again, so the key is just overwritten.
     */
    public void lookRoom(final int id) {
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().lookTbjRoom(map)).subscribe(new CustomObserver() {
            @Override
            protected void onCustomNext(Object data) {
                getRoomInfo(id);
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));

    }

    /**
     * Clears the map before adding room_id and type, so, unlike stopGame, no src key goes out. On
     * success it reloads the room rather than the user's info.
     */
    public void stopGame2(final int id, int type) {
        map.clear();
        map.put("room_id", id);
        map.put("type", type);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().stopGame(map)).subscribe(new CustomObserver<Data>() {

            @Override
            protected void onCustomNext(Data data) {
                getRoomInfo(id);
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

    /**
     * Both callbacks finish the activity, so a refused leave still closes the room screen.
     */
    public void leaveRoom(int id) {

        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().leaveRoom(map)).subscribe(new CustomObserver() {

            @Override
            protected void onDefeated(String msg) {
                mActivity.finish();
            }

            @Override
            protected void onCustomNext(Object data) {
                mActivity.finish();
            }
        }));
    }

    /**
     * Called directly and as the follow-up of lookRoom, stopGame2 and cancel; on failure it adds
     * nothing, so the screen keeps its last room data.
     */
    public void getRoomInfo(int id) {
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getTbjRoomInfo(map)).subscribe(new CustomObserver<Data<TbjGameRoomInfo>>() {
            @Override
            protected void onCustomNext(Data<TbjGameRoomInfo> data) {
                mActivity.setRoomInfo(data.data);
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

    /**
     * new_version is always sent as 1, and on success the activity runs its own startGame.
     */
    public void startGame(int roomId) {

        map.put("room_id", roomId);
        map.put("new_version", 1);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().startGame(map)).subscribe(new CustomObserver<Data>(mActivity) {


            @Override
            protected void onCustomNext(Data data) {
                mActivity.startGame();
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

    /**
     * Locks the machine for the player; on success the lock label offers the release. The server's
     * refusal is shown on the screen.
     */
    public void startLock(int roomId) {
        // Clearing first keeps keys such as id or type from earlier requests out of the lock call.
        map.clear();
        map.put("room_id", roomId);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().startLock(map)).subscribe(new CustomObserver<Data>(mActivity) {

            @Override
            protected void onCustomNext(Data data) {
                // Sets the label that stopLock later puts back, so the two calls toggle it.
                mActivity.setTvLockText("解锁");
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

    /**
     * Adds room_id without clearing the map; on success it restores the label text that startLock
     * replaced.
     */
    public void stopLock(int roomId) {

        map.put("room_id", roomId);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().stopLock(map)).subscribe(new CustomObserver<Data>() {


            @Override
            protected void onCustomNext(Data data) {
                mActivity.setTvLockText("锁机");
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));

    }

    /**
     * Success only calls setYYText; unlike cancel, the room is not reloaded.
     */
    public void storeRoom(int roomId) {
        map.clear();

        map.put("room_id", roomId);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().storeRoom(map)).subscribe(new CustomObserver<Data>() {

            @Override
            protected void onCustomNext(Data data) {

                mActivity.setYYText();
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));

    }

    /**
     * On success the room is reloaded, so the screen shows the reservation gone.
     */
    public void cancel(int roomId) {

        map.clear();
        map.put("room_id", roomId);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().cancel(map)).subscribe(new CustomObserver<Data>() {

            @Override
            protected void onCustomNext(Data data) {
                getRoomInfo(roomId);
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

    /**
     * Adds src "Android" to room_id and type without clearing the map. On success it refreshes the
     * user's info through UserInfoUtil, not the room.
     */
    public void stopGame(int roomId, int type) {
        map.put("room_id", roomId);
        map.put("type", type);
        map.put("src", "Android");

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().stopGame(map)).subscribe(new CustomObserver<Data>() {


            @Override
            protected void onCustomNext(Data data) {

                UserInfoUtil.getUserInfo();
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

}
