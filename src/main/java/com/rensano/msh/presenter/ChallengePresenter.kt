/*
 * Sends the challenge screen's network requests and hands the results back to the
 * ChallengeFragment the presenter was built with. Each method wraps a RetrofitUtils call in
 * addThreadMode, subscribes a CustomObserver and registers the subscription with mRxManage. On
 * success, onCustomNext calls a fragment method. On failure, onDefeated does nothing, so a failed
 * call leaves the fragment as it was.
 */
package com.rensano.msh.presenter

import com.android.commonui.baseui.BaseFragmentPresenter
import com.rensano.msh.ui.fragment.ChallengeFragment
import com.jaldador.netword.Data
import com.jaldador.netword.bean.ChallengeInfo
import com.jaldador.netword.modules.RetrofitUtils
import com.jaldador.netword.queries.CustomObserver
import rx.android.schedulers.AndroidSchedulers

class ChallengePresenter(fragment: ChallengeFragment) : BaseFragmentPresenter<ChallengeFragment>(fragment) {
    fun getChallengeInfo() {
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().getChallengeInfo())
                .subscribe(object : CustomObserver<Data<ChallengeInfo>>() {
                    override fun onCustomNext(data: Data<ChallengeInfo>) {
                        mFragment.getChallengeInfoResult(data.data)
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    /**
     * The map is sent exactly as given. After a successful post, the fragment shows a toast and
     * then calls showProp.
     */
    fun postChallenge(map: Map<String, Any>){
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().postChallenge(map))
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mFragment.showToast("发布成功")
                        mFragment.showProp()
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    /**
     * Unlike the other two methods, this one adds an explicit
     * observeOn(AndroidSchedulers.mainThread()), so the success callback runs on the Android main
     * thread.
     */
    fun useProtect(){
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().useProtect())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mFragment.showToast("启用成功")
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }
}
