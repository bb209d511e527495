/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves.
 * Only the interface that activities and dialogs implement to state their design size:
 * the base dimension (width or height) and its size in dp.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /**
     * @return true if the design size is measured along the screen width, false for the height
     */
    boolean isBaseOnWidth();

    /**
     * @return the design size, in dp, of the dimension chosen by isBaseOnWidth
     */
    float getSizeInDp();
}
