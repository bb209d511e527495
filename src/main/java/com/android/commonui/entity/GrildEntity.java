/*
 * Serializable item holding a title, a class name string, a resource id and an action type, plus
 * an optional URL and a tab click listener name added through chained setters.
 */
package com.android.commonui.entity;

import java.io.Serializable;

public class GrildEntity implements Serializable {
    private String title;
    private String ClassName;
    private int resId;
    /**
     * Stays -1 unless the four-argument constructor or setActType supplies a value, so -1 marks an
     * item without an action type.
     */
    private int actType = -1;

    public GrildEntity(String title, String className, int resId) {
        this.title = title;
        ClassName = className;
        this.resId = resId;
    }

    private String url;

    /**
     * Returns this so it can follow a constructor directly, e.g. new GrildEntity(t, c,
     * r).setUrl(u).
     */
    public GrildEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    private String tabClickListener;

    /**
     * Also returns this for chaining; the value is stored as a plain string, not a listener
     * object.
     */
    public GrildEntity setTabClickListener(String tabClickListener) {
        this.tabClickListener = tabClickListener;
        return this;
    }

    public String getTabClickListener() {
        return tabClickListener;
    }


    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public GrildEntity(String title, String className, int resId, int actType) {

        this.title = title;
        ClassName = className;
        this.resId = resId;
        this.actType = actType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
