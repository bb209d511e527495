/*
 * Plays the game's four short sound effects from one SoundPool, gated by the static
 * TBJGameAct.AudioLocationFlag. The constructor loads the sounds and playSound plays one by
 * number. playPrizeSound and stopPrizeSound start and pause a looping prize sound. onDestroy frees
 * the pool, and the object must not be used after it.
 */
package com.rensano.msh.ui.tbjgame.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import com.rensano.msh.R;
import com.rensano.msh.ui.tbjgame.TBJGameAct;

/**
 * @描述:拖被窖游戏中的音效调用
 */
public class MediaUtils {
    SoundPool soundPool;
    private int soundId1, soundId2, soundId3, soundId4;//音效id

    public MediaUtils(Context context) {
        //创建SoundPool实例,设置最大同时播放6个音效
        soundPool = new SoundPool.Builder().setMaxStreams(6).build();
        //加载 音效文件 到SoundPool
        soundId1 = soundPool.load(context, R.raw.a1, 1);
        // SoundPool loads asynchronously, so a play right after construction may be silent until
        // loading has finished.
        soundId2 = soundPool.load(context, R.raw.a2, 1);
        soundId3 = soundPool.load(context, R.raw.a3, 1);
        soundId4 = soundPool.load(context, R.raw.a4, 1);
    }

    //播放音效
    public void playSound(Context context, int i) {
        if (!TBJGameAct.AudioLocationFlag) {
            return;
        }
        // Numbers outside 1 to 4 leave the id at 0.
        int soundID = 0;
        if (i == 1) {
            soundID = soundId1;
        } else if (i == 2) {
            soundID = soundId2;
        } else if (i == 3) {
            soundID = soundId3;
        } else if (i == 4) {
            soundID = soundId4;
        }
        //播放音效,参数:
        // id-声音到播放标识
        // volumeLeft-volumeRight:左/右声道音量
        // priority-流优先级。值越大，优先级越高
        // loop- 重复播放标志。0为单声，-1为无限循环，其他正数为播放的次数。
        // rate-播放速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
        soundPool.play(soundID, 1, 1, 1, 0, 1.0f);
    }

    boolean isLoopPlay = false;

    public void playPrizeSound() {
        if (!TBJGameAct.AudioLocationFlag) {
            return;
        }
        // The flag stops a second loop of sound 2 from stacking on a running one; a loop value of
        // -1 repeats until the stream is paused.
        if (!isLoopPlay) {
            soundPool.play(soundId2, 1, 1, 1, -1, 1.0f);
        }
        isLoopPlay = true;
    }

    public void stopPrizeSound() {
        if (!TBJGameAct.AudioLocationFlag) {
            return;
        }
        isLoopPlay = false;
        // autoPause pauses every active stream in the pool, so one-shot effects stop as well as
        // the prize loop.
        soundPool.autoPause();
        Log.i("TAG", "-----------------暂停播放--------------------");
    }

    public void onDestroy() {
        //释放音效资源,多个资源也只要执行一次这个方法就好了
        soundPool.autoPause();
        soundPool.unload(soundId1);
        soundPool.unload(soundId2);
        soundPool.unload(soundId3);
        soundPool.unload(soundId4);
        soundPool.release();
    }

}
