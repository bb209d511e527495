package com.rensano.msh.presenter

import com.android.commonui.baseui.BaseActivityPresenter
import com.rensano.msh.App
import com.rensano.msh.ui.activit.challenge.ChallengeListAct
import com.rensano.msh.utils.SmartRefreshLayoutHelper
import com.jaldador.netword.Data
import com.jaldador.netword.bean.ChallengeListDto
import com.jaldador.netword.modules.RetrofitUtils
import com.jaldador.netword.queries.CustomObserver

/**
 * Loads challenge lists page by page for ChallengeListAct.
 */
class ChallengeListPresenter(activity: ChallengeListAct?) :
    BaseActivityPresenter<ChallengeListAct>(activity) {
    /**
     * The request sends the page number plus App.app.isUp as "isup"; a failure ends the refresh or
     * load-more, so the same page can be asked for again.
     */
    fun getChallengeList(page:Int){
        mRxManage.add(
            addThreadMode(
                RetrofitUtils.getInstance()
                    .getChallengeList(mapOf("page" to page,"isup" to App.app.isUp))
            )
                .subscribe(object : CustomObserver<Data<ChallengeListDto>>() {
                    override fun onCustomNext(data: Data<ChallengeListDto>) {
                        // Passes the inner list, two levels down the response, and does not guard
                        // against a null body.
                        mActivity.onGetChallengeListSuccess(data.data.data)
                    }

                    override fun onDefeated(msg: String) {
                        SmartRefreshLayoutHelper.onFail(mActivity.smart)
                    }
                })
        )
    }
}
