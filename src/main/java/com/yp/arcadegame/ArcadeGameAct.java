/*
 * Landscape, full-screen seat picker for an arcade room. initView takes the room from the "data"
 * intent extra. initData then asks the presenter for the room's seat positions by its id.
 * setGamePositionData draws avatars on occupied seats, wires every seat to launch
 * ArcadeGameStartAct with a one-based seat number, and loads the room background. initData depends
 * on gameRoomBean having been set in initView.
 */
package com.yp.arcadegame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.commonui.baseui.HorBaseActivity;
import com.android.commonui.weight.GlideUtils;
import com.jaldador.netword.bean.GamePositionBean;
import com.jaldador.netword.bean.GameRoomBean;
import com.yp.arcadegame.presenter.ArcadeGamePresenter;

import java.util.ArrayList;
import java.util.List;

public class ArcadeGameAct extends HorBaseActivity<ArcadeGamePresenter> {

    ImageView ivBackGround;
    GameRoomBean.DataDTO gameRoomBean;
    ArrayList<LinearLayout> linSeats=new ArrayList<>();
    /**
     * Background URL forwarded to the game screen; it stays empty until setGamePositionData stores
     * the value from the position data.
     */
    private String backUrl="";
    @Override
    protected void initPresenter() {
        mPresenter=new ArcadeGamePresenter(this);
    }

    @Override
    protected int setContentView() {
        // Orientation and the fullscreen flag are set here, before the layout id is returned for
        // inflation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_arcade_game;
    }

    @Override
    public void initView() {
        super.initView();
        setPadding(false);
        ivBackGround=findViewById(R.id.iv_back);
        gameRoomBean= (GameRoomBean.DataDTO) getIntent().getSerializableExtra("data");
    }

    /**
     * Entry i of the list maps to child i of lin_seat, so the layout needs at least as many
     * children as the list has entries. A null entry keeps the empty-seat look but is still
     * clickable.
     */
    private void initLinSeat(List<GamePositionBean.PositionBean> list){
        LinearLayout linSeat=findViewById(R.id.lin_seat);
        for (int i=0;i<list.size();i++){
            LinearLayout layout= (LinearLayout) linSeat.getChildAt(i);
            linSeats.add(layout);
            if (list.get(i)!=null){
                GlideUtils.getInstance().showImageCir(this,(ImageView) layout.getChildAt(0),list.get(i).getAvatar());
                layout.getChildAt(1).setBackgroundResource(R.mipmap.arcade_seat_user_bg);
            }

            // Copied into an effectively final local so the lambda captures this seat's index. For
            // example, the third child (i = 2) launches with playIndex 3.
            int seatIndex = i;
            linSeats.get(i).setOnClickListener(view -> {
                jumpGameAct(seatIndex+1);
            });
        }
    }

    private void jumpGameAct(int playIndex){
        Intent intent=new Intent(this,ArcadeGameStartAct.class);
        intent.putExtra("roomData",gameRoomBean);
        intent.putExtra("playIndex",playIndex);
        intent.putExtra("backUrl",backUrl);
        startActivity(intent);
        // finish() removes the picker, so going back from the game does not return here.
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the room extra: if it was missing, gameRoomBean is null and this call throws
        // NullPointerException.
        mPresenter.getGamePosition(gameRoomBean.getId());
    }

    public void setGamePositionData(GamePositionBean bean) {
        initLinSeat(bean.getPosition());
        backUrl=bean.getBackground();
        GlideUtils.getInstance().showImage(this,ivBackGround,bean.getBackground());
    }
}
