/*
 * Plays four short sound clips through one SoundPool that allows up to six streams at a time. The
 * constructor loads all four clips. playSound plays one clip once, chosen by index. playPrizeSound
 * starts clip two on an endless loop, and stopPrizeSound ends it. onDestroy unloads the clips and
 * releases the pool, so it must be the last call on an instance.
 */
package com.yp.arcadegame.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import com.android.commonui.R;

public class ArcMediaUtils {
    SoundPool soundPool;
    /**
     * Guards against starting a second looping stream of clip two while one is already playing.
     */
    boolean isLoopPlay = false;
    private int soundId1;
    private int soundId2;
    private int soundId3;
    private int soundId4;

    public ArcMediaUtils(Context context) {
        // SoundPool.load is asynchronous, so a play call made before loading finishes produces no
        // sound.
        soundPool = new SoundPool.Builder().setMaxStreams(6).build();
        soundId1 = soundPool.load(context, R.raw.a1, 1);
        soundId2 = soundPool.load(context, R.raw.a2, 1);
        soundId3 = soundPool.load(context, R.raw.a3, 1);
        soundId4 = soundPool.load(context, R.raw.a4, 1);
    }

    /**
     * soundIndex picks clip 1 to 4; any other value leaves soundId at 0, which matches no loaded
     * sound, so nothing plays.
     */
    public void playSound(Context context, int soundIndex){
        int soundId = 0;
        if(soundIndex==1){
            soundId = soundId1;
        }else if(soundIndex==2){
            soundId = soundId2;
        }else if(soundIndex==3){
            soundId = soundId3;
        }else if(soundIndex==4){
            soundId = soundId4;
        }
        // A loop value of 0 plays the clip once, at full volume on both channels and normal rate.
        soundPool.play(soundId, 1, 1, 1, 0, 1f);
    }



    public void playPrizeSound(){
        if(!isLoopPlay) {
            // A loop value of -1 repeats the clip until it is paused or stopped.
            soundPool.play(soundId2, 1, 1, 1, -1, 1f);
        }
        isLoopPlay = true;
    }

    public void stopPrizeSound(){
        isLoopPlay = false;
        // autoPause pauses every active stream, not just the prize loop, so clips started by
        // playSound are also cut off.
        soundPool.autoPause();
        Log.i("TAG","-----------------暂停播放--------------------");
    }


    public void onDestroy() {
        soundPool.autoPause();
        soundPool.unload(soundId1);
        soundPool.unload(soundId2);
        soundPool.unload(soundId3);
        soundPool.unload(soundId4);
        soundPool.release();
    }

}
