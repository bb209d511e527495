/*
 * Ties JCAct to BaseActivityPresenter without adding any requests, so everything it offers comes
 * from the base class.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.JCAct;

public class IntegralConverPresenter extends BaseActivityPresenter<JCAct> {
    public IntegralConverPresenter(JCAct mActivity) {
        super(mActivity);
    }
}
