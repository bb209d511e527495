/*
 * Renders a VIP level page from a VipLevelBean. initView wires a horizontal tab strip, a drop-down
 * RadioGroup picker and a benefits list, each of which asks the presenter for one level's data by
 * id string. initData makes the first request, and dealData redraws the whole page from the bean
 * it receives. The bean's level indexes the three eight-entry resource lists at the bottom of the
 * class. The tab positions are matched against that same level.
 */
package com.rensano.msh.ui.activit.person

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.android.commonui.baseui.BaseActivity
import com.android.commonui.weight.Title
import com.rensano.msh.R
import com.rensano.msh.presenter.VipLevelPresenter
import com.rensano.msh.ui.activit.person.adapter.VipLevelAdapter
import com.rensano.msh.ui.activit.person.adapter.VipTabAdapter
import com.jaldador.netword.bean.VipLevelBean
import com.jaldador.netword.bean.VipLevelSpec
import com.jaldador.netword.utils.dp2px

class VipLevelAct : BaseActivity<VipLevelPresenter>() {
    private val mTabAdapter by lazy { VipTabAdapter() }
    /**
     * Stays -1 until the first dealData call, which stores that bean's level here; later calls for
     * other levels leave it unchanged, so the current-level marker shows only while that first
     * level is displayed.
     */
    private var curLevel = -1

    @BindView(R.id.rv_tab)
    lateinit var rvTab: RecyclerView

    @BindView(R.id.title)
    lateinit var title: Title

    @BindView(R.id.btn_level)
    lateinit var btnLevel: View

    @BindView(R.id.rgp_level)
    lateinit var rgpLevel: RadioGroup

    @BindView(R.id.cl_base)
    lateinit var clBase: ConstraintLayout

    @BindView(R.id.iv_current_level)
    lateinit var ivCurrentLevel: View

    @BindView(R.id.v_level_base)
    lateinit var vBase: View

    @BindView(R.id.v_level_current)
    lateinit var vCurrent: View

    @BindView(R.id.tv_current_points)
    lateinit var tvCurrentPoints: TextView

    @BindView(R.id.tv_total_points)
    lateinit var tvTotalPoints: TextView

    @BindView(R.id.tv_left_points)
    lateinit var tvLeftPoints: TextView

    @BindView(R.id.iv_level)
    lateinit var ivLevel: ImageView

    @BindView(R.id.rv_equity)
    lateinit var rvEquity: RecyclerView

    @BindView(R.id.tv_equity)
    lateinit var tvEquity: TextView


    override fun initPresenter() {
        mPresenter = VipLevelPresenter(this)
    }

    override fun isBlackStatusBar() = false

    override fun initView() {
        super.initView()
        title.setTitleTextContent("会员等级")
        title.setLeftIconColor("#ffffff")
        // dealData calls notifyItemChanged on every tab each time, and with no item animator those
        // updates are redrawn without the default change animation.
        rvTab.itemAnimator = null
        rvTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvTab.adapter = mTabAdapter
        rvEquity.adapter = VipLevelAdapter()
        // Toggles the picker between VISIBLE and INVISIBLE; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        btnLevel.setOnClickListener {
            if (rgpLevel.visibility != View.VISIBLE) {
                rgpLevel.visibility = View.VISIBLE
            } else {
                rgpLevel.visibility = View.INVISIBLE
            }
        }
        clBase.setOnClickListener {
            rgpLevel.visibility = View.INVISIBLE
        }
        // Maps rbtn_1..rbtn_8 to level ids "0".."7"; any other checked id requests nothing but
        // still closes the picker.
        rgpLevel.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbtn_1 -> mPresenter.getVipLevel("0")
                R.id.rbtn_2 -> mPresenter.getVipLevel("1")
                R.id.rbtn_3 -> mPresenter.getVipLevel("2")
                R.id.rbtn_4 -> mPresenter.getVipLevel("3")
                R.id.rbtn_5 -> mPresenter.getVipLevel("4")
                R.id.rbtn_6 -> mPresenter.getVipLevel("5")
                R.id.rbtn_7 -> mPresenter.getVipLevel("6")
                R.id.rbtn_8 -> mPresenter.getVipLevel("7")
            }
            if (rgpLevel.visibility != View.INVISIBLE) {
                rgpLevel.visibility = View.INVISIBLE
            }
        }
        // Returns false so the touch is not consumed and the list still scrolls; only the initial
        // ACTION_DOWN is used to close an open picker.
        rvEquity.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (rgpLevel.visibility != View.INVISIBLE) {
                    rgpLevel.visibility = View.INVISIBLE
                }
            }
            false
        }
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mTabAdapter.data[position]
            // Requests the tapped tab's own id, converted to a string to match the picker's ids.
            mPresenter.getVipLevel("${bean.id}")
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_vip_level
    }

    override fun initData() {
        super.initData()
        // Passes null instead of a level id, unlike the tab and picker handlers.
        mPresenter.getVipLevel(null)
    }

    fun dealData(data: VipLevelBean) {
        // The first bean received fixes curLevel; beans fetched afterwards are compared against
        // it.
        if (curLevel == -1) {
            curLevel = data.level
        }
        ivCurrentLevel.visibility = if (data.level == curLevel) View.VISIBLE else View.GONE
        // Level 7 gets white point text and every other level gets grey, presumably to stay
        // readable on its background.
        tvCurrentPoints.setTextColor(Color.parseColor(if (data.level == 7) "#ffffff" else "#666666"))
        tvTotalPoints.setTextColor(Color.parseColor(if (data.level == 7) "#ffffff" else "#666666"))
        tvLeftPoints.setTextColor(Color.parseColor(if (data.level == 7) "#ffffff" else "#666666"))
        // Selects the tab whose position equals data.level, so the tab order must match level
        // numbers 0..7.
        mTabAdapter.data.forEachIndexed { index, _ ->
            mTabAdapter.data[index].isSelect = index == data.level
            mTabAdapter.notifyItemChanged(index)
        }
        // Levels outside 0..7 make these get calls throw IndexOutOfBoundsException.
        ivLevel.setImageResource(levelPic[data.level])
        clBase.setBackgroundResource(bgCurrent[data.level])
        tvCurrentPoints.text = data.exp.toString()
        tvTotalPoints.text = "/" + data.next_exp
        tvLeftPoints.text = "再获 ${data.next_need_exp} 竞技点即可升级"
        vCurrent.background = ContextCompat.getDrawable(this, expCurrent[data.level])
        val params = vCurrent.layoutParams
        // Integer arithmetic that multiplies before dividing to keep precision: exp 300, next_exp
        // 1000, base width 600 px gives 300*600/1000 = 180 px. A next_exp of 0 throws
        // ArithmeticException. Before layout vBase.width is 0, so the bar gets width 0.
        params.width = data.exp * vBase.width / data.next_exp
        vCurrent.layoutParams = params
        // Highlight the marker and label tagged with the shown level; those of the other levels
        // go back to their plain look
        clBase.children.filter {
            // Only children given a tag take part; each tag is compared as a string with the
            // level, for example tag "3" matches level 3.
            it.tag != null
        }.forEach {
            val shown = it.tag == "${data.level}"
            if (it is ImageView) {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // The shown level's marker grows from 8 dp to 12 dp and swaps its dot drawable for
                // the current icon.
                layoutParams.height = dp2px(this, if (shown) 12f else 8f)
                layoutParams.width = dp2px(this, if (shown) 12f else 8f)
                it.layoutParams = layoutParams
                it.background = ContextCompat.getDrawable(this, if (shown) R.mipmap.icon_current else R.drawable.bg_level_dot)
            }
            if (it is TextView) {
                it.setTextColor(Color.parseColor(if (shown) "#FFD2D8F2" else "#FF9AA3B8"))
            }
        }
        // Always eight specs in a fixed order; the key strings name the benefit and are passed to
        // VipLevelAdapter with their values.
        val specs = listOf(
                VipLevelSpec("room_limit", data.room_limit),
                VipLevelSpec("paiwei_baohu", data.paiwei_baohu),
                VipLevelSpec("suoji_length", data.suoji_length),
                VipLevelSpec("weiguan_num", data.weiguan_num),
                VipLevelSpec("weiguan_buy", data.weiguan_buy),
                VipLevelSpec("paiwei_num", data.paiwei_num),
                VipLevelSpec("coin_num", data.coin_num),
                VipLevelSpec("user_level_rate", data.user_level_rate)
        )
        // Only non-zero values count toward the headline total, but all eight specs, zeros
        // included, are still given to the list below.
        val activeSpecs = specs.filter {
            it.value != 0
        }
        tvEquity.text = "${data.level_title}享${activeSpecs.size}项等级权益"
        (rvEquity.adapter as VipLevelAdapter).setNewInstance(specs.toMutableList())
    }

    /**
     * The position in each of these lists equals the level number, so each list needs exactly one
     * entry per level 0..7.
     */
    private val levelPic = listOf(
            R.mipmap.card_level_0,
            R.mipmap.card_level_1,
            R.mipmap.card_level_2,
            R.mipmap.card_level_3,
            R.mipmap.card_level_4,
            R.mipmap.card_level_5,
            R.mipmap.card_level_6,
            R.mipmap.card_level_7,
    )

    private val bgCurrent = listOf(
            R.mipmap.bg_vip_0,
            R.mipmap.bg_vip_1,
            R.mipmap.bg_vip_2,
            R.mipmap.bg_vip_3,
            R.mipmap.bg_vip_4,
            R.mipmap.bg_vip_5,
            R.mipmap.bg_vip_6,
            R.mipmap.bg_vip_7,
    )

    private val expCurrent = listOf(
            R.drawable.bg_vip_level_0,
            R.drawable.bg_vip_level_1,
            R.drawable.bg_vip_level_2,
            R.drawable.bg_vip_level_3,
            R.drawable.bg_vip_level_4,
            R.drawable.bg_vip_level_5,
            R.drawable.bg_vip_level_6,
            R.drawable.bg_vip_level_7,
    )
}
