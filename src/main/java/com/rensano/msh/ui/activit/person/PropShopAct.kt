/*
 * Runs a prop shop screen where the user picks an item, picks gold or points as the currency, and
 * types a quantity. initData asks the presenter for the shop list, and dealData then fills the
 * adapter and clicks the gold tab. The item click and the two tab clicks keep daoju_id, type and
 * ratio in step. changeNeeded shows quantity times ratio, and the commit button sends the same
 * product as the amount.
 */
package com.rensano.msh.ui.activit.person

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.android.commonui.baseui.BaseActivity
import com.android.commonui.weight.Title
import com.rensano.msh.App
import com.rensano.msh.R
import com.rensano.msh.presenter.PropShopPresenter
import com.rensano.msh.ui.activit.person.adapter.PropShopAdapter
import com.rensano.msh.utils.TextWatcher
import com.jaldador.netword.bean.PropShop
import com.jaldador.netword.utils.click

class PropShopAct:BaseActivity<PropShopPresenter>() {
    @BindView(R.id.title)
    lateinit var title: Title

    @BindView(R.id.tv_gold)
    lateinit var tvGold: TextView

    @BindView(R.id.iv_gold)
    lateinit var iv_gold:ImageView

    @BindView(R.id.v_gold)
    lateinit var vGold: View

    @BindView(R.id.tv_integral)
    lateinit var tvIntegral: TextView

    @BindView(R.id.v_integral)
    lateinit var vIntegral: View

    @BindView(R.id.iv_my_prop)
    lateinit var tvMyProp : TextView

    @BindView(R.id.rv_prop)
    lateinit var rvProp:RecyclerView

    @BindView(R.id.tv_needed)
    lateinit var tvNeeded:TextView

    @BindView(R.id.tv_current)
    lateinit var tvCurrent:TextView

    @BindView(R.id.tv_amount)
    lateinit var tvAmount:EditText

    @BindView(R.id.tv_total)
    lateinit var tvTotal:TextView

    @BindView(R.id.tv_type)
    lateinit var tvType:TextView

    @BindView(R.id.iv_commit)
    lateinit var ivCommit:ImageView

    @BindView(R.id.tv_intros)
    lateinit var tvIntros:TextView

    @BindView(R.id.btn_rule)
    lateinit var btn_rule:ImageView

    private var type = 1//1金币，3积分

    private var propShop:PropShop ? = null

    private var ratio = 0

    private var daoju_id = 0

    override fun initPresenter() {
        mPresenter = PropShopPresenter(this)
    }

    override fun initView() {
        super.initView()
        // When hidden_score is 1 the points tab is hidden, so gold is the only currency the user
        // can choose.
        if (App.app.hidden_score==1){
            tvIntegral.visibility=View.GONE
        }else{
            tvIntegral.visibility=View.VISIBLE
        }
        title.setTitleTextContent("道具商城")
        val propShopAdapter = PropShopAdapter()
        // Stores the clicked item's id and its unit price in the current currency, then recomputes
        // the cost shown.
        propShopAdapter.setOnItemClickListener { adapter, view, position ->
            daoju_id = propShopAdapter.getItem(position).id
            // Any type other than 1 or 3 gives a ratio of 0, so the cost shows 0.
            ratio = when(type){
                1->propShopAdapter.getItem(position).gold
                3->propShopAdapter.getItem(position).integral
                else -> {0}
            }
            // Each isSelect is set by comparing the item with the clicked one, so the previous
            // selection is cleared.
            propShopAdapter.data.forEach {
                it.isSelect = it==propShopAdapter.getItem(position)
            }
            propShopAdapter.notifyDataSetChanged()
            changeNeeded()
        }

        rvProp.adapter=propShopAdapter

        // Switching tabs re-reads ratio from whichever item is selected, so the cost follows the
        // new currency without another item click.
        tvGold.click {
            tvCurrent.text="(当前金币)"
            type=1
            vGold.visibility=View.VISIBLE
            vIntegral.visibility=View.GONE
            iv_gold.setImageResource(R.mipmap.icon_coin2)
            tvGold.setTextColor(resources.getColor(R.color.white))
            tvIntegral.setTextColor(resources.getColor(com.android.commonui.R.color.text_gray_999))
            tvType.text="金币"
            // Shows the balance from the last loaded shop data, or 0 before any has arrived.
            tvTotal.text=propShop?.gold?:"0"
            val adapter = rvProp.adapter as PropShopAdapter
            adapter.data.forEach {
                // isGold is set on every item so the adapter can show prices in the active
                // currency.
                it.isGold=true
                if (it.isSelect){
                    ratio = it.gold
                }
            }
            adapter.notifyDataSetChanged()
            changeNeeded()
        }
        tvIntegral.click {
            tvCurrent.text="(当前积分)"
            type=3
            vGold.visibility=View.GONE
            vIntegral.visibility=View.VISIBLE
            iv_gold.setImageResource(R.mipmap.icon_coin2)
            tvGold.setTextColor(resources.getColor(com.android.commonui.R.color.text_gray_999))
            tvIntegral.setTextColor(resources.getColor(R.color.white))
            tvType.text="积分"
            tvTotal.text=propShop?.integral?.let { it.toString() }?: "0"
            val adapter = rvProp.adapter as PropShopAdapter
            adapter.data.forEach {
                it.isGold=false
                if (it.isSelect){
                    ratio = it.integral
                }
            }
            adapter.notifyDataSetChanged()
            changeNeeded()
        }

        // The project's TextWatcher only holds lambdas, so it is wrapped in TextWatcherDelegate
        // before Android accepts it.
        val textWatcher = TextWatcher(onTextChanged = { _, _, _, _ ->
           changeNeeded()
        })

        tvAmount.addTextChangedListener(TextWatcherDelegate(textWatcher))

        ivCommit.click {
            // An empty field counts as 0, so the request still carries numeric values.
            val nums = tvAmount.text.toString().let { if (it == "") "0" else it }
            val amount = tvAmount.text.toString().let { if (it == "") "0" else it }
            // The amount is quantity times unit price: 3 items at a ratio of 50 sends "150".
            mPresenter.propCommit(
                mapOf(Pair("daoju_id",daoju_id.toString()),Pair("nums",nums),
                    Pair("type",type.toString()),Pair("amount",(amount.toInt()*ratio).toString())))
        }

        tvMyProp.click { startActivity(Intent(this,MyPropAct::class.java)) }

        btn_rule.click {
            showDesc()
        }
    }

    private fun changeNeeded(){
        // Example: the text "4" with a ratio of 25 shows 100, and empty text shows 0.
        val amount = tvAmount.text.toString().let { if (it == "") "0" else it }
        tvNeeded.text=(amount.toInt()*ratio).toString()

    }

    override fun setContentView(): Int {
        return R.layout.activity_prop_shop
    }

    override fun initData() {
        super.initData()

        mPresenter.getPropShopList()
    }

    /**
     * Keeps the bean for later use by the tab balances and the rule dialog.
     */
    fun dealData(bean:PropShop){
        propShop=bean
        (rvProp.adapter as PropShopAdapter).setNewInstance(bean.list.toMutableList())
        tvIntros.text= bean.intro
        // Simulates a gold tab click so type, isGold, ratio and the balance all match the newly
        // loaded list.
        tvGold.performClick()
    }

    fun showDesc(){
        val propShopDescDialog = PropShopDescDialog()
        // The dialog gets its title and the shop intro through its arguments bundle.
        Bundle().apply {
            putString("title","兑换说明")
            putString("content",propShop?.intro)
            propShopDescDialog.arguments=this
        }
        propShopDescDialog.show(supportFragmentManager,"PropShopDescDialog")
    }

    fun propCommitSuccess(){
        // Clears the quantity after a successful exchange, and changeNeeded refreshes the cost
        // straight away.
        tvAmount.setText("0")
        changeNeeded()

    }
}
