/*
 * Shows a paged list of challenges with pull-to-refresh and load-more. SmartRefreshLayoutHelper
 * joins the refresh layout, the list and its adapter. Each page request goes to the presenter, and
 * the presenter hands results back through onGetChallengeListSuccess. Tapping a child view in a
 * row opens ChallengeSpecAct for that challenge.
 */
package com.rensano.msh.ui.activit.challenge

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.android.commonui.baseui.BaseActivity
import com.android.commonui.weight.Title
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.rensano.msh.R
import com.rensano.msh.presenter.ChallengeListPresenter
import com.rensano.msh.ui.activit.challenge.adapter.ChallengeListAdapter
import com.rensano.msh.utils.SmartRefreshLayoutHelper
import com.jaldador.netword.bean.ChallengeListInfo

class ChallengeListAct : BaseActivity<ChallengeListPresenter>() {
    @BindView(R.id.title)
    lateinit var title: Title

    @BindView(R.id.smart)
    lateinit var smart: SmartRefreshLayout

    @BindView(R.id.rv_list)
    lateinit var rvList: RecyclerView
    override fun setContentView(): Int {
        return R.layout.activity_challenge_list
    }

    override fun initPresenter() {
        mPresenter = ChallengeListPresenter(this)

    }

    override fun initView() {
        super.initView()

        title.setTitleTextContent("房间列表")

        rvList.layoutManager = LinearLayoutManager(this)

        val adapter = ChallengeListAdapter()

        // Only child-view clicks fire this, not whole-row taps. The item's id goes under the "id"
        // extra, which ChallengeSpecAct reads with a default of 0.
        adapter.setOnItemChildClickListener { _, _, position ->
            val intent = Intent(this, ChallengeSpecAct::class.java)
            intent.putExtra("id", adapter.getItem(position).id)
            startActivity(intent)
        }

        // Refresh and load-more both take this path. The page number comes from the helper's state
        // for smart, so the presenter never tracks paging itself.
        SmartRefreshLayoutHelper.assemble(smart, rvList, adapter) {
            mPresenter.getChallengeList(SmartRefreshLayoutHelper.getPage(smart))
        }
    }

    /**
     * Presenter callback for one fetched page, passed to the same smart instance that assemble
     * bound.
     */
    fun onGetChallengeListSuccess(data: MutableList<ChallengeListInfo>) {
        SmartRefreshLayoutHelper.onSuccess(smart, data)
    }
}
