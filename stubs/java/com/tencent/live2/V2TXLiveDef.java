/*
 * Stand-in for Tencent's live SDK (com.tencent.live2), which no registry here serves in a usable
 * form (the served SDK is native-only and lacks these calls). Holds the player's value types.
 */
package com.tencent.live2;

public class V2TXLiveDef {

    private V2TXLiveDef() {
    }

    /** How the video fills the render view. */
    public enum V2TXLiveFillMode {
        /** Stretches the video to the view's size. */
        V2TXLiveFillModeScaleFill
    }
}
