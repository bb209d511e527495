/*
 * Every filter is a RadioGroup that is read and written by child index rather than by button id,
 * so the saved values are plain ints. initViews restores each group from filterMap. Confirm reads
 * the checked index of every group in a fixed order, hands the five ints to the host fragment and
 * closes the sheet. Both initViews and the button listeners use the group fields that createView
 * fills in, so createView has to have run first.
 */
package com.rensano.msh.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.android.commonui.baseui.BaseDialogFragment;
import com.rensano.msh.R;

import java.util.Map;

/**
 * Room filter sheet of the home screen: one choice per radio group (multiple, VIP level, device
 * type, award, device status), each reported as the position of the checked button, 0 being "all".
 * Confirm hands the positions to HomeFragment.filterSave; reset checks "all" everywhere.
 */
public class GameFilterDialogFragment extends BaseDialogFragment {

    /**
     * Set only by the two-argument constructor; confirm passes the chosen positions to it.
     */
    private HomeFragment homeFragment;
    /**
     * The positions saved last time (keys as HomeFragment.filterSave writes them); empty at first.
     */
    private Map<String, Integer> filterMap;

    private RadioGroup rgpRoomMultiple;
    private RadioGroup rgpVipLevel;
    private RadioGroup rgpDeviceType;
    private RadioGroup rgpRoomAward;
    private RadioGroup rgpDeviceStatus;

    public GameFilterDialogFragment() {
    }

    public GameFilterDialogFragment(HomeFragment homeFragment, Map<String, Integer> filterMap) {
        this.homeFragment = homeFragment;
        this.filterMap = filterMap;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game_filter, null);
        rgpRoomMultiple = view.findViewById(R.id.rgp_room_multiple);
        rgpVipLevel = view.findViewById(R.id.rgp_vip_level);
        rgpDeviceType = view.findViewById(R.id.rgp_device_type);
        rgpRoomAward = view.findViewById(R.id.rgp_room_award);
        rgpDeviceStatus = view.findViewById(R.id.rgp_device_status);
        view.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            check(rgpRoomMultiple, 0);
            check(rgpVipLevel, 0);
            check(rgpDeviceType, 0);
            check(rgpRoomAward, 0);
            check(rgpDeviceStatus, 0);
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            homeFragment.filterSave(position(rgpRoomMultiple), position(rgpVipLevel), position(rgpDeviceType),
                    position(rgpRoomAward), position(rgpDeviceStatus));
            dismiss();
        });
        return view;
    }

    @Override
    protected void initViews() {
        check(rgpRoomMultiple, saved("multiple"));
        check(rgpVipLevel, saved("vip_level"));
        check(rgpDeviceType, saved("device_type"));
        check(rgpRoomAward, saved("room_award"));
        check(rgpDeviceStatus, saved("device_status"));
    }

    private int saved(String key) {
        // A null map and a missing key both give 0, so on the first opening each group checks its
        // first button.
        Integer position = filterMap == null ? null : filterMap.get(key);
        return position == null ? 0 : position;
    }

    private static void check(RadioGroup group, int position) {
        // RadioGroup.check takes a view id, so the index is turned into the id of the child at
        // that index; position 2 checks the third child.
        group.check(group.getChildAt(position).getId());
    }

    private static int position(RadioGroup group) {
        // Does the reverse of check, turning the checked id back into a child index. With nothing
        // checked, getCheckedRadioButtonId gives -1, findViewById finds no view and indexOfChild
        // returns -1.
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }
}
