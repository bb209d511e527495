/*
 * Loads one challenge's detail and sends the join and protect requests for ChallengeSpecAct. The
 * detail request builds its full URL from RetrofitUtils.baseUrl, a fixed path and the id. Before
 * onGetDataSuccess sees the result, the challenge's type is copied onto each entry of its list.
 * Every call is registered with mRxManage, and every onDefeated is empty, so failures change
 * nothing on screen.
 */
package com.rensano.msh.presenter

import com.android.commonui.baseui.BaseActivityPresenter
import com.rensano.msh.ui.activit.challenge.ChallengeSpecAct
import com.jaldador.netword.Data
import com.jaldador.netword.bean.ChallengeDetail
import com.jaldador.netword.modules.RetrofitUtils
import com.jaldador.netword.queries.CustomObserver
import rx.android.schedulers.AndroidSchedulers

class ChallengeSpecPresenter(activity: ChallengeSpecAct?) :
    BaseActivityPresenter<ChallengeSpecAct>(activity) {
    /**
     * The id goes into the path, not into a query map. For id 42 the request goes to baseUrl +
     * "user/challenge/detail/42".
     */
    fun getChallengeSpec(id: Int) {
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().getChallengeSpec(RetrofitUtils.baseUrl + "user/challenge/detail/$id"))
                .subscribe(object : CustomObserver<Data<ChallengeDetail>>() {
                    override fun onCustomNext(data: Data<ChallengeDetail>) {
                        val result = data.data
                        // 每条记录沿用挑战的类型
                        for (userInfo in result.list) {
                            userInfo.type = result.type
                        }
                        mActivity.onGetDataSuccess(result)
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    /**
     * The id is sent under the key "challenge_id". On success the activity shows a toast and then
     * calls showProp, the same order as posting a challenge in ChallengePresenter.
     */
    fun joinChallenge(challengeId:Int){
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().joinChallenge(mapOf("challenge_id" to challengeId)))
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mActivity.showToast("参与成功")
                        mActivity.showProp()
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    fun useProtect(){
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().useProtect())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mActivity.showToast("启用成功")
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }
}
