package com.rensano.msh.event;

/**
 * Asks the app to show the recharge page. childIndex picks the recharge tab: 0 gold, 1 diamond,
 * 2 integral (RechargeFragment ignores an index it has no tab for). index is the first argument
 * of the two-argument form (PersonFragment sends 3); the one-argument form leaves it at 0.
 */
public class JumpRechargeBus {
    private int index;
    private int childIndex;

    /**
     * The one-argument form leaves index at 0 and only picks the recharge tab.
     */
    public JumpRechargeBus(int childIndex) {
        this.childIndex = childIndex;
    }

    /**
     * Arguments are index then childIndex, so new JumpRechargeBus(3, 1) means index 3 with the
     * diamond tab.
     */
    public JumpRechargeBus(int index, int childIndex) {
        this.index = index;
        this.childIndex = childIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }
}
