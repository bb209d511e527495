/*
 * Shows one challenge's details and lets the user join it. initData reads the "id" extra and asks
 * the presenter for the detail, and onGetDataSuccess fills the text fields and the record list.
 * The join image and joinChallenge both use challenge_id. That field starts as the intent id and
 * is replaced by the loaded detail's id. showProp offers a dialog whose confirm action asks the
 * presenter to enable protection.
 */
package com.rensano.msh.ui.activit.challenge

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.android.commonui.baseui.BaseActivity
import com.android.commonui.weight.Title
import com.rensano.msh.R
import com.rensano.msh.presenter.ChallengeSpecPresenter
import com.rensano.msh.ui.activit.challenge.adapter.ChallengeRecordAdapter
import com.rensano.msh.weight.PropDialog
import com.jaldador.netword.bean.ChallengeDetail
import com.jaldador.netword.utils.click

class ChallengeSpecAct : BaseActivity<ChallengeSpecPresenter>() {
    @BindView(R.id.title)
    lateinit var title: Title

    @BindView(R.id.tv_game_spec)
    lateinit var tvGame: TextView

    @BindView(R.id.tv_time_spec)
    lateinit var tvTime: TextView

    @BindView(R.id.tv_num_spec)
    lateinit var tvNum: TextView

    @BindView(R.id.tv_type_spec)
    lateinit var tvType: TextView

    @BindView(R.id.tv_rule)
    lateinit var tvRule: TextView
    @BindView(R.id.tv_start_time_spec)
    lateinit var tvStartTime: TextView

    @BindView(R.id.tv_end_time_spec)
    lateinit var tvEndTime: TextView

    @BindView(R.id.iv_join)
    lateinit var ivJoin: ImageView

    @BindView(R.id.rv_record)
    lateinit var rvRecord: RecyclerView

    override fun setContentView(): Int {
        return R.layout.activity_challenge_spec
    }

    override fun initPresenter() {
        mPresenter = ChallengeSpecPresenter(this)

    }

    override fun initView() {
        super.initView()
        title.setTitleTextContent("房间详情")
        ivJoin.click {
            joinChallenge()
        }
    }

    override fun initData() {
        super.initData()
        // Defaults to 0 when the extra is missing. That 0 is still sent to the presenter
        // unchanged.
        challenge_id = intent.getIntExtra("id", 0)
        mPresenter.getChallengeSpec(challenge_id)
    }


    /**
     * The id passed in the intent until onGetDataSuccess runs, so tapping join before the detail
     * loads sends that id.
     */
    private var challenge_id: Int = 0
    fun joinChallenge() {
        mPresenter.joinChallenge(challenge_id)
    }

    fun showProp() {
        // Confirming calls useProtect. The second lambda is empty, so the other choice makes no
        // presenter call. "CommDialog" is the fragment tag.
        PropDialog("是否启用排位保护卡，开启后将持续使用，直至您手动关闭或消耗完毕", {
            mPresenter.useProtect()
        }, {
        }).show(supportFragmentManager, "CommDialog")
    }

    fun onGetDataSuccess(data: ChallengeDetail) {
        // Replaces the intent id with the server's id, so later joins send the loaded challenge's
        // id.
        challenge_id = data.id
        tvGame.text = data.game_name
        // Length and numbers get unit suffixes, hours and people. For example, length 2 shows
        // "2小时".
        tvTime.text = "${data.length}小时"
        tvNum.text = "${data.numbers}人"
        tvType.text = data.type_name
        tvRule.text = data.challenge_rule.challenge_rule
        tvStartTime.text = data.start_time
        tvEndTime.text = data.end_time
        // Each successful load builds a new adapter, replacing any earlier records. toMutableList
        // hands the adapter its own list rather than data.list itself.
        rvRecord.adapter = ChallengeRecordAdapter(data.list.toMutableList())
    }


}
