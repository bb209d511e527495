/*
 * Drives a challenge setup screen in which the user picks a game, a length, a number and a reward
 * kind, and every choice is written into one shared Patch that postChallenge finally sends through
 * ChallengePresenter. initView picks the starting game from App.app.hidden_tbj and wires the
 * option grids. initData asks the presenter for ChallengeInfo, and getChallengeInfoResult fills
 * the grids from it. Clicks handled by dealClick and onClick then overwrite Patch fields and
 * recolor the buttons. Because every field is read only when posting, the request carries whatever
 * was selected last.
 */
package com.rensano.msh.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import androidx.core.view.iterator
import butterknife.BindView
import butterknife.OnClick
import com.android.commonui.baseui.BaseFragment
import com.rensano.msh.App
import com.rensano.msh.R
import com.rensano.msh.presenter.ChallengePresenter
import com.rensano.msh.ui.activit.challenge.ChallengeListAct
import com.rensano.msh.ui.activit.challenge.ChallengeRuleAct
import com.rensano.msh.weight.PropDialog
import com.jaldador.netword.bean.ChallengeInfo
import com.jaldador.netword.bean.Patch

class ChallengeFragment : BaseFragment<ChallengePresenter>() {
    /**
     * Holds the current selections shared by initView, getChallengeInfoResult, dealClick and
     * onClick, and read by postChallenge; it lives as long as the fragment.
     */
    private val patch: Patch = Patch()

    @BindView(R.id.iv_prize)
    lateinit var ivPrize: ImageView

    @BindView(R.id.iv_points)
    lateinit var ivPoints: ImageView

    @BindView(R.id.iv_post_mission)
    lateinit var ivPost: ImageView

    @BindView(R.id.tv_points)
    lateinit var tvPoints: TextView

    @BindView(R.id.tv_prize)
    lateinit var tvPrize: TextView

    @BindView(R.id.tv_introduction)
    lateinit var tvIntroduction: TextView

    @BindView(R.id.cl_time)
    lateinit var clTime: ConstraintLayout

    @BindView(R.id.cl_num)
    lateinit var clNum: ConstraintLayout

    @BindView(R.id.cl_prize_type)
    lateinit var clPrizeType: ConstraintLayout

    @BindView(R.id.tv_challenge_list)
    lateinit var tvList: TextView

    @BindView(R.id.btn_coin_machine)
    lateinit var btnCoinMachine: android.widget.LinearLayout

    @BindView(R.id.btn_devil_city)
    lateinit var btnDevilCity: android.widget.LinearLayout

    @BindView(R.id.cl_prize)
    lateinit var clPrize: View

    override fun initPresenter() {
        mPresenter = ChallengePresenter(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        // A value of 1 leaves only the devil city button with gameid "2", a value of 2 leaves only
        // the coin machine with gameid "1", and any other value shows both with devil city
        // preselected. getChildAt(1) assumes each game button's second child is a TextView.
        if (App.app.hidden_tbj == 1) {
            //仅开启小鬼城
            btnCoinMachine.visibility = View.GONE
            btnDevilCity.background = ContextCompat.getDrawable(requireActivity(),R.drawable.btn_blue_36_t)
            (btnDevilCity.getChildAt(1) as TextView).setTextColor(Color.WHITE)
            clPrize.visibility = View.INVISIBLE
            patch.gameid = "2"
        }else if (App.app.hidden_tbj == 2){
            btnDevilCity.visibility = View.GONE
            btnCoinMachine.background = ContextCompat.getDrawable(requireActivity(),R.drawable.btn_blue_36_t)
            (btnCoinMachine.getChildAt(1) as TextView).setTextColor(Color.WHITE)
            patch.gameid = "1"
        }else {
            btnCoinMachine.visibility = View.VISIBLE
            btnDevilCity.visibility = View.VISIBLE
            btnDevilCity.background = ContextCompat.getDrawable(requireActivity(),R.drawable.btn_blue_36_t)
            (btnDevilCity.getChildAt(1) as TextView).setTextColor(Color.WHITE)
            btnCoinMachine.background = ContextCompat.getDrawable(requireActivity(),R.drawable.btn_gray_36_t)
            (btnCoinMachine.getChildAt(1) as TextView).setTextColor(ContextCompat.getColor(requireActivity(),R.color.txt_gray))
            // The prize panel is shown only while the coin machine (gameid "1") is selected,
            // matching the click handling in onClick.
            clPrize.visibility = View.INVISIBLE
            patch.gameid = "2"
        }
        // Listeners are attached before any data arrives, which works because each listener reads
        // the child's text or tag at click time, not when it is attached.
        dealClick(clTime, 1)
        dealClick(clNum, 2)
        dealClick(clPrizeType, 3)

    }

    override fun initData() {
        super.initData()
        mPresenter.getChallengeInfo()
    }


    /**
     * Fills the three option grids from the server data. It also defaults length and numbers to
     * the first entry, without highlighting any option. For example, with two challenge_length
     * entries and three children in clTime, children 0 and 1 get the values and are made visible,
     * child 2 keeps its layout visibility, and patch.length becomes entry 0's value.
     */
    @SuppressLint("SetTextI18n")
    fun getChallengeInfoResult(data: ChallengeInfo) {
        tvIntroduction.text = data.challenge_rule
        if (data.challenge_length.isNotEmpty()) {
            patch.length = data.challenge_length[0].value
        }
        if (data.challenge_num.isNotEmpty()) {
            patch.numbers = data.challenge_num[0].value
        }
        // Every grid child must be a TextView; a ClassCastException from a cast, or any other
        // exception, stops filling the remaining grids and shows a toast instead.
        try {
            clTime.forEachIndexed { index, child ->
                child as TextView
                if (index < data.challenge_length.size) {
                    child.text = data.challenge_length[index].value
                    child.visibility = View.VISIBLE
                }
            }

            clNum.forEachIndexed { index, child ->
                child as TextView
                if (index < data.challenge_num.size) {
                    child.text = data.challenge_num[index].value
                    child.visibility = View.VISIBLE
                }
            }

            clPrizeType.forEachIndexed { index, child ->
                child as TextView
                if (index < data.challenge_type.size) {
                    child.text = data.challenge_type[index].value
                    // The key goes into the tag so the type grid can submit the key while
                    // displaying the value.
                    child.tag = data.challenge_type[index].key
                    child.visibility = View.VISIBLE
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
            showToast("未知错误,请联系客服人员")
        }
    }

    /**
     * Makes the children of cl behave as a single-choice group: the clicked child turns blue with
     * white text and all its siblings turn gray. Type 1 stores the text as length, type 2 stores
     * it as numbers, and type 3 stores the tag as type_info. Any other type only recolors.
     */
    private fun dealClick(cl: ConstraintLayout, type: Int) {
        for (child in cl) {
            child as TextView
            // Each child must be a TextView, otherwise the cast above throws while initView is
            // running.
            child.setOnClickListener { v ->
                when (type) {
                    1 -> {
                        patch.length = child.text.toString()
                    }
                    2 -> {
                        patch.numbers = child.text.toString()
                    }
                    3 -> {
                        patch.type_info = child.tag.toString()
                    }
                }
                v.background = ContextCompat.getDrawable(v.context, R.drawable.btn_blue_36_t)
                (v as TextView).setTextColor(Color.WHITE)
                (cl.children.filter { it != child }.toList()).forEach {
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.btn_gray_36_t)
                    (it as TextView).setTextColor(Color.parseColor("#333333"))
                }
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_challenge
    }

    @OnClick(R.id.iv_prize, R.id.iv_points, R.id.btn_coin_machine, R.id.btn_devil_city, R.id.btn_rule, R.id.tv_challenge_list, R.id.iv_post_mission)
    fun onClick(view: View) {
        // Returns without doing anything when the fragment has no context, so no drawable is
        // loaded for a detached fragment.
        val context = context ?: return
        when (view.id) {
            R.id.btn_coin_machine -> {
                btnDevilCity.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_36_t)
                (btnDevilCity.getChildAt(1) as TextView).setTextColor(ContextCompat.getColor(context,R.color.txt_gray))
                btnCoinMachine.background = ContextCompat.getDrawable(context, R.drawable.btn_blue_36_t)
                (btnCoinMachine.getChildAt(1) as TextView).setTextColor(Color.WHITE)
                clPrize.visibility = View.VISIBLE
                patch.gameid = "1"
            }
            R.id.btn_devil_city -> {
                btnDevilCity.background = ContextCompat.getDrawable(context, R.drawable.btn_blue_36_t)
                (btnDevilCity.getChildAt(1) as TextView).setTextColor(Color.WHITE)
                btnCoinMachine.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_36_t)
                (btnCoinMachine.getChildAt(1) as TextView).setTextColor(ContextCompat.getColor(context,R.color.txt_gray))
                clPrize.visibility = View.INVISIBLE
                patch.gameid = "2"
            }
            // Choosing the prize kind sets type "2" and shows the prize type grid. Choosing points
            // sets type "1" and hides the grid, but type_info keeps its last value and is still
            // posted.
            R.id.iv_prize -> {
                //奖品类型
                ivPrize.background = ContextCompat.getDrawable(context, R.drawable.btn_blue_36_t)
                tvPrize.setTextColor(Color.WHITE)
                ivPoints.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_36_t)
                tvPoints.setTextColor(Color.parseColor("#333333"))
                clPrizeType.visibility = View.VISIBLE
                patch.type = "2"
            }
            R.id.iv_points -> {
                ivPoints.background = ContextCompat.getDrawable(context, R.drawable.btn_blue_36_t)
                tvPoints.setTextColor(Color.WHITE)
                ivPrize.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_36_t)
                tvPrize.setTextColor(Color.parseColor("#333333"))
                clPrizeType.visibility = View.GONE
                patch.type = "1"
            }
            R.id.btn_rule -> {
                // Passes the introduction text as currently shown, which is the challenge_rule
                // text once data has loaded.
                Intent(activity, ChallengeRuleAct::class.java).apply {
                    putExtra("rule", tvIntroduction.text.toString())
                    startActivity(this)
                }
            }
            R.id.tv_challenge_list -> {
                startActivity(Intent(activity, ChallengeListAct::class.java))
            }
            R.id.iv_post_mission -> {
                postChallenge()
            }
        }
    }

    /**
     * Shows a confirmation dialog tagged "CommDialog" on the child fragment manager. The first
     * lambda calls useProtect and the second does nothing.
     */
    fun showProp() {
        PropDialog("是否启用排位保护石？开启后对战失败不会扣除竞技点，仅一次挑战有效。", {
            mPresenter.useProtect()
        }, {}).show(childFragmentManager, "CommDialog")
    }

    /**
     * Sends five string keys taken from patch at call time, so the request reflects the defaults
     * from getChallengeInfoResult overridden by any later clicks.
     */
    fun postChallenge() {
        mPresenter.postChallenge(mapOf("gameid" to patch.gameid ,"length" to patch.length,
            "numbers" to patch.numbers, "type" to patch.type, "type_info" to patch.type_info))
    }
}
