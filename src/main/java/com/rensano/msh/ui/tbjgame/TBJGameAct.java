/*
 * Reads the room from the intent, plays its stream through a V2TXLivePlayerImpl rendering into
 * videoView, and asks the presenter to watch the room. setRoomInfo and startGame are public entry
 * points that this class does not call itself, while methods marked @Subscribe take socket events
 * on the main thread: balance, machine changes, reservations, locks, contract end and errors.
 * setRoomInfo stores the room in data and calls checkRoomState, which switches the screen between
 * playing, free and reserving and starts or stops the countdown and auto-insert tasks. Coins and
 * barrages go out as JSON over the WsUtils socket. Both scheduled tasks run on the shared executor
 * and post each tick to the UI thread.
 */
package com.rensano.msh.ui.tbjgame;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common_utils.socket.WsUtils;
import com.android.common_utils.socket.bean.FailMsgEvent;
import com.android.common_utils.socket.bean.TbjCoinEvent;
import com.android.common_utils.socket.bean.TbjLockEvent;
import com.android.common_utils.socket.bean.TbjReserveBean;
import com.android.common_utils.socket.bean.UpRoomInfoEvent;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.GlideUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Barrage;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.bean.DanMuBean;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.bean.TbjLockRoomBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.BusinessUtils;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.R;
import com.rensano.msh.ui.activit.person.MyPropAct;
import com.rensano.msh.presenter.TbjGameActPresenter;
import com.rensano.msh.ui.tbjgame.utils.MediaUtils;
import com.rensano.msh.utils.ViewUtils;
import com.rensano.msh.weight.ContractEndDialog;
import com.rensano.msh.weight.GameCommDialog;
import com.rensano.msh.weight.GameRuleDialog;
import com.rensano.msh.weight.TbjAutoDialog;
import com.rensano.msh.weight.TbjBJDialog;
import com.rensano.msh.weight.TbjDanmuDialog;
import com.rensano.msh.weight.TbjManitoDialog;
import com.rensano.msh.weight.TbjRechargeDialog;
import com.rensano.msh.weight.TbjSettingDialog;
import com.rensano.msh.weight.TbjWxDialog;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.liteav.txcvodplayer.renderer.SurfaceRenderView;
import com.yp.arcadegame.bean.GameControlBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The coin-pusher game room, started by GameRoomFragment with the room (GameRoomBean.DataDTO) in
 * extra "data". Watching plays the room's live stream; the player inserts coins over the socket
 * while the countdown runs, and the room's state comes from game/room/show and the socket events.
 */
public class TBJGameAct extends BaseActivity<TbjGameActPresenter> {

    /**
     * Whether the room's own sounds play (the "isLocationAudio" setting).
     */
    public static boolean AudioLocationFlag;
    /**
     * Whether the live stream's sound plays (the "isAudio" setting).
     */
    public static boolean AudioFlag = true;

    SurfaceRenderView videoView;
    TextView tvUserName;
    LinearLayout linUserState;
    TextView tvTime;
    LinearLayout linJoker;
    TextView tvUserNub;
    LinearLayout linWatchUser;
    FrameLayout tvRoomSetting;
    TextView tv_room_setting_01;
    TextView tv_room_setting_02;
    TextView tv_room_setting_03;
    TextView tvRoomState;
    FrameLayout linYY;
    LinearLayout linTb;
    TextView tvYy;
    LinearLayout linLeftPlay;
    LinearLayout clDj;
    RelativeLayout rlTimer;
    TextView tvTimer;
    ImageView ivPlayUserAvatar;
    LinearLayout linChat;
    TextView tvLock;
    TextView tvWinCoin;
    RelativeLayout rlBack;
    TextView tvRoomName;
    TextView tvVip;
    LinearLayout linVip;
    TextView tvNotice;
    TextView tvAuto;
    TextView tvBj;
    ImageView lin_sh_chat_arrow;
    TextView gameState;
    View view_menu;
    ImageView iv_menu_fold;
    TextView tv_no_operation_tip;

    private GameRoomBean.DataDTO gameRoomBean;
    /**
     * Latest room from setRoomInfo. It is null until the first one arrives, which is why the click
     * handlers, finishSure and onContractEnd check it.
     */
    private TbjGameRoomInfo data;
    private int roomID;
    /**
     * Address being played. It starts from the intent's room and is replaced when setRoomInfo
     * brings a different non-empty one.
     */
    private String mLiveUrl = "";
    /**
     * True between onPause and onResume; keeps initVideoView from switching audio on while the
     * screen is hidden.
     */
    private boolean isPause = false;
    V2TXLivePlayerImpl mLivePlayer;
    private MediaUtils mediaUtils;
    /**
     * Coin balance used for every affordability check. After initView reads it from the stored
     * user info, only getBalanceInfo changes it, and a value that does not parse becomes 0.
     */
    private int gold = 0;
    private String integral = "";
    /**
     * 1: the room is free, lin_yy starts a game; 2: another player has it, lin_yy reserves.
     */
    private int roomStoreType = 0;
    /**
     * Seconds left before the player is taken off the machine; a coin puts it back to TIMER_MAX.
     */
    private int timer = 0;
    private static final int TIMER_MAX = 60;
    /**
     * Handle of the countdown; null when stopped. Each tick checks it, so a tick already posted to
     * the UI thread before a cancel does nothing.
     */
    private ScheduledFuture timerTask;
    private ScheduledFuture autoTask;
    /**
     * Coins still to be inserted by the running auto task.
     */
    private int autoLeft;
    private boolean isShowChat = true;
    private boolean isShowMenu = true;
    /**
     * Millisecond time of the last barrage that was sent.
     */
    private long lastDanmuTime;
    /**
     * Built on the first barrage tap and reused afterwards; sendDanmu dismisses it after a send.
     */
    private TbjDanmuDialog danmuDialog;

    @Override
    protected int setContentView() {
        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_tbjgame;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TbjGameActPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mediaUtils = new MediaUtils(this);
        // Saved settings are read on every start and default to on. They are public and static, so
        // they are visible to other classes.
        AudioFlag = getData("isAudio", true);
        AudioLocationFlag = getData("isLocationAudio", true);
        // The intent must carry the room under "data"; roomID and the first stream address come
        // from it.
        gameRoomBean = (GameRoomBean.DataDTO) getIntent().getSerializableExtra("data");
        roomID = gameRoomBean.getId();
        mLiveUrl = gameRoomBean.getLive_url();
        tvRoomName.setText(gameRoomBean.getTitle());
        // A room open to every level shows no VIP mark.
        if (gameRoomBean.getLevel_code() > 0) {
            linVip.setVisibility(View.VISIBLE);
            tvVip.setText("VIP" + gameRoomBean.getLevel_code());
        } else {
            linVip.setVisibility(View.GONE);
        }
        // A failure while reading the stored user info, or gold that is not a number, leaves gold
        // at 0; a failure before integral is read leaves it empty.
        try {
            gold = Integer.parseInt(UserInfoUtil.getUserInfoBean().getInfo().getGold());
            integral = UserInfoUtil.getUserInfoBean().getInfo().getIntegral();
        } catch (Exception e) {
            gold = 0;
        }
        // The on-screen back control takes the same path as the hardware back key.
        rlBack.setOnClickListener(view -> finishSure());
    }

    @Override
    public void initData() {
        super.initData();
        // The stream starts from the intent's address when there is one; otherwise setRoomInfo
        // starts it once the server supplies an address.
        if (!TextUtils.isEmpty(mLiveUrl))
            initVideoView();
        //观战
        mPresenter.lookRoom(roomID);
        // The room notice comes from the general config request and does not wait for the room
        // calls.
        RetrofitUtils.getInstance().getConfig(BusinessUtils.getEmptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<ConfigBean>>() {
                    @Override
                    protected void onCustomNext(Data<ConfigBean> configBeanData) {
                        tvNotice.setText(configBeanData.data.getRoom_notice());
                    }

                    @Override
                    protected void onDefeated(String errorStr) {

                    }
                });
    }

    private void initVideoView() {
        // The player is built once; a later call only restarts it with the current mLiveUrl.
        if (mLivePlayer == null) {
            mLivePlayer = new V2TXLivePlayerImpl(this);
            // ScaleFill stretches the picture to fill videoView without keeping its aspect ratio.
            // Both cache bounds are one second, so the player holds a fixed one-second buffer.
            mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill);
            //设置渲染view
            mLivePlayer.setRenderView(videoView);
            //设置缓存时间
            mLivePlayer.setCacheParams(1.0f, 1.0f);
        }
        // startLivePlay runs on every call, so a changed mLiveUrl switches the same player to the
        // new stream.
        mLivePlayer.startLivePlay(mLiveUrl);
        // While paused, audio stays as onPause left it, and onResume applies AudioFlag again.
        if (!isPause) {
            if (AudioFlag) {
                mLivePlayer.resumeAudio();
            } else {
                mLivePlayer.pauseAudio();
            }
        }
    }

    private int getUid() {
        // Read from the stored user info on every call rather than cached.
        return UserInfoUtil.getUserInfoBean().getUid();
    }

    public void setRoomInfo(TbjGameRoomInfo roomInfo) {
        this.data = roomInfo;
        tvRoomName.setText(data.getTitle());
        // Status -1 shows machine fault, 0 offline and 2 in play; any other value, 1 included,
        // shows idle.
        if (data.getStatus() == -1) {
            gameState.setText("机器故障");
        } else if (data.getStatus() == 0) {
            gameState.setText("机器离线");
        } else if (data.getStatus() == 2) {
            gameState.setText("游戏中");
        } else {
            gameState.setText("空闲中");
        }
        // A new stream address restarts the player on it.
        if (!TextUtils.isEmpty(data.getLive_url()) && !data.getLive_url().equals(mLiveUrl)) {
            mLiveUrl = data.getLive_url();
            initVideoView();
        }
        // Shows the current player's name and round avatar, and hides the block when nobody plays.
        if (data.getPlayUser() != null) {
            linUserState.setVisibility(View.VISIBLE);
            tvUserName.setText(data.getPlayUser().getNickname());
            GlideUtils.getInstance().showImageCir(this, ivPlayUserAvatar, data.getPlayUser().getAvatar());
        } else {
            linUserState.setVisibility(View.GONE);
        }
        tv_room_setting_01.setText("倍数：" + data.getMultiple());
        // Balance and points show the locally held values, not fields of the room info.
        tv_room_setting_02.setText("币余额：" + gold);
        tv_room_setting_03.setText("积分：" + integral);
        // Both calls read data, so they must come after it is stored.
        checkRoomState();
        addUser2Lin();
    }

    private void addUser2Lin() {
        // Heads are shown only for a positive count with a list present. Users without an avatar
        // are skipped, so fewer heads than lookers may appear.
        if (data.getLookers() > 0 && data.getLookerUsers() != null) {
            ArrayList<String> imageList = new ArrayList<>();
            for (GameRoomBean.DataDTO.LookerUsersDTO lookerUser : data.getLookerUsers()) {
                if (lookerUser.getUser() != null && !TextUtils.isEmpty(lookerUser.getUser().getAvatar()))
                    imageList.add(lookerUser.getUser().getAvatar());
            }
            ViewUtils.addUserHead2Lin2(this, linWatchUser, imageList);
            tvUserNub.setText(data.getLookers() + "人围观中");
            tvUserNub.setVisibility(View.VISIBLE);
        } else {
            // Clearing removes old heads once the lookers drop to zero.
            linWatchUser.removeAllViews();
            tvUserNub.setVisibility(View.GONE);
        }
    }

    /**
     * Three states: this user plays (coins, timer and play controls), the room is free (start), or
     * another user plays (reserve or cancel the reservation).
     */
    private void checkRoomState() {
        // The room's game_uid is compared with the logged-in uid; a room with nobody playing has
        // game_uid 0.
        if (data.getGame_uid() == getUid()) {
            linYY.setVisibility(View.GONE);
            linTb.setVisibility(View.VISIBLE);
            linLeftPlay.setVisibility(View.VISIBLE);
            // The countdown takes the server's remaining time.
            timer = data.getTime_left();
            // startTimer cancels any running countdown first, so repeated room updates restart it
            // from the server's value instead of stacking tasks.
            startTimer();
        } else {
            linTb.setVisibility(View.GONE);
            linLeftPlay.setVisibility(View.GONE);
            // Leaving the playing state stops both tasks, so no more coins go out and no timeout
            // settlement fires.
            stopAuto();
            stopTimer();
            roomStoreType = data.getGame_uid() == 0 ? 1 : 2;
            checkReserves();
        }
    }

    /**
     * 当前排队人数信息
     */
    private void checkReserves() {
        linYY.setVisibility(View.VISIBLE);
        // Start is offered only when nobody plays and nobody waits. With a queue, even a free
        // machine shows the reservation button.
        if (data.getReserves() == 0 && data.getGame_uid() == 0) { //开始游戏
            tvRoomState.setText("开始游戏");
            linYY.setBackgroundResource(R.mipmap.ic_room_btn_start);
            tvYy.setVisibility(View.GONE);
        } else {
            // The user's own reservation turns the button into cancel, and onClick reads that
            // label back to choose between cancelling and reserving.
            if (data.getReserve() != null && data.getReserve().getUid() == getUid()) {
                //自己预约的房间
                setYYText();
            } else {
                tvRoomState.setText("预约游戏");
                linYY.setBackgroundResource(R.mipmap.ic_room_btn_yu_yue);
            }
            tvYy.setVisibility(View.VISIBLE);
            tvYy.setText("当前预约人数" + data.getReserves());
        }
    }

    public void startGame() {
        tvWinCoin.setText("");
        // Only clears the win text and reloads the room; the playing controls appear when
        // setRoomInfo sees this user as game_uid.
        mPresenter.getRoomInfo(roomID);
    }

    public void setTvLockText(String text) {
        tvLock.setText(text);
        // The plain 锁机 label means no lock is running, so the remaining-time text is hidden.
        if ("锁机".equals(text)) {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * The reservation was taken: the button now cancels it.
     */
    public void setYYText() {
        tvRoomState.setText("取消预约");
        linYY.setBackgroundResource(R.mipmap.ic_room_btn_yu_xue_cancel);
    }

    public void onClick(View view) {
        // Dispatches on view id; the actions that need room data return early until setRoomInfo
        // has run.
        int id = view.getId();
        if (id == R.id.lin_yy) {
            if (data == null)
                return;
            if (roomStoreType == 1) {
                // Starting needs at least ten times the room's multiple in gold.
                if (data.getMultiple() * 10 > gold) {
                    showToast("余额不足");
                    return;
                }
                // For example, multiple 5 needs gold of at least 50, so a balance of 49 was
                // refused above.
                mPresenter.startGame(roomID);
            } else if (roomStoreType == 2) {
                // The button's current label decides: cancel once setYYText has run, reserve
                // otherwise.
                if (tvRoomState.getText().toString().trim().equals("取消预约")) {
                    mPresenter.cancel(roomID);
                } else {
                    mPresenter.storeRoom(roomID);
                }
            }
        } else if (id == R.id.tv_tb_1) {
            // Each button inserts a fixed count, and insertCoin checks multiple times that count
            // against gold.
            insertCoin(1);
        } else if (id == R.id.tv_tb_3) {
            insertCoin(3);
        } else if (id == R.id.tv_tb_5) {
            insertCoin(5);
        } else if (id == R.id.lin_sj) {
            if (data == null)
                return;
            // The label doubles as state. 解锁 appears only while this user holds the lock, so a tap
            // releases it; any other label asks to lock.
            if ("解锁".equals(tvLock.getText().toString())) {
                mPresenter.stopLock(roomID);
            } else {
                showLockTip();
            }
        } else if (id == R.id.lin_auto) {
            // A non-null autoTask means auto-insert is running, so the same button turns it off.
            if (autoTask != null) {
                stopAuto();
            } else {
                new TbjAutoDialog(this, this::startAuto).show();
            }
        } else if (id == R.id.lin_bj) {
            new TbjBJDialog(this, roomID).show();
        } else if (id == R.id.lin_jl) {
            TbjManitoDialog.getInstance(roomID).show(getSupportFragmentManager(), "TbjManitoDialog");
        } else if (id == R.id.cl_dj) {
            Intent intent = new Intent(this, MyPropAct.class);
            intent.putExtra("room_id", roomID);
            startActivity(intent);
        } else if (id == R.id.iv_wx) {
            new TbjWxDialog(this, roomID).show();
        } else if (id == R.id.lin_danmu) {
            if (danmuDialog == null)
                danmuDialog = new TbjDanmuDialog(this, this::sendDanmu);
            // The barrage popup drops down anchored under the tapped view.
            danmuDialog.showAsDropDown(view);
        } else if (id == R.id.lin_recharge) {
            new TbjRechargeDialog().show(getSupportFragmentManager(), "TbjRechargeDialog");
        } else if (id == R.id.lin_gz) {
            new GameRuleDialog().show(getSupportFragmentManager(), "GameRuleDialog");
        } else if (id == R.id.iv_kf) {
            BusinessUtils.jumpServiceAct(this);
        } else if (id == R.id.iv_setting) {
            new TbjSettingDialog(this, new TbjSettingDialog.OnStatusChangeListener() {
                @Override
                public void onAudioChange(boolean isCheck) {
                    // The choice applies to the live player at once and is saved, so the next
                    // initView restores it.
                    AudioFlag = isCheck;
                    if (mLivePlayer != null) {
                        if (AudioFlag) {
                            mLivePlayer.resumeAudio();
                        } else {
                            mLivePlayer.pauseAudio();
                        }
                    }
                    putData("isAudio", AudioFlag);
                }

                @Override
                public void onLocationAudioChange(boolean isCheck) {
                    // Only stored; the live stream is not touched by this setting.
                    AudioLocationFlag = isCheck;
                    putData("isLocationAudio", AudioLocationFlag);
                }
            }).show();
        } else if (id == R.id.lin_sh_chat) {
            // Each fold toggle turns its arrow 180 degrees while its panel is hidden.
            isShowChat = !isShowChat;
            linChat.setVisibility(isShowChat ? View.VISIBLE : View.GONE);
            lin_sh_chat_arrow.setRotation(isShowChat ? 0 : 180);
        } else if (id == R.id.iv_menu_fold) {
            isShowMenu = !isShowMenu;
            view_menu.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
            iv_menu_fold.setRotation(isShowMenu ? 0 : 180);
        }
    }

    /**
     * Sends the insert-coin control (action 3, coinNub coins) when the gold covers multiple ×
     * coinNub; each coin puts the countdown back to its full time.
     */
    private boolean insertCoin(int coinNub) {
        if (data == null)
            return false;
        // With multiple 2 and gold 5, two coins (cost 4) go out but three (cost 6) are refused.
        // gold is not lowered here.
        if (data.getMultiple() * coinNub > gold) {
            showToast("余额不足");
            return false;
        }
        // The countdown resets before the message is sent, without waiting for the server to
        // confirm the coin.
        timer = TIMER_MAX;
        mediaUtils.playSound(this, 1);
        WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new GameControlBean(getUid(),
                roomID, new GameControlBean.DirectionDto(0, 3, coinNub, 0))));
        // The result lets the auto task stop on the first refused coin.
        return true;
    }

    /**
     * Inserts one coin every speed seconds, count times, until stopped or the gold runs out.
     */
    private void startAuto(int count, int speed) {
        // Any earlier auto task is cancelled first, so only one runs at a time.
        stopAuto();
        autoLeft = count;
        tvAuto.setText("停止自动");
        // The executor thread only posts to the UI thread, where autoLeft, gold and the views are
        // used. With delay 0 the first coin goes at once. For example, count 3 and speed 2 insert
        // at 0, 2 and 4 s, and the tick at 6 s finds autoLeft 0 and stops.
        autoTask = WsUtils.getScheduledExecutor().scheduleAtFixedRate(() -> runOnUiThread(() -> {
            // A tick posted before stopAuto cleared the handle is dropped here.
            if (autoTask == null)
                return;
            if (autoLeft <= 0 || !insertCoin(1)) {
                stopAuto();
                return;
            }
            autoLeft--;
        }), 0, speed, TimeUnit.SECONDS);
    }

    private void stopAuto() {
        if (autoTask != null) {
            // cancel(true) stops future runs, and ticks already posted are caught by the null
            // check in the task.
            autoTask.cancel(true);
            autoTask = null;
        }
        if (tvAuto != null)
            tvAuto.setText("自动投币");
    }

    private void startTimer() {
        stopTimer();
        rlTimer.setVisibility(View.VISIBLE);
        // Ticks every 1000 ms from a delay of 0, so the current value shows at once.
        timerTask = WsUtils.getScheduledExecutor().scheduleAtFixedRate(() -> runOnUiThread(this::onTimer),
                0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * One second of the countdown. From 30 seconds on the player is asked to insert a coin; at 0
     * the game is settled and the room info reloaded.
     */
    private void onTimer() {
        if (timerTask == null)
            return;
        tvTimer.setText(timer + "s");
        if (timer <= 30) {
            tv_no_operation_tip.setVisibility(View.VISIBLE);
            tv_no_operation_tip.setText("您将于" + timer + "秒后退出游戏,请投币续时");
        } else {
            tv_no_operation_tip.setVisibility(View.GONE);
        }
        // Starting from 60, the label shows 60 first and the warning from 30 on. The tick that
        // shows 0 stops both tasks and settles with stopGame2 and 2, so a full countdown takes 61
        // ticks.
        if (timer <= 0) {
            stopTimer();
            stopAuto();
            mPresenter.stopGame2(roomID, 2);
            return;
        }
        timer--;
    }

    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel(true);
            timerTask = null;
        }
        if (rlTimer != null) {
            rlTimer.setVisibility(View.GONE);
            // The timer and its warning are hidden together.
            tv_no_operation_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the lock tips of game/lock/index; confirming locks the machine.
     */
    private void showLockTip() {
        RetrofitUtils.getInstance().getTbjLockRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<List<TbjLockRoomBean>>>(this) {
                    @Override
                    protected void onCustomNext(Data<List<TbjLockRoomBean>> listData) {
                        // The tips are joined one per line with no newline before the first; a
                        // null list gives an empty message.
                        StringBuilder tip = new StringBuilder();
                        if (listData.data != null) {
                            for (TbjLockRoomBean bean : listData.data) {
                                if (tip.length() > 0)
                                    tip.append("\n");
                                tip.append(bean.getTitle());
                            }
                        }
                        // A one-element array lets the anonymous listener reach the dialog it is
                        // handed to, since a local variable it uses must be effectively final.
                        GameCommDialog[] dialog = new GameCommDialog[1];
                        dialog[0] = new GameCommDialog(TBJGameAct.this, new GameCommDialog.DialogOnClick() {
                            @Override
                            public void onClick() {
                                dialog[0].dismiss();
                                // Locking is requested only on confirm; cancel does nothing.
                                mPresenter.startLock(roomID);
                            }

                            @Override
                            public void onCancelBtn() {

                            }
                        }, "锁机", tip.toString(), "取消", "锁机");
                        dialog[0].show(getSupportFragmentManager(), "LockDialog");
                    }

                    @Override
                    protected void onDefeated(String errorStr) {

                    }
                });
    }

    private void sendDanmu(DanMuBean danmu) {
        long nowTime = System.currentTimeMillis();
        // One barrage per 30 s; the first always goes.
        if (nowTime - lastDanmuTime < 30000) {
            showToast("弹幕30秒发送一次");
            return;
        }
        lastDanmuTime = nowTime;
        // The barrage carries the chosen DanMuBean's id rather than text.
        WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new Barrage("barrage", roomID, getUid(), danmu.getId())));
        // Only a sent barrage closes the popup; a refused one leaves it open.
        danmuDialog.dismiss();
    }

    /**
     * Leaving: the player is asked first and settled, a watcher leaves at once. The screen closes
     * when the leave request is answered.
     */
    private void finishSure() {
        if (data != null && data.getGame_uid() == getUid()) {
            GameCommDialog[] dialog = new GameCommDialog[1];
            dialog[0] = new GameCommDialog(this, new GameCommDialog.DialogOnClick() {
                @Override
                public void onClick() {
                    dialog[0].dismiss();
                    // Both tasks stop before settling, so no coin or timeout settlement fires
                    // while leaving.
                    stopAuto();
                    stopTimer();
                    // Leaving settles with 1, while the countdown timeout uses stopGame2 with 2.
                    mPresenter.stopGame(roomID, 1);
                    mPresenter.leaveRoom(roomID);
                }

                @Override
                public void onCancelBtn() {

                }
            }, "结算提示", "确定要结算下机吗?", "取消", "确认");
            dialog[0].show(getSupportFragmentManager(), "ExitDialog");
        } else {
            // A watcher, or anyone before room info has arrived, leaves without a dialog.
            mPresenter.leaveRoom(roomID);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSure();
            // Leaving goes through finishSure, which closes the screen when the server answers.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新金币余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBalanceInfo(TbjCoinEvent tbjCoin) {
        try {
            // A balance that does not parse shows as 0.
            gold = Integer.parseInt(tbjCoin.getGold());
        } catch (Exception e) {
            gold = 0;
        }
        integral = tbjCoin.getIntegral_total();
        tv_room_setting_02.setText("币余额：" + gold);
        tv_room_setting_03.setText("积分：" + integral);
        // The win line is written only for a positive win; startGame is what clears it.
        if (tbjCoin.getIntegral_win() > 0) {
            tvWinCoin.setText("+" + tbjCoin.getIntegral_win() + "积分");
        }
    }

    /**
     * 上下机反馈: someone went on or off a machine, so the room is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upRoomInfo(UpRoomInfoEvent event) {
        mPresenter.getRoomInfo(roomID);
    }

    /**
     * 更新预约状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReserveChange(TbjReserveBean tbjReserveBean) {
        // A count of 0 means the queue is empty; the room info is reloaded.
        if (tbjReserveBean.getCount() != 0) {
            // Only the user whose turn came gets the dialog; everyone else just sees the new
            // count.
            if (tbjReserveBean.getUid() == getUid()) {
                GameCommDialog[] dialog = new GameCommDialog[1];
                dialog[0] = new GameCommDialog(this, new GameCommDialog.DialogOnClick() {
                    @Override
                    public void onClick() {
                        dialog[0].dismiss();
                        mPresenter.startGame(roomID);
                    }

                    @Override
                    public void onCancelBtn() {
                        // Declining the turn cancels the reservation.
                        mPresenter.cancel(roomID);
                    }
                }, "提示", "轮到你玩了", "取消", "开始游戏");
                dialog[0].show(getSupportFragmentManager(), "ReserveDialog");
            } else {
                tvYy.setText("当前预约人数" + tbjReserveBean.getCount());
            }
        } else {
            mPresenter.getRoomInfo(roomID);
        }
    }

    /**
     * Lock state from the socket: status 1 locked (for second seconds, by uid), 0 released, -1 a
     * contract (包机) of uid for second seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockChange(TbjLockEvent event) {
        if (event.getStatus() == -1) {
            // For a contract only the button text changes: positive seconds mean it is running.
            tvBj.setText(event.getSecond() > 0 ? "包机中" : "包机");
        } else if (event.getStatus() == 1) {
            // Only the holder sees 解锁 and can release it. setTvLockText leaves tvTime alone for
            // these labels, and it is then shown with the seconds left.
            setTvLockText(event.getUid() == getUid() ? "解锁" : "已锁机");
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("锁机剩余" + event.getSecond() + "秒");
        } else {
            // Any other status, 0 included, resets to 锁机, which also hides the remaining time.
            setTvLockText("锁机");
        }
    }

    /**
     * 包机结束: the contract's result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractEnd(TbjLockEvent.ContractEndBus bus) {
        // The dialog needs the room info, so an end event that comes before it is ignored.
        if (data == null)
            return;
        tvBj.setText("包机");
        new ContractEndDialog(this, bus, data).show();
    }

    /**
     * 错误消息提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailMsg(FailMsgEvent failMsgEvent) {
        showToast(failMsgEvent.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (mLivePlayer != null) {
            // Audio comes back only if enabled, while video always resumes.
            if (AudioFlag)
                mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        if (mLivePlayer != null) {
            // Both are paused but the stream stays open; onDestroy stops it.
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Tasks are cancelled before super.onDestroy so no new ticks reach the closing screen. The
        // player is then paused and stopped, and MediaUtils is released.
        stopTimer();
        stopAuto();
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
            mLivePlayer.stopPlay();
        }
        mediaUtils.onDestroy();
        super.onDestroy();
    }
}
