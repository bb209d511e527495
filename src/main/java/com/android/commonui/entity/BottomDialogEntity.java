package com.android.commonui.entity;

/**
 * One choice of a bottom list or a wheel picker: an id and the name shown.
 */
public class BottomDialogEntity {

    private String id;
    private String name;

    public BottomDialogEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name, so any view that shows items through toString displays it.
     */
    @Override
    public String toString() {
        return name;
    }
}
