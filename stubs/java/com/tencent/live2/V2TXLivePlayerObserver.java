/*
 * Stand-in for Tencent's live SDK (com.tencent.live2), which no registry here serves in a usable
 * form. Player callbacks, all optional; they run on the main thread.
 */
package com.tencent.live2;

import android.graphics.Bitmap;

public abstract class V2TXLivePlayerObserver {

    /** A snapshot asked for with V2TXLivePlayer.snapshot() is ready. */
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
    }
}
