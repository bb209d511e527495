/*
 * Looks up the challenge screen's views inside a given root view and stores them in
 * ChallengeFragment's fields. Seven of those views get debounced click listeners that all forward
 * to the one onClick. The constructor does all binding at once. unbind reverses it: it clears the
 * fragment's fields and then detaches each listener through the kept view references. A binding
 * can be unbound only once, because a second call finds target null and throws.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensano.msh.R;

/**
 * Binds ChallengeFragment's views and routes every clickable one to onClick; each clickable view
 * is kept in a field so unbind can detach its listener.
 */
public final class ChallengeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private ChallengeFragment target;

  /**
   * Each of these seven fields keeps a clicked view only so unbind can remove its listener; none
   * of them is handed to the fragment.
   */
  private View view2131296600;

  private View view2131296599;

  private View view2131296924;

  private View view2131296919;

  private View view2131296920;

  private View view2131296922;

  private View view2131296706;

  /**
   * Every lookup here is required, so a layout lacking any of these ids makes construction fail
   * instead of leaving a field null; castView likewise fails if the view has the wrong type.
   */
  public ChallengeFragment_ViewBinding(final ChallengeFragment target, View source) {
    this.target = target;

    View view;
    // Same view serves as both the btnDevilCity field and an onClick source, hence one lookup
    // followed by a cast.
    view = Utils.findRequiredView(source, R.id.btn_devil_city, "field 'btnDevilCity' and method 'onClick'");
    target.btnDevilCity = Utils.castView(view, R.id.btn_devil_city, "field 'btnDevilCity'", LinearLayout.class);
    view2131296600 = view;
    // Debouncing listener drops rapid repeat taps, so onClick fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick must tell the seven sources apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coin_machine, "field 'btnCoinMachine' and method 'onClick'");
    target.btnCoinMachine = Utils.castView(view, R.id.btn_coin_machine, "field 'btnCoinMachine'", LinearLayout.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prize, "field 'ivPrize' and method 'onClick'");
    target.ivPrize = Utils.castView(view, R.id.iv_prize, "field 'ivPrize'", ImageView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_points, "field 'ivPoints' and method 'onClick'");
    target.ivPoints = Utils.castView(view, R.id.iv_points, "field 'ivPoints'", ImageView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views are found and typed in one call because no listener is set on them.
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_post_mission, "field 'ivPost' and method 'onClick'");
    target.ivPost = Utils.castView(view, R.id.iv_post_mission, "field 'ivPost'", ImageView.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clNum = Utils.findRequiredViewAsType(source, R.id.cl_num, "field 'clNum'", ConstraintLayout.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    target.clPrizeType = Utils.findRequiredViewAsType(source, R.id.cl_prize_type, "field 'clPrizeType'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_challenge_list, "field 'tvList' and method 'onClick'");
    target.tvList = Utils.castView(view, R.id.tv_challenge_list, "field 'tvList'", TextView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    // clPrize is bound as a plain View with no type cast, so any view type with this id is
    // accepted.
    target.clPrize = Utils.findRequiredView(source, R.id.cl_prize, "field 'clPrize'");
    // btn_rule gets a listener but no fragment field, so only the locally kept reference lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onClick'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeFragment target = this.target;
    // Guards against a second unbind; the check reads the local copy so that this.target can be
    // cleared before the fragment's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references into the bound view tree.
    target.btnDevilCity = null;
    target.btnCoinMachine = null;
    target.ivPrize = null;
    target.ivPoints = null;
    target.tvPrize = null;
    target.tvPoints = null;
    target.ivPost = null;
    target.clNum = null;
    target.clTime = null;
    target.clPrizeType = null;
    target.tvList = null;
    target.tvIntroduction = null;
    target.clPrize = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null here and btn_rule never had a field.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
