/*
 * Dialog with two tabs, recharge and points exchange, whose fragments share one container.
 * initViews adds both child fragments once, showing recharge and hiding exchange. Tab clicks call
 * showLine, which restyles the tab headers and swaps which fragment is visible using show and
 * hide. Because the fragments are never removed, each keeps its view and state. Through
 * CustomAdapt, AndroidAutoSize lays the dialog out against a 750dp-wide design.
 */
package com.yp.arcadegame.weight;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.commonui.baseui.BaseDialogFragment;
import com.yp.arcadegame.ArcRechargeListFragment;
import com.yp.arcadegame.R;

import me.jessyan.autosize.internal.CustomAdapt;

public class ArcRechargeDialog extends BaseDialogFragment implements CustomAdapt {

    LinearLayout linDh;
    LinearLayout linRecharge;
    /**
     * Both fragment fields are set in initViews, and showLine needs both of them.
     */
    ArcRechargeListFragment rechargeFragment;
    ArcJFDHFragment arcJFDHFragment;

    @Override
    protected View createView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_arc_recharge, null);
        linDh = inflate.findViewById(R.id.lin_dh);
        linRecharge = inflate.findViewById(R.id.lin_recharge);
        linRecharge.setOnClickListener(view -> showLine(1));
        linDh.setOnClickListener(view -> showLine(2));
        return inflate;
    }

    @Override
    protected void initViews() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        rechargeFragment = ArcRechargeListFragment.getInstance(0);
        transaction.add(R.id.fragment, rechargeFragment);

        arcJFDHFragment = new ArcJFDHFragment();
        // Both fragments go into the same container, so only the show and hide calls decide which
        // one is visible.
        transaction.add(R.id.fragment, arcJFDHFragment);

        transaction.show(rechargeFragment);
        transaction.hide(arcJFDHFragment);
        transaction.commit();
    }


    /**
     * The value 1 selects recharge, and any other value shows the exchange fragment. Header
     * styling checks for exactly 2, so a value of 3 would show exchange with neither header
     * highlighted. Each tab layout must hold an underline view at child 0 and a TextView at child
     * 1, or the cast fails.
     */
    private void showLine(int i) {
        View rechargeLine = linRecharge.getChildAt(0);
        TextView rechargeText = (TextView) linRecharge.getChildAt(1);

        View dhLine = linDh.getChildAt(0);
        TextView dhText = (TextView) linDh.getChildAt(1);

        rechargeLine.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
        dhLine.setVisibility(i == 2 ? View.VISIBLE : View.INVISIBLE);

        // The active tab's text turns #FF5F64FF and the other tab's text turns black.
        rechargeText.setTextColor(i == 1 ? Color.parseColor("#FF5F64FF") : Color.BLACK);
        dhText.setTextColor(i == 2 ? Color.parseColor("#FF5F64FF") : Color.BLACK);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (i == 1) {
            transaction.show(rechargeFragment);
            transaction.hide(arcJFDHFragment);
        } else {
            transaction.show(arcJFDHFragment);
            transaction.hide(rechargeFragment);
        }
        transaction.commit();
    }

    /**
     * Together with isBaseOnWidth returning true, this makes AndroidAutoSize scale layouts as if
     * the screen were 750dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 750.0f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
