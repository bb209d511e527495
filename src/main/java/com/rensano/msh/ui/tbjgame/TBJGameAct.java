package com.rensano.msh.ui.tbjgame;

import com.android.commonui.baseui.BaseActivity;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.rensano.msh.R;
import com.rensano.msh.presenter.TbjGameActPresenter;

/**
 * The coin-pusher game room, started by GameRoomFragment with the room (GameRoomBean.DataDTO) in
 * extra "data".
 */
public class TBJGameAct extends BaseActivity<TbjGameActPresenter> {

    /**
     * Whether the room's own sounds play (the "isLocationAudio" setting).
     */
    public static boolean AudioLocationFlag;

    @Override
    protected int setContentView() {
        return R.layout.activity_tbjgame;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TbjGameActPresenter(this);
    }

    public void setRoomInfo(TbjGameRoomInfo roomInfo) {
    }

    public void startGame() {
    }

    public void setTvLockText(String text) {
    }

    public void setYYText() {
    }
}
