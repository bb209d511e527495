/*
 * Serializable holder that wraps a list of GrildEntity items so the whole list can travel as one
 * object.
 */
package com.android.commonui.entity;

import java.io.Serializable;
import java.util.List;

public class DataEntity implements Serializable {
    List<GrildEntity> list;


    public DataEntity(List<GrildEntity> list) {
        this.list = list;
    }

    public List<GrildEntity> getList() {
        return list;
    }

    public void setList(List<GrildEntity> list) {
        this.list = list;
    }


}
