/*
 * Runs one player seat of a live-streamed arcade machine in landscape. It plays the room's video
 * stream, shows the seat, queue and watcher state, and turns the joystick, rocker and buttons into
 * JSON control messages sent over the shared WebSocket. Room info reaches setRoomInfo through the
 * presenter, and checkRoomState then picks the playing, free-seat or reservation layout. While
 * this user plays, a one-second countdown runs, and tapped directions, most button actions and
 * coin messages reset it to 60. Repeating jobs run on the WebSocket scheduler in static futures
 * that end-of-game paths and onDestroy cancel, while EventBus subscribers deliver balance, queue,
 * barrage, error and seat-change events on the main thread.
 */
package com.yp.arcadegame;

import android.animation.Animator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.common_utils.socket.WsUtils;
import com.android.common_utils.socket.bean.BarrageEvent;
import com.android.common_utils.socket.bean.BarrageTypeBean;
import com.android.common_utils.socket.bean.FailMsgEvent;
import com.android.common_utils.socket.bean.TbjCoinEvent;
import com.android.common_utils.socket.bean.TbjReserveBean;
import com.android.common_utils.socket.bean.UpRoomInfoEvent;
import com.android.commonui.baseui.HorBaseActivity;
import com.android.commonui.weight.CircleViewByImage;
import com.android.commonui.weight.DanmuView;
import com.android.commonui.weight.GameCommDialog;
import com.android.commonui.weight.GameSettlementDialog;
import com.android.commonui.weight.GlideUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Barrage;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.bean.DanMuBean;
import com.jaldador.netword.bean.GamePositionBean;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.BusinessUtils;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.yp.arcadegame.bean.GameControlBean;
import com.yp.arcadegame.presenter.ArcadeGameStartPresenter;
import com.yp.arcadegame.utils.ArcMediaUtils;
import com.yp.arcadegame.utils.ViewUtils;
import com.yp.arcadegame.weight.ArcAwardDialog;
import com.yp.arcadegame.weight.ArcDanmuDialog;
import com.yp.arcadegame.weight.ArcSettingDialog;
import com.yp.arcadegame.weight.ArcTBDialog;
import com.yp.arcadegame.weight.ArcTBTipDialog;
import com.yp.arcadegame.weight.ArcTipDialog;
import com.yp.arcadegame.weight.ArcadeRechargeDialog;
import com.yp.arcadegame.weight.ExitDialog;
import com.yp.arcadegame.weight.RockerView;
import com.yp.arcadegame.weight.SettlementWaitingDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArcadeGameStartAct extends HorBaseActivity<ArcadeGameStartPresenter> {
    CircleViewByImage joystick_view;
RockerView rocker;
LinearLayout linChat;
TextView tvChat;
TextView tvRoomState;
TextView tvNotice;
TextView tvTB;
TextView tvRoomSetting;
TextView tvUserNub;
TextView tvTimer;
TextView tvYy;
ConstraintLayout linYY;
View linShChat;
TXCloudVideoView videoView;
RelativeLayout viewControl;
WebView wvSm;
ImageView ivTopTrue;
ImageView ivBottomTrue;
ImageView ivLeftTrue;
ImageView ivRightTrue;
ImageView ivFs;
ImageView ivTb;
LinearLayout linWatchUser;
LinearLayout linSm1;
LinearLayout ivDanmu;
RelativeLayout rlMenuClose;
LinearLayout rlMenuOpen;
RelativeLayout rlRocker;
RelativeLayout rlBack;
GameSettlementDialog dialog;
/**
 * gameRoomBean comes from the intent and only seeds the room id and stream URL. data holds the
 * room info from setRoomInfo and stays null until then, so several handlers return early while it
 * is null.
 */
GameRoomBean.DataDTO gameRoomBean;
TbjGameRoomInfo data;
/**
 * exitDialog is the 30-second top-up prompt and dialog is the settle confirmation; settlementWait
 * closes both.
 */
GameCommDialog exitDialog;
ExitDialog exitTipDialog;
SettlementWaitingDialog settlementWaitingDialog;
GameCommDialog exitSureDialog;
ArcTBDialog arcTBDialog;
ArcTBTipDialog arcTBTipDialog;
V2TXLivePlayerImpl mLivePlayer;
ArcDanmuDialog danmuDialog;
ArcMediaUtils mediaUtils;
/**
 * Preference-backed switches loaded in initView and rewritten by the settings dialog. Being
 * static, they are shared by every instance of this screen. LongClickFireFlag can also be forced
 * false when a game ends with a held-direction job still running, which turns off long-press auto
 * fire until initView reads the saved value again.
 */
public static boolean AudioFlag = true;
public static boolean LongClickFireFlag = true;
public static boolean DanmuFlag = true;
/**
 * Last seat-change event handled; upRoomInfo skips the same event object if it arrives again.
 */
UpRoomInfoEvent upRoomInfoEvent;
/**
 * Direction code of the held rocker or side button: 1 up, 2 down, 3 left, 4 right and 0 none. The
 * 100 ms repeating job reads it.
 */
private int direction;
/**
 * True while the machine is in auto-fire mode; while it is set, releasing the rocker or a side
 * button leaves the held-direction job running.
 */
private boolean isAutoFire=false;
/**
 * True while a finger holds the rocker or a side button. When it is false, each direction send
 * resets direction to 0 after sending.
 */
private boolean isTouchDir =false;
/**
 * Static futures, one of each per process. directionTask repeats held-direction sends every 100
 * ms, autoFireTask fires every 15 s, subscribeTask gives up an unanswered turn after 10 s, and
 * CoinTask ticks the countdown each second. Non-null means scheduled, and cancellers null the
 * field so later null checks see the slot free.
 */
private static ScheduledFuture directionTask;
private static ScheduledFuture autoFireTask;
private static ScheduledFuture subscribeTask;
private static ScheduledFuture CoinTask;
/**
 * Time of the last accepted barrage send in epoch milliseconds. It starts at 0, so the first send
 * always passes the 30-second limit.
 */
private long lastDanmuTime;
/**
 * Whether the notice panel is expanded. The toggle flips it, and a job scheduled in initView
 * collapses the panel after 10 s.
 */
private boolean isShowChat=true;

/**
 * Receives the frame requested by saveAndUpJsImage and uploads it: the bitmap is JPEG-compressed
 * at quality 50, Base64-encoded and handed to the presenter.
 */
private class MyPlayerObserver extends V2TXLivePlayerObserver {

    @Override
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap bitmap) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, result);
        String imageStr = Base64.encodeToString(result.toByteArray(), Base64.DEFAULT);
        Log.i("TAG","上传截图");

       // roomID and playIndex are read when the callback runs, so the upload carries the values
       // initView set; the DEFAULT flag puts line breaks into the Base64 text.
       mPresenter.upSnapshotPhoto(roomID,playIndex,imageStr);
    }
}
/**
 * Returns the bitmap as Base64 PNG text, or null for a null bitmap or an IOException. PNG is
 * lossless, so the quality argument of 30 does not change the output. Closing in both the try
 * block and finally is harmless because closing a ByteArrayOutputStream has no effect.
 */
private static String getBitmapString(Bitmap bitmap) {
    String result = null;
    ByteArrayOutputStream baos = null;
    try {
        if (bitmap != null) {
            baos = new ByteArrayOutputStream();
            /**
             * compress 的意思是压缩
             *
             * Bitmap.CompressFormat.PNG 指定了图片的格式，格式中有JPEG、PNG、WEBP
             * 注意这个格式，有很多格式的，但是第二个参数我们传入的是quality，就是质量的意思
             *
             */
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
            baos.flush();
            baos.close();
            //转换为字节组
            byte[] byteArray = baos.toByteArray();
            //转换为字符串
            result = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    } catch (IOException e) {
        e.printStackTrace();
    } finally {
        try {
            if (baos != null) {
                baos.flush();
                baos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    return result;
}
    @Override
    protected void initPresenter() {
        mPresenter =new ArcadeGameStartPresenter(this);
    }

    @Override
    protected int setContentView() {
        // Forces landscape, keeps the screen on and goes full screen, then returns the layout id
        // for this screen.
        setPadding(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.getWindow()
                .addFlags(
                        ActivityInfo.CONFIG_ORIENTATION
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_arcade_game_start;

    }

    @Override
    public void initView() {
        super.initView();
        mediaUtils=new ArcMediaUtils(this);

        // Each saved switch defaults to on when it has never been saved.
        AudioFlag = getData("isAudio", true);
        LongClickFireFlag = getData("isLongClick", true);
        DanmuFlag = getData("isOpenDanmu", true);
        tvNotice=findViewById(R.id.tv_notice);
        // The launching intent must carry the room under "roomData"; its id and stream URL seed
        // roomID and mLiveUrl. The seat index falls back to 0 when "playIndex" is absent,
        // replacing the field default of 2.
        gameRoomBean = (GameRoomBean.DataDTO) getIntent()
                .getSerializableExtra("roomData");
        roomID=gameRoomBean.getId();
        mLiveUrl=gameRoomBean.getLive_url();
        playIndex=getIntent().getIntExtra("playIndex",0);

        tvUserNub =  findViewById(R.id.tv_users_nub);
        linWatchUser =  findViewById(R.id.lin_users);
        videoView =  findViewById(R.id.video_view);
        linYY = findViewById(R.id.lin_yy);
        tvChat = findViewById(R.id.tv_chat);
        linChat = findViewById(R.id.lin_chat);
        tvRoomSetting =  findViewById(R.id.tv_room_setting);
        rocker = findViewById(R.id.rocker);
        rlMenuClose =findViewById(R.id.rl_menu_close);
        rlMenuOpen =  findViewById(R.id.rl_menu_open);
        rlRocker =  findViewById(R.id.rl_rocker);
        viewControl=  findViewById(R.id.lin_control);
        tvTimer=  findViewById(R.id.tv_timer);
        ivDanmu=findViewById(R.id.iv_danmu);
        rlBack=findViewById(R.id.rl_back);
        tvYy=findViewById(R.id.tv_yy_count);
        ivTb=findViewById(R.id.tv_tb);
        linSm1=findViewById(R.id.lin_sm1);
        wvSm=findViewById(R.id.wv_sm);
        tvRoomState=findViewById(R.id.tv_room_state);
        linShChat=findViewById(R.id.lin_sh_chat);
        joystick_view=findViewById(R.id.joystick_view);
        //模拟遥控器点击事件
        findViewById(R.id.lin_bj).setOnClickListener(this::onClick);
        // Fetches HTML content with argument 10 and shows it in wvSm once it arrives.
        UserInfoUtil.getXy(10, new UserInfoUtil.GetXYContentListener() {
            @Override
            public void onNext(String result) {
                initWebView(result);
            }
        });
        rocker.setOnShakeAngleDistanceLevelListener(new RockerView.OnShakeAngleDistanceLevelListener() {
            @Override
            public void onStart() {
                // Marks the finger as down and, unless a held-direction job already runs, starts
                // one that sends at once and then every 100 ms. onShakeAngleDistanceLevel fills in
                // the direction it sends.
                isTouchDir=true;

                if(directionTask==null){
                    directionTask = WsUtils.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            sendActionData();
                        }
                    }, 0, 100, TimeUnit.MILLISECONDS);
                }

            }

            @Override
            public void onShakeAngleDistanceLevel(RockerView.Direction mDirection, double distance, int level) {
                // Diagonals fold onto the horizontal axis: up-left and down-left both give 3, and
                // up-right and down-right both give 4. Only pure up and down give 1 and 2, and
                // distance and level are ignored.
                switch (mDirection) {
                    case DIRECTION_UP:
                        direction=1;
                        break;
                    case DIRECTION_LEFT:
                    case DIRECTION_DOWN_LEFT:
                    case DIRECTION_UP_LEFT:
                        direction=3;
                        break;
                    case DIRECTION_RIGHT:
                    case DIRECTION_DOWN_RIGHT:
                    case DIRECTION_UP_RIGHT:
                        direction=4;
                        break;
                    case DIRECTION_DOWN:
                        direction=2;
                        break;

                }
            }

            @Override
            public void onFinish() {
                // While auto fire is on, the repeating job survives the release and keeps sending,
                // now with direction 0.
                if(!isAutoFire&&directionTask!=null){
                    directionTask.cancel(true);
                    directionTask=null;
                }
                isTouchDir=false;
                direction=0;

            }
        });
        findViewById(R.id.iv_bs).setOnClickListener(this::onClick);
        ivTb.setOnClickListener(this::onClick);
        findViewById(R.id.view_kf).setOnClickListener(this::onClick);
        findViewById(R.id.iv_sd).setOnClickListener(this::onClick);
        ivFs=findViewById(R.id.iv_fs);
        ivFs.setOnClickListener(this::onClick);
        ivFs.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With long-press firing switched off in settings, the press is consumed and
                // nothing is sent. Returning true also keeps a click from following the long
                // press.
                if(!LongClickFireFlag){
                    return true;
                }
                isAutoFire=true;


                if(isAutoFire){
                    ivFs.
                            setImageResource(R.mipmap.icon_arc_zd);
                    // Sends control type 6, then replaces any running fire job with one that sends
                    // type 1 immediately and every 15 s after that.
                    sendActionData(6);
                    if(autoFireTask !=null){
                        autoFireTask.cancel(true);
                    }
                    autoFireTask =WsUtils.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            sendActionData(1);
                        }
                    }, 0, 15000, TimeUnit.MILLISECONDS);
                    return true;
                }
                return false;
            }
        });

        // The menu has two mutually exclusive states, a collapsed button or an open panel, and
        // these two handlers swap between them.
        rlMenuClose.setOnClickListener((view)->{
            rlMenuClose.setVisibility(View.INVISIBLE);
            rlMenuOpen.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.iv_close).setOnClickListener((view)->{
            rlMenuOpen.setVisibility(View.INVISIBLE);
            rlMenuClose.setVisibility(View.VISIBLE);
        });

        ivTopTrue=findViewById(R.id.iv_top_true);
        ivBottomTrue=findViewById(R.id.iv_bottom_true);
        ivLeftTrue=findViewById(R.id.iv_left_true);
        ivRightTrue=findViewById(R.id.iv_right_true);

        findViewById(R.id.iv_top).setOnClickListener(this::onClickDirection);
        findViewById(R.id.iv_bottom).setOnClickListener(this::onClickDirection);
        findViewById(R.id.iv_left).setOnClickListener(this::onClickDirection);
        findViewById(R.id.iv_right).setOnClickListener(this::onClickDirection);

        findViewById(R.id.lin_exit).setOnClickListener(this::onClick);
        findViewById(R.id.lin_setting).setOnClickListener(this::onClick);
        findViewById(R.id.lin_sm).setOnClickListener(this::onClick);
        findViewById(R.id.lin_jl).setOnClickListener(this::onClick);
        findViewById(R.id.lin_js).setOnClickListener(this::onClick);
        findViewById(R.id.lin_recharge).setOnClickListener(this::onClick);
        findViewById(R.id.sm_back).setOnClickListener((view) -> {
            linSm1.setVisibility(View.GONE);
        });
        // Flips the notice panel and its label together; the label names what the next tap will
        // do.
        findViewById(R.id.lin_sh_chat).setOnClickListener((view)->{
            linChat.setVisibility(isShowChat?View.INVISIBLE:View.VISIBLE);
            tvChat.setText(isShowChat?"展开公告":"收起公告");
            isShowChat=!isShowChat;
        });
        ivDanmu.setOnClickListener(this::onClick);
        linYY.setOnClickListener(this::onClick);


        // Balance as an int. A missing or non-numeric value counts as 0, which blocks any start or
        // coin purchase with a positive cost.
        try {
            gold=Integer.parseInt(UserInfoUtil.getUserInfoBean().getInfo().getGold());
        }catch (Exception e){
            gold=0;
        }
        // Holding the left button sets direction 3 and starts the 100 ms job only if none runs, so
        // a job started by the rocker is reused.
        findViewById(R.id.iv_left).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isTouchDir=true;
                direction=3;
                if(directionTask==null){

                checkDirectionTask();
                }

                return true;
            }
        });

        // On release the held job stops unless auto fire is on, and direction returns to 0.
        // Returning false leaves the event to the view, so its click and long-click handling still
        // run.
        findViewById(R.id.iv_left).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        if(directionTask!=null&&!isAutoFire){
                            directionTask.cancel(true);
                            directionTask=null;
                        }
                        isTouchDir=false;
                        direction=0;
                        break;
                }

                return false;
            }
        });
        // Same as the left button, with direction 4.
        findViewById(R.id.iv_right).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isTouchDir=true;
                direction=4;
                if(directionTask==null){

                    checkDirectionTask();
                }
                return true;
            }
        });

        // Release handling mirrors the left button.
        findViewById(R.id.iv_right).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        if(directionTask!=null&&!isAutoFire){
                            directionTask.cancel(true);
                            directionTask=null;
                        }
                        isTouchDir=false;
                        direction=0;
                        break;
                }

                return false;
            }
        });


        // Each joystick direction sends a single step through sendDirectionData, which also resets
        // the countdown; centre and release callbacks do nothing.
        joystick_view.setCallback(new CircleViewByImage.ActionCallback() {
            @Override
            public void forwardMove() {
                sendDirectionData(1);
            }

            @Override
            public void backMove() {
                sendDirectionData(2);
            }

            @Override
            public void leftMove() {
                sendDirectionData(3);
            }

            @Override
            public void rightMove() {
                sendDirectionData(4);
            }

            @Override
            public void centerClick() {

            }

            @Override
            public void centerMove() {

            }

            @Override
            public void actionUp() {

            }
        });
        //加载房间背景
        String backUrl = getIntent().getStringExtra("backUrl");
        // The room background is loaded only when the intent passes a non-empty "backUrl".
        if (!TextUtils.isEmpty(backUrl)) {
            GlideUtils.getInstance().showImage(this, findViewById(R.id.iv_back), backUrl);
        }

        // isShowChat is still true at this point, so the panel collapses 10 s after the screen is
        // built. The job forces the collapsed state even if the user toggled the panel in between,
        // and it switches to the UI thread because it runs on the scheduler.
        if(isShowChat)
            WsUtils.getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(()->{
                        isShowChat=false;
                        linChat.setVisibility(View.INVISIBLE);
                        tvChat.setText("展开公告");
                    });

                }
            }, 10000, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts the held-direction job for the side buttons: every 100 ms it sends the current
     * direction and, while auto fire is on, re-applies the auto-fire icon on the UI thread. It
     * overwrites directionTask without cancelling, so callers check for null first.
     */
    private void checkDirectionTask() {
        directionTask = WsUtils.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (isAutoFire)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivFs.setImageResource(R.mipmap.icon_arc_zd);
                        }
                    });
                sendActionData();
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Wraps the fetched fragment in a full page and loads it with a null base URL. Wide viewport
     * and overview mode fit the page to the view width, and file URLs may not reach other files or
     * origins.
     */
    private void initWebView(String sb) {
        WebSettings webSettings = wvSm.getSettings();
//设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        wvSm.loadDataWithBaseURL(null,getHtmlData(sb), "text/html", "utf-8", null);
    }

    /**
     * Adds a viewport pinned to the device width with zoom off, and a style that shrinks images to
     * the page width while keeping their aspect ratio; the body is inserted unchanged.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the stream from the intent URL straight away; setRoomInfo restarts it later with
        // the URL from the room info.
        if(!TextUtils.isEmpty(mLiveUrl))
           initVideoView();
        mPresenter.setPlayIndex(playIndex);
        //观战
        mPresenter.lookRoom(roomID);
        // Config is fetched only for its notice text, which is shown on the main thread; a failure
        // leaves tvNotice unchanged.
        RetrofitUtils.getInstance().getConfig(BusinessUtils.getEmptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<ConfigBean>>() {
                    @Override
                    protected void onCustomNext(Data<ConfigBean> configBeanData) {
                        tvNotice.setText(configBeanData.data.getMgc_notice());
                    }
                    @Override
                    protected void onDefeated(String errorStr) {

                    }
                });
    }
    /**
     * Highlights exactly one of the four direction arrows for codes 1 to 4. Any other value leaves
     * the highlights as they were.
     */
    private void showDirection(int i) {
        if(i==1){
            ivTopTrue.setVisibility(View.VISIBLE);
            ivBottomTrue.setVisibility(View.GONE);
            ivLeftTrue.setVisibility(View.GONE);
            ivRightTrue.setVisibility(View.GONE);
        }else if(i==2){
            ivTopTrue.setVisibility(View.GONE);
            ivBottomTrue.setVisibility(View.VISIBLE);
            ivLeftTrue.setVisibility(View.GONE);
            ivRightTrue.setVisibility(View.GONE);

        }else if(i==3){
            ivTopTrue.setVisibility(View.GONE);
            ivBottomTrue.setVisibility(View.GONE);
            ivLeftTrue.setVisibility(View.VISIBLE);
            ivRightTrue.setVisibility(View.GONE);

        }else if(i==4){
            ivTopTrue.setVisibility(View.GONE);
            ivBottomTrue.setVisibility(View.GONE);
            ivLeftTrue.setVisibility(View.GONE);
            ivRightTrue.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Handles single taps on the four arrows: one direction message, the matching highlight and
     * the click sound.
     */
    public void onClickDirection(View view) {
        if(view.getId()==R.id.iv_top){
            sendDirectionData(1);
            showDirection(1);
        }else if(view.getId()==R.id.iv_bottom){
            sendDirectionData(2);
            showDirection(2);
        }
        else if(view.getId()==R.id.iv_left){
            sendDirectionData(3);
            showDirection(3);

        }
        else if(view.getId()==R.id.iv_right){
            sendDirectionData(4);
            showDirection(4);
        }
        mediaUtils.playSound(this,3);
    }
    /**
     * Dispatches the screen's buttons by view id. The coin and start/reserve buttons return
     * quietly while data is still null.
     */
    public void onClick(View view) {
        if(view.getId()==R.id.lin_bj){
            // lin_bj toggles auto fire. Turning it on sends type 6 and starts the 15-second fire
            // job; turning it off cancels that job and sends type 7.
            isAutoFire=!isAutoFire;
            if(isAutoFire){
                sendActionData(6);
                autoFireTask =WsUtils.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        sendActionData(1);
                    }
                }, 0, 15000, TimeUnit.MILLISECONDS);
            }else{
                if(autoFireTask !=null){
                    autoFireTask.cancel(true);
                    autoFireTask =null;
                }
                sendActionData(7);
            }

        }else if(view.getId()==R.id.lin_sm){

            linSm1.setVisibility(View.VISIBLE);
        }else if(view.getId()==R.id.lin_jl){
            // The award dialog receives only the room id, through its arguments bundle.
            ArcAwardDialog dialog=new ArcAwardDialog();
            Bundle bundle=new Bundle();
            bundle.putInt("roomID",roomID);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(),"ArcAwardDialog");
        }else if(view.getId()==R.id.iv_bs){
            // Type 2 is the one button action that leaves the countdown untouched; see
            // sendActionData(int).
            sendActionData(2);
            mediaUtils.playSound(this,3);

        }else if(view.getId()==R.id.tv_tb){
            if(data==null)
                return;
            initTbDialog();

        }else if(view.getId()==R.id.iv_sd){
             sendActionData(5);
            mediaUtils.playSound(this,3);
        }else if(view.getId()==R.id.iv_fs){
          // A tap on the fire button while auto fire runs only stops it (type 7); otherwise it
          // fires once (type 1) with a sound. Either way the normal icon and the flag are
          // restored.
          if(isAutoFire) {
              if (autoFireTask != null) {
                  autoFireTask.cancel(true);
                  autoFireTask = null;
              }
              sendActionData(7);
          }else{
              mediaUtils.playSound(this,3);
              sendActionData(1);
          }
          ivFs.setImageResource(R.drawable.button_kp);
            isAutoFire=false;
        }else if(view.getId()==R.id.iv_danmu){
            // The barrage dialog is created once and reused, and the 30-second limit is checked
            // per send. For example, a last send at 10 000 ms and a new one at 35 000 ms gives 25
            // 000 < 30 000, so the new one is refused with a toast and the dialog stays open.
            if(danmuDialog==null)
                danmuDialog=new ArcDanmuDialog(this, new ArcDanmuDialog.SendDanmuListener() {
                    @Override
                    public void sendDanmu(DanMuBean danmu) {
                        long nowTime=System.currentTimeMillis();
                        if(nowTime-lastDanmuTime<30000){
                            showToast("弹幕30秒发送一次");
                            return;
                        }
                        lastDanmuTime=nowTime;
                        // The barrage goes straight onto the WebSocket as JSON carrying the room,
                        // the user and the chosen barrage id.
                        WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new Barrage("barrage",roomID, UserInfoUtil.getUserInfoBean().getUid(),danmu.getId())));
                        danmuDialog.dismiss();
                    }
                });
            danmuDialog.showAsDropDown(view);

        }else if(view.getId()==R.id.lin_yy){
            if(data==null)
                return;
            // roomStoreType 1 means the seat is free, and starting needs at least ten times the
            // multiple in gold: multiple 5 needs gold 50, so gold 49 is refused. Type 2 cancels or
            // reserves depending on the label checkReserves set. Type 0 does nothing.
            if(roomStoreType==1){

                    if(data.getMultiple()*10>gold){
                        showToast("余额不足");
                        return;
                    }
                     mPresenter.startGame(roomID);


            }else if(roomStoreType==2){
                //预约的房间
                if(tvRoomState.getText().toString().trim().equals("取消预约")){
                    mPresenter.cancel(roomID);
                }else{
                    mPresenter.storeRoom(roomID);
                }
            }
        }else if(view.getId()==R.id.lin_js){
            // lin_js settles but keeps the screen open; lin_exit settles and then closes the
            // screen once settlement is acknowledged.
            finishSure(false);
        }else if(view.getId()==R.id.lin_exit){
            finishSure(true);
        }else if(view.getId()==R.id.view_kf){
            BusinessUtils.jumpServiceAct(this);

        }else if(view.getId()==R.id.lin_setting){
            //设置弹窗打开
            new ArcSettingDialog(this, new ArcSettingDialog.OnStatusChangeListener() {
                @Override
                public void onAudioChange(boolean isCheck) {
                    // Audio changes apply to the running stream at once and are saved for the next
                    // launch; initVideoView also reads AudioFlag when it restarts the stream.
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
                public void onLongClickChange(boolean isCheck) {
                    // The fire button's long-click handler reads this flag on every press.
                    LongClickFireFlag = isCheck;
                    putData("isLongClick", LongClickFireFlag);
                }
                @Override
                public void onDanmuChange(boolean isCheck) {
                    // Checked for each incoming barrage; system notices are shown regardless.
                    DanmuFlag = isCheck;
                    putData("isOpenDanmu", DanmuFlag);
                }
            }).show();
        }else if(view.getId()==R.id.lin_recharge){

            new ArcadeRechargeDialog().show(getSupportFragmentManager(),"T");

        }

    }

    /**
     * Shows the coin prompt. The chosen count costs count times the multiple, so 3 coins at
     * multiple 5 need gold 15. The prompt closes before the check, so a refusal shows only the
     * toast.
     */
    private void initTbDialog() {
        arcTBTipDialog=  new ArcTBTipDialog(this, new ArcTBTipDialog.StartCoin() {
            @Override
            public void startCoin(int coinNub) {
                arcTBTipDialog.dismiss();
                if(data.getMultiple()*coinNub>gold){
                    showToast("余额不足");
                    return;
                }

                sendCoinData(coinNub);
            }
        });
        arcTBTipDialog.show();
    }

    /**
     * Held-direction send used by the 100 ms jobs: control type 0, count 1 and the current
     * direction. Unlike the other senders it does not reset the countdown.
     */
    private void sendActionData() {
  WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new GameControlBean(UserInfoUtil.getUserInfoBean().getUid(),
                roomID, new GameControlBean.DirectionDto(playIndex, 0, 1, direction))));
        if(!isTouchDir){
            direction=0;
        }
    }private void sendDirectionData(int Dir) {
        // Single-step direction send: resets the countdown to 60 and sends control type 0 with the
        // given direction, not the held-direction field.
        timer=TIMER_MAX;
        WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new GameControlBean(UserInfoUtil.getUserInfoBean().getUid(),
                roomID, new GameControlBean.DirectionDto(playIndex, 0, 1, Dir))));
        if(!isTouchDir){
            direction=0;
        }
    }
    /**
     * Sends a button action with count 1 and direction 1. Every type except 2 resets the countdown
     * first. Types used here are 1 from the fire button, 6 and 7 to switch auto fire on and off,
     * and 2, 4 and 5 from other buttons and settlement.
     */
    private void sendActionData(int ControlType) {
        if(ControlType!=2)
        timer=TIMER_MAX;
        WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new GameControlBean(UserInfoUtil.getUserInfoBean().getUid(),
                roomID, new GameControlBean.DirectionDto(playIndex, ControlType, 1, 1))));
    }
    /**
     * Coins go out as control type 3 with the coin count in the count slot; the countdown is reset
     * to 60 first.
     */
    private void sendCoinData( int coinNub) {
        timer=TIMER_MAX;
        WsUtils.getInstance().sendMsg(GsonUtils.getInstance().toJson(new GameControlBean(UserInfoUtil.getUserInfoBean().getUid(),
                roomID, new GameControlBean.DirectionDto(playIndex, 3, coinNub, 1))));
    }

    /**
     * Entry point for fresh room info. It stores the info for later checks, hides iv_sd in mode 1,
     * restarts the stream with the room's URL and asks for seat positions. It then rebuilds the
     * play or reserve layout and the watcher row. checkRoomState may start the countdown from the
     * server's time left, so each call re-syncs the timer.
     */
    public void setRoomInfo(TbjGameRoomInfo data) {
        this.data=data;
        if(data.getMode()==1){
            findViewById(R.id.iv_sd).setVisibility(View.GONE);
        }else{
            findViewById(R.id.iv_sd).setVisibility(View.VISIBLE);
        }
        mLiveUrl = data.getLive_url();
        if(!TextUtils.isEmpty(mLiveUrl))
            initVideoView();
        mPresenter.getGamePosition(roomID);
    checkRoomState();
    addUser2Lin();

    }

    /**
     * Shows watcher avatars and a count only when lookers is above 0. Users without an avatar are
     * left out of the row but still counted, since the text uses lookers.
     */
    private void addUser2Lin() {
        if(data.getLookers()>0){
            ArrayList<String> imageList=new ArrayList<>();
            for (GameRoomBean.DataDTO.LookerUsersDTO lookerUser : data.getLookerUsers()) {
                if(lookerUser.getUser()!=null&&!TextUtils.isEmpty(lookerUser.getUser().getAvatar()))
                imageList.add(lookerUser.getUser().getAvatar());
            }
            ViewUtils.addUserHead2Lin2(this,linWatchUser,imageList);
            tvUserNub.setText(data.getLookers()+"人围观中");
            tvUserNub.setVisibility(View.VISIBLE);
        }else{
            tvUserNub.setVisibility(View.GONE);
        }

    }
 /**
  * Seconds left for the current player, shown in tvTimer; checkRoomState sets it from the room's
  * time left and most sends reset it to TIMER_MAX.
  */
 private int timer = 0;
 private final int TIMER_MAX = 60;
    /**
     * Replaces any running countdown with one that ticks every second on the UI thread. Each tick
     * shows timer and then decrements it: 31 is shown and timer becomes 30, which opens the top-up
     * prompt. When 1 is shown, timer reaches 0: held and auto-fire jobs stop, settlement starts
     * with types 7 then 4, room info is re-requested and the task cancels itself.
     */
    private void startTimer() {
        if (CoinTask != null) {
            CoinTask.cancel(true);
            CoinTask=null;
        }
        //如果房间状态是开始 则开始倒计时

        tvTimer.setVisibility(View.VISIBLE);

        CoinTask = WsUtils.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        Log.i("TAG", timer + "----------------");
                        tvTimer.setText("" + (timer--));
                        if (timer <= 0) {
                            if (directionTask != null) {
                                directionTask.cancel(true);
                                directionTask=null;
                                LongClickFireFlag=false;
                                isAutoFire=false;
                                ivFs.setImageResource(R.drawable.button_kp);
                            }
                            if (autoFireTask != null) {

                                autoFireTask.cancel(true);
                                autoFireTask = null;
                            }
                            settlementWait();
                            sendActionData(7);
                            sendActionData(4);
                            tvTimer.setVisibility(View.INVISIBLE);
                        } else if (timer == 30) {
                            // The prompt's onClick buys one coin, which resets timer to 60. An
                            // outside tap cannot dismiss it.
                            exitDialog = new GameCommDialog(ArcadeGameStartAct.this, new GameCommDialog.DialogOnClick() {
                                @Override
                                public void onClick() {
                                    sendCoinData(1);
                                    exitDialog.dismiss();
                                }

                                @Override
                                public void onCancelBtn() {
                                    exitDialog.dismiss();
                                }
                            }, "提示", "您将于30秒后退出游戏,请投币续时", "确认", "投币");
                            exitDialog.setCanceledOnTouchOutside(false);
                            exitDialog.show();
                        }

                        // While the prompt is open, its text follows the countdown on every tick,
                        // so right after it opens it reads 30.
                        if(exitDialog!=null&&exitDialog.isShowing()){
                            exitDialog.setMsgStr("您将于" + (timer) + "秒后退出游戏,请投币续时");
                        }

                        // Room info is re-fetched so checkRoomState can update the layout and the
                        // settlement dialog.
                        if (timer <= 0) {
                            mPresenter.getRoomInfo(roomID);
                            CoinTask.cancel(true);

                            CoinTask = null;
                        }
                    }
                });

            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }
    /**
     * 检测房间对应的预约情况场上的人 。。。
     */
    private int roomStoreType = 0;

    /**
     * Picks the layout from who holds the seat. If it is this user, the controls show, the info
     * line is written once, and timer takes the server's time left; the countdown starts unless
     * settlement is pending (exitType 1). If the uid is 0, the seat is free: the start layout is
     * applied from state 0 or 2 or after settlement, which also enables the settlement dialog and
     * stops the countdown. Any other uid makes the room reservable (state 2).
     */
    private void checkRoomState() {

        if (data.getGame_uid() == UserInfoUtil.getUserInfoBean().getInfo().getUid()) {
            //用户本人
           linYY.setVisibility(View.INVISIBLE);
            rocker.setVisibility(View.VISIBLE);
            viewControl.setVisibility(View.VISIBLE);
            tvRoomSetting.setVisibility(View.VISIBLE);
            // The info line is filled only while it is empty; later balance events rewrite it
            // through getBalanceInfo.
            if(TextUtils.isEmpty(tvRoomSetting.getText().toString().trim())){
                tvRoomSetting.setText("倍数：" + data.getMultiple() + "   币余额：" + UserInfoUtil.getUserInfoBean().getInfo().getGold()
                        + "   积分：" + UserInfoUtil.getUserInfoBean().getInfo().getIntegral());
          }
                //开始倒计时
                timer = data.getTime_left();
                if (exitType==0) {
                    startTimer();
                }
       } else if(data.getGame_uid()==0){
            //开始游戏
            if(exitType==1||roomStoreType==2||roomStoreType==0){
                linYY.setVisibility(View.VISIBLE);
                roomStoreType=1;
                rocker.setVisibility(View.INVISIBLE);
                viewControl.setVisibility(View.INVISIBLE);
                tvRoomSetting.setVisibility(View.INVISIBLE);
                tvRoomState.setText("开始游戏");
                linYY.setBackgroundResource(R.mipmap.start_game_bg);
                checkReserves();
                if (exitType==1) {
                    //结算
                    if (settlementWaitingDialog != null && settlementWaitingDialog.isShowing()) {
                        settlementWaitingDialog.setBtn("结算完成");
                        settlementWaitingDialog.setBtnEnable(true);
                    }
                }
                if (CoinTask != null) {
                    CoinTask.cancel(true);
                    CoinTask=null;
                }
                exitType = 0;

            }
        } else{
            //预约游戏
            roomStoreType=2;
            rocker.setVisibility(View.INVISIBLE);
            viewControl.setVisibility(View.INVISIBLE);
            tvRoomSetting.setVisibility(View.INVISIBLE);
            tvRoomState.setText("预约游戏");
            linYY.setBackgroundResource(R.mipmap.reserve_game_bg);
            linYY.setVisibility(View.VISIBLE);
            tvYy.setText("当前排队人数:" + (data.getReserves()));
            checkReserves();

        }

    }

    /**
     * 更新金币余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void getBalanceInfo(TbjCoinEvent tbjCoin) {
        // Balance events replace gold, falling back to 0 on a bad value, and rewrite the info
        // line. data must already be set by setRoomInfo.
        try {
            gold=Integer.parseInt(tbjCoin.getGold());
        }catch (Exception e){
            gold=0;
        }
        tvRoomSetting.setText("倍数：" + data.getMultiple() + "   币余额：" + gold
                + "   积分：" + tbjCoin.getIntegral_total());
    }

    /**
     * Back never closes the screen directly. It goes through finishSure(false), which asks to
     * settle while playing or simply finishes, and returns false without passing the key on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSure(false);

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving while this user holds the seat needs confirmation. Confirming stops every control
     * and countdown job, turns off auto fire, sends types 7 then 4 and uploads a snapshot. The
     * waiting dialog appears only if the countdown was visible, and isExit decides whether
     * acknowledging it closes the screen. Without room info nothing happens; other users leave at
     * once.
     */
    private void finishSure(boolean isExit) {
            if(data==null)
                return;
        if (data.getPlayUser() != null && data.getPlayUser().getUid() == UserInfoUtil.getUserInfoBean().getUid()) {
            dialog = new GameSettlementDialog(ArcadeGameStartAct.this, new GameSettlementDialog.DialogOnClick() {
                @Override
                public void onClick() {
                    isExitClick = isExit;
                    if (directionTask != null) {
                        directionTask.cancel(true);
                        directionTask=null;
                        LongClickFireFlag=false;
                        ivFs.setImageResource(R.drawable.button_kp);
                        }
                        isAutoFire=false;
                    if (CoinTask != null) {
                        CoinTask.cancel(true);
                        CoinTask=null;
                    }
                    if(autoFireTask !=null){
                        autoFireTask.cancel(true);
                        autoFireTask =null;
                    }
                    if (tvTimer.getVisibility() == View.VISIBLE) {
                        settlementWait();
                    }
                    tvTimer.setVisibility(View.INVISIBLE);
                    sendActionData(7);
                    sendActionData(4);
                    saveAndUpJsImage();
                }

                @Override
                public void onCancelBtn() {

                }
            }, "结算提示", "确定要结算下机吗?", "取消", "确认");
            if (!dialog.isShowing())
                dialog.show();
        } else {

            finish();
        }
    }

    /**
     * Enters settlement (exitType 1): closes the leave and top-up prompts and shows a waiting
     * dialog with its button disabled until checkRoomState sees the seat free. The dialog is
     * created once, and a call while it shows or after destruction returns before uploading
     * another snapshot. Its button closes it and finishes the screen only when the exit button
     * started the settlement.
     */
    public void settlementWait() {
        exitType = 1;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        try {
            // 结算中
            if (settlementWaitingDialog == null) {
                settlementWaitingDialog = new SettlementWaitingDialog(ArcadeGameStartAct.this, "", (view -> {
                            settlementWaitingDialog.dismiss();
                            if(isExitClick)
                                finish();
                        }
                ));
            }
            if (isDestroyed() || settlementWaitingDialog.isShowing())
                return;
            settlementWaitingDialog.setBtn("结算中");
            settlementWaitingDialog.setBtnEnable(false);
            settlementWaitingDialog.show();
            saveAndUpJsImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the snapshot observer and requests a frame; MyPlayerObserver uploads it once it is
     * ready. Without a player nothing is sent.
     */
    private void saveAndUpJsImage() {
        if(mLivePlayer!=null){
            mLivePlayer.setObserver(new MyPlayerObserver());
            mLivePlayer.snapshot();
        }
    }


    /**
     * 当前排队人数信息
     */

    private void checkReserves() {
        // No queue and a free seat leave the start button with no count. Otherwise the button
        // reads cancel when this user holds the reservation and reserve when not, and the queue
        // count is shown. onClick reads this label to choose between cancel and reserve.
        if (data.getReserves() == 0 && data.getGame_uid() == 0) { //开始游戏
            linYY.setVisibility(View.VISIBLE);
            tvRoomState.setText("开始游戏");
            linYY.setBackgroundResource(R.mipmap.start_game_bg);
            tvYy.setVisibility(View.GONE);
        } else {
            linYY.setVisibility(View.VISIBLE);

            if (data.getReserve() != null && data.getReserve().getUid() == UserInfoUtil.getUserInfoBean().getUid()) {
                //自己预约的房间
                tvRoomState.setText("取消预约");
                linYY.setBackgroundResource(R.mipmap.cancel_game_bg);

            } else {
                tvRoomState.setText("预约游戏");
                linYY.setBackgroundResource(R.mipmap.reserve_game_bg);
            }
            tvYy.setVisibility(View.VISIBLE);
            tvYy.setText("当前预约人数" + (data.getReserves()));
        }
    }

    /**
     * Stream URL; when it is empty, playback is skipped.
     */
    private String mLiveUrl = "";
    /**
     * True between onPause and onResume; while it is set, initVideoView leaves audio as it is.
     */
    private boolean isPause = false;

    /**
     * The player is created once, bound to videoView with scale-fill and a fixed 1 s cache, and
     * each call restarts play with the current mLiveUrl. Audio follows AudioFlag only while not
     * paused, because onPause has already muted it.
     */
    private void initVideoView() {
        if (mLivePlayer == null) {
            mLivePlayer = new V2TXLivePlayerImpl(this);
            mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill);
            //设置渲染view
            mLivePlayer.setRenderView(videoView);
            //设置缓存时间
            mLivePlayer.setCacheParams(1.0f,1.0f);

        }

        mLivePlayer.startLivePlay(mLiveUrl); //参数是直播地址
        if(!isPause){
            if (AudioFlag) {
                mLivePlayer.resumeAudio();
            } else {
                mLivePlayer.pauseAudio();
            }
        }


    }

    /**
     * Both defaults are replaced in initView from the intent.
     */
    private int roomID = 10;

    private int playIndex = 2;

    @Override

    protected void onDestroy() {
        super.onDestroy();

        // All four static jobs are cancelled so none keeps sending after this screen is gone. Then
        // the stream stops, the room is left and user info is refreshed.
        if (directionTask != null) {
            directionTask.cancel(true);
            directionTask = null;
        }

        if (subscribeTask != null) {
            subscribeTask.cancel(true);
            subscribeTask=null;
        }

        if (autoFireTask != null) {
            autoFireTask.cancel(true);
            autoFireTask = null;
        }

        if (CoinTask != null) {
            CoinTask.cancel(true);
            CoinTask=null;
        }

        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
            mLivePlayer.stopPlay();
        }
        mPresenter.leaveRoom(roomID);
        UserInfoUtil.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes both audio and video without checking AudioFlag.
        isPause = false;
        if (mLivePlayer != null) {
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as paused so a stream restart during the pause leaves audio muted.
        isPause = true;
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
    }

    /**
     * 0 while playing or idle, 1 once settlement has begun; checkRoomState uses it to hold back
     * the countdown and to close settlement when the seat frees.
     */
    private int exitType = 0;
    /**
     * Copied from finishSure's argument; decides whether acknowledging settlement finishes the
     * screen.
     */
    private boolean isExitClick = false;

    /**
     * Begins a game. It clears the settlement state, re-fetches room info so the layout switches
     * to playing, sends type 7 and buys one coin, which also resets the countdown to 60.
     */
    public void startGame() {
        exitType = 0;
        mPresenter.getRoomInfo(roomID);
        sendActionData(7);
        sendCoinData(1);

    }

    private int number = 0;
    private int maxNumber = 0;
    /**
     * Cached balance used by the start and coin checks.
     */
    private int gold = 0;

    /**
     * Seat positions from the presenter go straight to the seat row.
     */
    public void setGamePositionData(GamePositionBean gamePositionData) {
        this.initLinSeat(gamePositionData.getPosition());
    }

    /**
     * Barrages waiting for a free lane, with text entries at the front and image entries at the
     * back.
     */
    List<BarrageTypeBean> danmuList = new ArrayList<>();

    /**
     * 更新预约状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReserveChange(TbjReserveBean tbjReserveBean) {
        // A non-zero count either prompts this user, whose turn has come for this seat, or just
        // updates the queue line. A zero count means the queue emptied, so a reservable state
        // drops back to start and room info is re-fetched.
        if (tbjReserveBean.getCount() != 0) {
            if (tbjReserveBean.getUid() == UserInfoUtil.getUserInfoBean().getInfo().getUid()
                    && tbjReserveBean.getPosition() == playIndex) {
                //预约的是当前房间
                GameCommDialog gameCommDialog = new GameCommDialog(ArcadeGameStartAct.this, new GameCommDialog.DialogOnClick() {
                    @Override
                    public void onClick() {
                        // The dialog stays open after a tap; once the turn is taken or given up
                        // (the task below ran) a further tap starts nothing.
                        if (subscribeTask == null)
                            return;
                        mPresenter.startGame(roomID);
                        subscribeTask.cancel(true);
                        subscribeTask = null;
                    }

                    @Override
                    public void onCancelBtn() {

                    }
                }, "提示", "轮到你玩了","取消","开始游戏");
                gameCommDialog.show();

                // Unanswered for 10 s, the turn is given up: the dialog closes and the reservation
                // is cancelled.
                subscribeTask = WsUtils.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        if (gameCommDialog.isShowing())
                            gameCommDialog.dismiss();
                        mPresenter.cancel(roomID);
                        subscribeTask.cancel(true);
                        subscribeTask = null;
                    }
                }, 10000,10000, TimeUnit.MILLISECONDS);
            } else {
                tvYy.setText("当前排队人数:" + (tbjReserveBean.getCount()));
            }

        } else {
            if(roomStoreType==2)
            roomStoreType=1;
            mPresenter.getRoomInfo(roomID);
        }

    }

    /**
     * 接收弹幕和系统消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBarrage(BarrageEvent barrageEvent) {
        // Type "5" is a system notice, shown in a dialog even with barrages switched off. Other
        // barrages are dropped when switched off. Text is shown as type 2 and takes priority over
        // an image (type 1), and a barrage with neither is ignored.
        if ("5".equals(barrageEvent.getBarrage_type())) {
            showSystemNotice(barrageEvent.getContent());
        } else {
            if(!DanmuFlag){
                return;
            }
            //弹幕判断
            if (!TextUtils.isEmpty(barrageEvent.getContent())) {

                danmuDataProcess(barrageEvent, 2);
            } else if (!TextUtils.isEmpty(barrageEvent.getImage())) {

                danmuDataProcess(barrageEvent, 1);

            }

        }
    }

    /**
     * The notice dialog has fixed titles and a dismiss label; only the content varies.
     */
    public void showSystemNotice(String content) {
        ArcTipDialog arcTipDialog = new ArcTipDialog(this);
        arcTipDialog.setString(content);
        arcTipDialog.setTvCancel("我知道了");
        arcTipDialog.setTitle("提示");
        arcTipDialog.setTitle1("系统通知");
        arcTipDialog.show();
    }


    /**
     * 错误消息提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFailMsg(FailMsgEvent failMsgEvent) {
        showToast(failMsgEvent.getMsg());

    }


    /**
     * 上下机反馈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upRoomInfo(UpRoomInfoEvent upRoomInfoEvent) {

        //接收相同的socket请求，结束事件刷新
        if (upRoomInfoEvent == this.upRoomInfoEvent) {
            return;
        }
        this.upRoomInfoEvent = upRoomInfoEvent;
        // Seat positions are refreshed for every seat change. Room info is re-fetched, and open
        // leave dialogs closed, only when the change puts this user on this seat.
        mPresenter.getGamePosition(roomID);
        //无论是本房间内上下机或者其他房间上下机都 刷新在线人数
        if (upRoomInfoEvent.getPlay_uid().equals("" + UserInfoUtil.getUserInfoBean().getUid())
                && playIndex == upRoomInfoEvent.getPosition()
        ) {

            //如果应自己上机  则刷新上机
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (exitTipDialog != null && exitTipDialog.isShowing()) {
                exitTipDialog.dismiss();
            }
            mPresenter.getRoomInfo(roomID);

        }
    }

    /**
     * One busy flag per barrage lane: a lane is taken before its animation starts and freed when
     * the animation ends.
     */
    private boolean isDanmu1Idle = true;
    private boolean isDanmu2Idle = true;
    private boolean isDanmu3Idle = true;


    /**
     * Takes the first idle lane of three, in order. With all lanes busy, the barrage waits in
     * danmuList, text ahead of images so text is shown first.
     */
    private void danmuDataProcess(BarrageEvent barrageEvent, int type) {


        if (isDanmu1Idle) {
            isDanmu1Idle = false;
            showDanmu(barrageEvent, type, 1);
        } else if (isDanmu2Idle) {
            isDanmu2Idle = false;
            showDanmu(barrageEvent, type, 2);
        } else if (isDanmu3Idle) {
            isDanmu3Idle = false;
            showDanmu(barrageEvent, type, 3);
        } else {
            if (type == 2) {
                danmuList.add(0, new BarrageTypeBean(type, barrageEvent));
            } else {
                danmuList.add(new BarrageTypeBean(type, barrageEvent));
            }
        }

    }

    /**
     * Adds a barrage view just past the right edge and animates it across. The lanes sit 100, 220
     * and 340 px below mid-screen, so on a display 1080 px tall, lane 2 is at y 760.
     */
    private void showDanmu(BarrageEvent barrageEvent, int type, int num) {

        DanmuView danmuView = new DanmuView(this);
        int widthPixels = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        danmuView.setX(widthPixels);
        int y = 100;
        if (num == 2) {
            y = 220;
        } else if (num == 3) {
            y = 340;
        }
        int halfHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2;
        y = halfHeight + y;
        danmuView.setY(y);

        rlBack.addView(danmuView);
        danmuView.startObjectAnimator(this, barrageEvent, widthPixels, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The next queued barrage is dispatched before this lane's flag is cleared, so it
                // cannot take this same lane.
                if (!danmuList.isEmpty()) {
                    danmuDataProcess(danmuList.get(0).getBarrage(), danmuList.get(0).getType());
                    danmuList.remove(0);
                } else {
                    if (rlBack != null && danmuView != null) {
                        rlBack.removeView(danmuView);

                    }

                }
                if (num == 1) {
                    isDanmu1Idle = true;
                }
                if (num == 2) {
                    isDanmu2Idle = true;
                }
                if (num == 3) {
                    isDanmu3Idle = true;

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }, type);


    }


    /**
     * 房间模块
     */
    private void initLinSeat(List<GamePositionBean.PositionBean> userList) {

        // Fills the seat slots in order from the first row of lin_seat, so the layout needs at
        // least as many seat children as entries. A null entry shows the empty-seat icon, and each
        // seat's label background is set to alpha 125 of 255, about half opaque.
        LinearLayout lins = findViewById(R.id.lin_seat);
        LinearLayout lin = (LinearLayout) lins.getChildAt(0);
        for (int i = 0; i < userList.size(); i++) {
            LinearLayout seat = (LinearLayout) lin.getChildAt(i);
            ImageView view = ((ImageView) seat.getChildAt(0));
            if (userList.get(i)!=null) {
                //座位上有人
                GlideUtils.getInstance().showImageCir(this, view, userList.get(i).getAvatar());

            } else {
                //座位上无人
                view.setImageResource(R.mipmap.icon_seat_null);
            }
            //设置透明度
            seat.getChildAt(1).getBackground().setAlpha(125);

        }
    }



}
