/*
 * ButterKnife binding for ChallengeSpecAct. It looks up ten views in the given root and writes
 * them into the activity's fields: the title, the join image, six detail text views, the rule text
 * and the record list. It attaches no click listeners. unbind nulls every field it set and may run
 * only once.
 */
package com.rensano.msh.ui.activit.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.commonui.weight.Title;
import com.rensano.msh.R;

public final class ChallengeSpecAct_ViewBinding implements Unbinder {
  private ChallengeSpecAct target;

  public ChallengeSpecAct_ViewBinding(ChallengeSpecAct target) {
    // The search root defaults to the decor view, so this runs after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeSpecAct_ViewBinding(ChallengeSpecAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Title.class);
    target.ivJoin = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'ivJoin'", ImageView.class);
    // These layout ids end in "_spec" while the field names do not; a renamed id has to be changed
    // here as well.
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game_spec, "field 'tvGame'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_spec, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_spec, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_spec, "field 'tvType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time_spec, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time_spec, "field 'tvEndTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // rv_record is bound as a plain RecyclerView; no layout manager or adapter is set here.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChallengeSpecAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so the two lists must stay in step.
    target.title = null;
    target.ivJoin = null;
    target.tvGame = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRule = null;
    target.rvRecord = null;
  }
}
