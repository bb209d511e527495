/*
 * Asks the server for VIP level data and passes any non-null result to VipLevelAct's dealData on
 * the main thread. Failures are ignored, and the request is registered with mRxManage.
 */
package com.rensano.msh.presenter

import com.android.commonui.baseui.BaseActivityPresenter
import com.rensano.msh.ui.activit.person.VipLevelAct
import com.jaldador.netword.Data
import com.jaldador.netword.bean.VipLevelBean
import com.jaldador.netword.modules.RetrofitUtils
import com.jaldador.netword.queries.CustomObserver
import rx.android.schedulers.AndroidSchedulers

class VipLevelPresenter(activity: VipLevelAct?) : BaseActivityPresenter<VipLevelAct>(activity) {
    /**
     * A null level leaves the "level" key out and sends an empty map. Otherwise the string is sent
     * under "level" unchanged.
     */
    fun getVipLevel(level : String?){
        val map = mutableMapOf<String,Any>()
        if(level != null){
            map["level"] = level
        }
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().getVipLevel(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<VipLevelBean>>() {
                    // Both the response and its payload may be null here, and either case skips
                    // dealData.
                    override fun onCustomNext(data: Data<VipLevelBean>?) {
                        data?.data?.let {
                            mActivity?.dealData(it)
                        }
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }
}
