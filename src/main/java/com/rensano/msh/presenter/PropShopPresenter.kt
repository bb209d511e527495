/*
 * Loads the prop shop and submits exchanges for PropShopAct. Both requests are observed on the
 * main thread and registered with mRxManage. A successful exchange shows a toast, tells the
 * activity through propCommitSuccess and then loads the shop again so the displayed data is
 * refreshed.
 */
package com.rensano.msh.presenter

import com.android.commonui.baseui.BaseActivityPresenter
import com.rensano.msh.ui.activit.person.PropShopAct
import com.jaldador.netword.Data
import com.jaldador.netword.bean.PropShop
import com.jaldador.netword.modules.RetrofitUtils
import com.jaldador.netword.queries.CustomObserver
import rx.android.schedulers.AndroidSchedulers

class PropShopPresenter(activity: PropShopAct) : BaseActivityPresenter<PropShopAct>(activity) {
    fun getPropShopList() {
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().getPropShopList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<PropShop>>() {
                    override fun onCustomNext(data: Data<PropShop>) {
                        // A null payload is skipped, and the activity keeps what it already shows.
                        data.data?.let {
                         mActivity.dealData(it)
                        }
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    fun propCommit(map: Map<String, Any>) {
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().propCommit(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<Any>>() {
                    // Unlike getPropShopList, a failed exchange is shown to the user: the msg
                    // given by CustomObserver is toasted as it is.
                    override fun onDefeated(msg: String) {
                        mActivity.showToast(msg)
                    }

                    override fun onCustomNext(data: Data<Any>) {
                        mActivity.showToast("兑换成功")
                        mActivity.propCommitSuccess()
                        getPropShopList()
                    }
                })
        )
    }
}
