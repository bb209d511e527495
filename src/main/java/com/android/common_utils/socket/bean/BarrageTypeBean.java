/*
 * Pairs an integer type with a BarrageEvent in a plain mutable holder; the constructor sets both
 * and the setters replace them without checks.
 */
package com.android.common_utils.socket.bean;

public class BarrageTypeBean {
    private int type;
    private BarrageEvent barrage;

    public BarrageTypeBean(int type, BarrageEvent barrage) {
        this.type = type;
        this.barrage = barrage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BarrageEvent getBarrage() {
        return barrage;
    }

    public void setBarrage(BarrageEvent barrage) {
        this.barrage = barrage;
    }
}
