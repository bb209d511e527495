/*
 * Displays challenge rule text passed in the "rule" intent extra under a fixed title. It needs no
 * presenter, so initPresenter does nothing.
 */
package com.rensano.msh.ui.activit.challenge

import android.widget.TextView
import butterknife.BindView
import com.android.commonui.baseui.BaseActivity
import com.android.commonui.baseui.BaseActivityPresenter
import com.android.commonui.weight.Title
import com.rensano.msh.R

class ChallengeRuleAct : BaseActivity<BaseActivityPresenter<*>>() {
    @BindView(R.id.title)
    lateinit var title: Title

    @BindView(R.id.tv_rule)
    lateinit var tvRule: TextView
    override fun setContentView(): Int {
        return R.layout.act_challenge_rule
    }

    override fun initPresenter() {

    }

    override fun initView() {
        super.initView()
        title.setTitleTextContent("规则说明")
        // If the extra is absent, tvRule keeps whatever text the layout defines.
        var rule = intent.getStringExtra("rule")
        if (rule != null) {
            tvRule.text = rule
        }
    }

    override fun initData() {
        super.initData()
    }
}
