/*
 * Maps a level index to an icon resource, with a small and a large variant. Levels 0 to 7 pick
 * icons 01 to 08 in order, and any other value, negative or above 7, falls back to icon 01.
 */
package com.android.commonui.utils

import com.android.commonui.R

/**
 * @Description: 等级图标
 */
object LevelUtils {
    /**
     * For example, level 3 gives icon_level_04, while level 8 or -1 gives icon_level_01, the same
     * icon as level 0.
     */
    fun getLevelIcon(level: Int): Int {
        return when (level) {
            0 -> R.mipmap.icon_level_01
            1 -> R.mipmap.icon_level_02
            2 -> R.mipmap.icon_level_03
            3 -> R.mipmap.icon_level_04
            4 -> R.mipmap.icon_level_05
            5 -> R.mipmap.icon_level_06
            6 -> R.mipmap.icon_level_07
            7 -> R.mipmap.icon_level_08
            else -> R.mipmap.icon_level_01
        }
    }

    fun getLevelBigIcon(level: Int): Int {
        return when (level) {
            0 -> R.mipmap.icon_level_big_01
            1 -> R.mipmap.icon_level_big_02
            2 -> R.mipmap.icon_level_big_03
            3 -> R.mipmap.icon_level_big_04
            4 -> R.mipmap.icon_level_big_05
            5 -> R.mipmap.icon_level_big_06
            6 -> R.mipmap.icon_level_big_07
            7 -> R.mipmap.icon_level_big_08
            else -> R.mipmap.icon_level_big_01
        }
    }
}
