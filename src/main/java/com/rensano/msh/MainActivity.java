/*
 * Builds all five tab fragments at start, adds them hidden in one transaction, and then shows one
 * at a time by index. The radio group drives switching: the position of the checked button is used
 * as the tab index, so the nav bar's child order must match the TAB_ constants. Bus events move to
 * the recharge tab or pass the socket's client id to the presenter.
 */
package com.rensano.msh;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.common_utils.socket.event.BindClientEvent;
import com.android.commonui.baseui.BaseActivity;
import com.rensano.msh.event.JumpRechargeBus;
import com.rensano.msh.presenter.MainPresenter;
import com.rensano.msh.ui.fragment.ChallengeFragment;
import com.rensano.msh.ui.fragment.HomeFragment;
import com.rensano.msh.ui.fragment.PHFragment;
import com.rensano.msh.ui.fragment.PersonFragment;
import com.rensano.msh.ui.fragment.RechargeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen, reached once logged in: the five top-level tabs (home, challenge, rankings,
 * recharge, me), switched by hide/show from the nav bar.
 */
public class MainActivity extends BaseActivity<MainPresenter> {

    public static final int TAB_HOME = 0;
    public static final int TAB_CHALLENGE = 1;
    public static final int TAB_RANK = 2;
    public static final int TAB_RECHARGE = 3;
    public static final int TAB_PERSON = 4;

    private RadioGroup nav;
    private final Fragment[] tabs = new Fragment[5];
    /**
     * -1 until the first switch, so showTab has nothing to hide the first time.
     */
    private int current = -1;

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        nav = findViewById(R.id.nav);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = createTab(i);
            // Tagged with the index as text, e.g. "3" for the recharge tab.
            transaction.add(R.id.home_activity_frag_container, tabs[i], String.valueOf(i)).hide(tabs[i]);
        }
        // commitNow applies the adds at once, so the fragments are attached before selectTab below
        // leads to showTab.
        transaction.commitNow();
        // findViewById then indexOfChild turns the checked id into a position; the listener runs
        // when check changes the selection.
        nav.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        selectTab(TAB_HOME);
    }

    public void selectTab(int index) {
        // Switches by checking the button rather than calling showTab, so the nav bar and the
        // visible fragment stay in step.
        nav.check(nav.getChildAt(index).getId());
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_CHALLENGE:
                return new ChallengeFragment();
            case TAB_RANK:
                return new PHFragment();
            case TAB_RECHARGE:
                return new RechargeFragment();
            case TAB_PERSON:
                return new PersonFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        // Skips an empty transaction when the same tab is asked for again.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        transaction.show(tabs[index]).commitNow();
        current = index;
    }

    /**
     * Brings the recharge tab to the front; RechargeFragment picks its own child tab from the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpRecharge(JumpRechargeBus bus) {
        selectTab(TAB_RECHARGE);
    }

    /**
     * Registers the game socket's client id with the server once the socket is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindClient(BindClientEvent event) {
        mPresenter.onBindClientId(event.getClient_id());
    }
}
