/*
 * Lists the user's props, optionally opened from a game room through the room_id extra. initView
 * builds the adapter and its click handling, and initData asks the presenter for the list. The
 * presenter is expected to hand the list back through dealData, which replaces the adapter's
 * contents. Tapping a prop makes it the selected one and then acts on its daoju.id.
 */
package com.rensano.msh.ui.activit.person

import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.android.commonui.baseui.BaseActivity
import com.android.commonui.weight.Title
import com.rensano.msh.R
import com.rensano.msh.presenter.MyPropPresenter
import com.rensano.msh.ui.activit.person.adapter.MyPropAdapter
import com.rensano.msh.weight.PropDialog
import com.jaldador.netword.bean.MyProp

/**
 * 我的道具
 */
class MyPropAct : BaseActivity<MyPropPresenter>() {
    @BindView(R.id.title) lateinit var title: Title

    @BindView(R.id.rv_prop) lateinit var rvProp: RecyclerView
    /**
     * -1 means the screen was not opened for a room, so room-bound props are refused.
     */
    private var room_id = -1

    override fun setContentView(): Int {
        return R.layout.activity_my_prop
    }

    override fun initPresenter() {
        mPresenter = MyPropPresenter(this)
    }

    override fun initView() {
        super.initView()
        title.setTitleTextContent("我的道具")
        // A missing extra leaves the value at -1.
        room_id = intent.getIntExtra("room_id", -1)
        val adapter = MyPropAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            for (myProp in adapter.data) {
                // Compares by equality, so the tapped item and any item equal to it become
                // selected and all others are cleared.
                myProp.isSelect = myProp == adapter.getItem(position)
            }
            // A full refresh is needed because both the old and the new selected rows must redraw.
            adapter.notifyDataSetChanged()
            // Ids 1 to 3 act on the prop and 4 only shows a hint; any other id just changes the
            // selection.
            when (adapter.getItem(position).daoju.id) {
                1 -> {
                    // useProtect runs only from the first callback given to PropDialog; the second
                    // callback is empty.
                    PropDialog("是否启用[" + adapter.getItem(position).daoju.title + "]，" + "开启后对战失败不会扣除竞技点，仅一次挑战有效。", {
                        mPresenter.useProtect() //使用护盾
                    }, {})
                            .show(supportFragmentManager, "CommDialog")
                }
                2 -> {
                    // Ids 2 and 3 act on a room, so both need a room_id other than -1.
                    if (room_id != -1) {
                        mPresenter.useLock(room_id) //使用游戏锁
                    }else{
                        showToast("锁机卡只能在游戏房间内使用")
                    }

                }
                3 -> {
                    if (room_id != -1) {
                        mPresenter.forbidLook(room_id) //使用禁止围观
                    }else{
                        showToast("禁止围观卡只能在游戏房间内使用")
                    }
                }
                4 -> {
                    showToast("排位石发起挑战自动使用")

                }
            }
        }
        rvProp.adapter = adapter
    }

    override fun initData() {
        super.initData()
        getPropList()
    }

    fun getPropList() {
        mPresenter.getPropList()
    }

    fun dealData(data: List<MyProp>) {
        // This must run after initView, because the cast fails if rvProp has no MyPropAdapter yet.
        val adapter = rvProp.adapter as MyPropAdapter
        // Replaces the list with a mutable copy of the received data.
        adapter.setNewInstance(data.toMutableList())
    }
}
