/*
 * Runs the prop actions of MyPropAct: putting a lock or a viewing ban on a room, turning on
 * protection, and loading the prop list. Every request is observed on the Android main thread and
 * registered with mRxManage. After each successful use, the list is loaded again so the counts
 * shown stay current. The two room props reload through the activity's getPropList, and protection
 * reloads through this presenter's own getPropList. All failures are ignored.
 */
package com.rensano.msh.presenter

import com.android.commonui.baseui.BaseActivityPresenter
import com.rensano.msh.ui.activit.person.MyPropAct
import com.jaldador.netword.Data
import com.jaldador.netword.bean.MyProp
import com.jaldador.netword.modules.RetrofitUtils
import com.jaldador.netword.queries.CustomObserver
import rx.android.schedulers.AndroidSchedulers

class MyPropPresenter(activity: MyPropAct) : BaseActivityPresenter<MyPropAct>(activity) {
    /**
     * room_id is sent under the key "room_id". The reload after success goes through
     * mActivity.getPropList rather than calling this presenter's method directly.
     */
    fun useLock(room_id: Int) {
        mRxManage.add(
            addThreadMode(
                RetrofitUtils.getInstance()
                    .useLock(mapOf("room_id" to room_id))
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mActivity.showToast("使用成功")
                        mActivity.getPropList()
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    /**
     * As useLock, the list is reloaded after success so the used prop's count updates.
     */
    fun forbidLook(room_id: Int) {
        mRxManage.add(
            addThreadMode(
                RetrofitUtils.getInstance()
                    .forbidLook(mapOf("room_id" to room_id))
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mActivity.showToast("使用成功")
                        mActivity.getPropList()
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    /**
     * A null payload is skipped, so the activity keeps the list it already shows. mActivity is
     * also reached with a safe call.
     */
    fun getPropList() {
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().getPropList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<List<MyProp>>>() {
                    override fun onCustomNext(data: Data<List<MyProp>>) {
                        data.data?.let {
                            mActivity?.dealData(it)
                        }
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }

    /**
     * Unlike the two room props, this method reloads by calling the presenter's own getPropList
     * after the toast.
     */
    fun useProtect() {
        mRxManage.add(
            addThreadMode(RetrofitUtils.getInstance().useProtect())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomObserver<Data<Any>>() {
                    override fun onCustomNext(data: Data<Any>) {
                        mActivity.showToast("启用成功")
                        getPropList()
                    }

                    override fun onDefeated(msg: String) {

                    }
                })
        )
    }
}
