/*
 * Connects the TBJGameAct layout to the activity using Butter Knife. It looks up each required
 * view by id, stores it in the activity's fields, and routes clicks from many views to the
 * activity's single onClick. Views that have listeners are also kept in this binder's own fields
 * so unbind can detach them. unbind clears the activity fields and listeners and may run only once
 * per binder.
 */
package com.rensano.msh.ui.tbjgame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.txcvodplayer.renderer.SurfaceRenderView;
import com.rensano.msh.R;

public class TBJGameAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private TBJGameAct target;

  /**
   * Each field here holds a view that got a click listener in the constructor. Several of them
   * have no matching field on the activity, so this is the only reference used to detach them
   * later.
   */
  private View linJlView;
  private View linYyView;
  private View clDjView;
  private View ivMenuFoldView;
  private View linBjView;
  private View linSjView;
  private View ivWxView;
  private View linDanmuView;
  private View linYsView;
  private View linAutoView;
  private View linRechargeView;
  private View ivKfView;
  private View ivSettingView;
  private View linGzView;
  private View linFjjView;
  private View tvTb1View;
  private View tvTb3View;
  private View tvTb5View;
  private View linShChatView;

  /**
   * Uses the window's decor view as the lookup root. The layout must already be set, because every
   * lookup below is required and fails if its id is missing.
   */
  public TBJGameAct_ViewBinding(TBJGameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in order and stops at the first failure. Butter Knife's findRequiredView throws
   * IllegalStateException naming the description string when an id is absent, and castView throws
   * when the view is not of the expected class.
   */
  public TBJGameAct_ViewBinding(final TBJGameAct target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast in one call for views that need no
    // listener.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SurfaceRenderView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.linUserState = Utils.findRequiredViewAsType(source, R.id.lin_user_state, "field 'linUserState'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One local is reused for every view that needs both a field and a listener: it is looked up,
    // cast into the field, saved, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_jl, "field 'linJoker' and method 'onClick'");
    target.linJoker = Utils.castView(view, R.id.lin_jl, "field 'linJoker'", LinearLayout.class);
    linJlView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view to the same onClick, so the
        // activity must tell the sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvUserNub = Utils.findRequiredViewAsType(source, R.id.tv_users_nub, "field 'tvUserNub'", TextView.class);
    target.linWatchUser = Utils.findRequiredViewAsType(source, R.id.lin_users, "field 'linWatchUser'", LinearLayout.class);
    // Although named like a text view, this id is cast to FrameLayout. Changing the layout's view
    // class without changing this line makes the cast throw.
    target.tvRoomSetting = Utils.findRequiredViewAsType(source, R.id.tv_room_setting, "field 'tvRoomSetting'", FrameLayout.class);
    target.tv_room_setting_01 = Utils.findRequiredViewAsType(source, R.id.tv_room_setting_01, "field 'tv_room_setting_01'", TextView.class);
    target.tv_room_setting_02 = Utils.findRequiredViewAsType(source, R.id.tv_room_setting_02, "field 'tv_room_setting_02'", TextView.class);
    target.tv_room_setting_03 = Utils.findRequiredViewAsType(source, R.id.tv_room_setting_03, "field 'tv_room_setting_03'", TextView.class);
    target.tvRoomState = Utils.findRequiredViewAsType(source, R.id.tv_room_state, "field 'tvRoomState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yy, "field 'linYY' and method 'onClick'");
    // Bound as FrameLayout while the neighbouring clickable rows are LinearLayout, so the layout
    // element for lin_yy must stay a FrameLayout.
    target.linYY = Utils.castView(view, R.id.lin_yy, "field 'linYY'", FrameLayout.class);
    linYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linTb = Utils.findRequiredViewAsType(source, R.id.lin_tb, "field 'linTb'", LinearLayout.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy_count, "field 'tvYy'", TextView.class);
    target.linLeftPlay = Utils.findRequiredViewAsType(source, R.id.lin_left_play, "field 'linLeftPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_dj, "field 'clDj' and method 'onClick'");
    target.clDj = Utils.castView(view, R.id.cl_dj, "field 'clDj'", LinearLayout.class);
    clDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTimer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rlTimer'", RelativeLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.ivPlayUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_play_user_avatar, "field 'ivPlayUserAvatar'", ImageView.class);
    target.linChat = Utils.findRequiredViewAsType(source, R.id.lin_chat, "field 'linChat'", LinearLayout.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.tvWinCoin = Utils.findRequiredViewAsType(source, R.id.tv_win_coin, "field 'tvWinCoin'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.linVip = Utils.findRequiredViewAsType(source, R.id.lin_vip, "field 'linVip'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.lin_sh_chat_arrow = Utils.findRequiredViewAsType(source, R.id.lin_sh_chat_arrow, "field 'lin_sh_chat_arrow'", ImageView.class);
    target.gameState = Utils.findRequiredViewAsType(source, R.id.game_state, "field 'gameState'", TextView.class);
    // Taken as a plain View with no cast, so any view class at this id is accepted.
    target.view_menu = Utils.findRequiredView(source, R.id.view_menu, "field 'view_menu'");
    view = Utils.findRequiredView(source, R.id.iv_menu_fold, "field 'iv_menu_fold' and method 'onClick'");
    target.iv_menu_fold = Utils.castView(view, R.id.iv_menu_fold, "field 'iv_menu_fold'", ImageView.class);
    ivMenuFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_no_operation_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_operation_tip, "field 'tv_no_operation_tip'", TextView.class);
    // From here on, views are bound only for clicks and are never assigned to the activity. Their
    // description strings therefore name only the method.
    view = Utils.findRequiredView(source, R.id.lin_bj, "method 'onClick'");
    linBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sj, "method 'onClick'");
    linSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_danmu, "method 'onClick'");
    linDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ys, "method 'onClick'");
    linYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_auto, "method 'onClick'");
    linAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_recharge, "method 'onClick'");
    linRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kf, "method 'onClick'");
    ivKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gz, "method 'onClick'");
    linGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fjj, "method 'onClick'");
    linFjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tv_tb views share one handler, so the activity must distinguish tv_tb_1, tv_tb_3
    // and tv_tb_5 by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_tb_1, "method 'onClick'");
    tvTb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tb_3, "method 'onClick'");
    tvTb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tb_5, "method 'onClick'");
    tvTb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; if any required id above is missing, this point is never reached and no later
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.lin_sh_chat, "method 'onClick'");
    linShChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before any other work, so a
    // repeated unbind hits the null check and throws instead of clearing twice.
    TBJGameAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the activity fields assigned in the constructor. The listener-only views are
    // absent here because the activity has no fields for them.
    target.videoView = null;
    target.tvUserName = null;
    target.linUserState = null;
    target.tvTime = null;
    target.linJoker = null;
    target.tvUserNub = null;
    target.linWatchUser = null;
    target.tvRoomSetting = null;
    target.tv_room_setting_01 = null;
    target.tv_room_setting_02 = null;
    target.tv_room_setting_03 = null;
    target.tvRoomState = null;
    target.linYY = null;
    target.linTb = null;
    target.tvYy = null;
    target.linLeftPlay = null;
    target.clDj = null;
    target.rlTimer = null;
    target.tvTimer = null;
    target.ivPlayUserAvatar = null;
    target.linChat = null;
    target.tvLock = null;
    target.tvWinCoin = null;
    target.rlBack = null;
    target.tvRoomName = null;
    target.tvVip = null;
    target.linVip = null;
    target.tvNotice = null;
    target.tvAuto = null;
    target.tvBj = null;
    target.lin_sh_chat_arrow = null;
    target.gameState = null;
    target.view_menu = null;
    target.iv_menu_fold = null;
    target.tv_no_operation_tip = null;

    // The listeners capture the activity, so each is removed before the view reference is dropped.
    // These calls assume the constructor finished, since every field here is set only on a
    // successful bind.
    linJlView.setOnClickListener(null);
    linJlView = null;
    linYyView.setOnClickListener(null);
    linYyView = null;
    clDjView.setOnClickListener(null);
    clDjView = null;
    ivMenuFoldView.setOnClickListener(null);
    ivMenuFoldView = null;
    linBjView.setOnClickListener(null);
    linBjView = null;
    linSjView.setOnClickListener(null);
    linSjView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    linDanmuView.setOnClickListener(null);
    linDanmuView = null;
    linYsView.setOnClickListener(null);
    linYsView = null;
    linAutoView.setOnClickListener(null);
    linAutoView = null;
    linRechargeView.setOnClickListener(null);
    linRechargeView = null;
    ivKfView.setOnClickListener(null);
    ivKfView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    linGzView.setOnClickListener(null);
    linGzView = null;
    linFjjView.setOnClickListener(null);
    linFjjView = null;
    tvTb1View.setOnClickListener(null);
    tvTb1View = null;
    tvTb3View.setOnClickListener(null);
    tvTb3View = null;
    tvTb5View.setOnClickListener(null);
    tvTb5View = null;
    linShChatView.setOnClickListener(null);
    linShChatView = null;
  }
}
