/*
 * Binds PersonFragment to the base fragment presenter and adds no requests of its own.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.PersonFragment;

public class PersonFragmentPre extends BaseFragmentPresenter<PersonFragment> {
    public PersonFragmentPre(PersonFragment mView) {
        super(mView);
    }
}
