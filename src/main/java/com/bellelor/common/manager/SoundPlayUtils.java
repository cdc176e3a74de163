/*
 * Plays short sounds through one shared SoundPool and keeps two on/off switches, one for
 * background sounds and one for effects, persisted under "sound1" and "sound2". init reads the
 * switches only on its first call but loads the six raw sounds on every call. play ignores both
 * switches, while playBackgroud and playEffect each return early when theirs is off. The start and
 * stop methods write to storage only when the switch actually changes.
 */
package com.bellelor.common.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.bellelor.common.tools.SharedPrefsUtil;
import com.bellelor.zhuawawa.R;

public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils;
    /**
     * Up to 10 sounds can play at once on the music stream.
     */
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
    static Context mContext;
    public static boolean isPlayBackground = true;
    public static boolean isPlayEffect = true;
    /**
     * Starts as the id of SoundEnume.up, which is 5.
     */
    public static int backgroundSoundId = SoundEnume.up.getId();

    /**
     * 初始化声音
     */
    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
            isPlayBackground = SharedPrefsUtil.getValue("sound1", true);
            isPlayEffect = SharedPrefsUtil.getValue("sound2", true);
        }
        // The context is replaced on every call; load is asynchronous, so a sound played right
        // after init may not be ready yet.
        mContext = context;
        // The loads run in the order of SoundEnume ids 1 to 6; the ids that load returns are
        // discarded, and callers pass raw ids to play.
        mSoundPlayer.load(mContext, R.raw.yes, 1);
        mSoundPlayer.load(mContext, R.raw.shibai, 1);
        mSoundPlayer.load(mContext, R.raw.dalizhua, 1);
        mSoundPlayer.load(mContext, R.raw.time, 1);
        mSoundPlayer.load(mContext, R.raw.up, 1);
        mSoundPlayer.load(mContext, R.raw.xiazhua, 1);
        return soundPlayUtils;
    }

    /**
     * Plays regardless of either switch.
     */
    public static void play(int soundID) {
        mSoundPlayer.play(soundID,
                1, // 左耳道音量【0~1】
                1, // 右耳道音量【0~1】
                0, // 播放优先级【0表示最低优先级】
                0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                1);// 播放速度【1是正常，范围从0~2】
    }

    public static void playBackgroud(int soundID) {
        if (!isPlayBackground) {
            return;
        }
        // Stored before playing, yet nothing here reads it back.
        backgroundSoundId = soundID;
        mSoundPlayer.play(soundID,
                1, // 左耳道音量【0~1】
                1, // 右耳道音量【0~1】
                0, // 播放优先级【0表示最低优先级】
                0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                1);// 播放速度【1是正常，范围从0~2】
    }

    /**
     * Only flips the switch off and saves it; no playing stream is stopped, because the stream ids
     * returned by play are not kept.
     */
    public static void stopBackground() {
        if (isPlayBackground) {
            isPlayBackground = false;
            SharedPrefsUtil.putValue("sound1", isPlayBackground);
        }
    }


    public static void startBackground() {
        if (!isPlayBackground) {
            isPlayBackground = true;
            SharedPrefsUtil.putValue("sound1", isPlayBackground);
        }
    }


    /**
     * Returns without playing when effects are switched off; otherwise plays like play does.
     */
    public static void playEffect(int soundID) {
        if (!isPlayEffect) {
            return;
        }
        mSoundPlayer.play(soundID,
                1, // 左耳道音量【0~1】
                1, // 右耳道音量【0~1】
                0, // 播放优先级【0表示最低优先级】
                0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                1);// 播放速度【1是正常，范围从0~2】
    }

    public static void stopEffect() {
        if (isPlayEffect) {
            isPlayEffect = false;
            SharedPrefsUtil.putValue("sound2", isPlayEffect);
        }
    }

    public static void startEffect() {
        if (!isPlayEffect) {
            isPlayEffect = true;
            SharedPrefsUtil.putValue("sound2", isPlayEffect);
        }
    }

    public enum SoundEnume {
        yes(1, "yes"),
        shibai(2, "shibai"),
        dalizhua(3, "dalizhua"),
        time(4, "time"),
        up(5, "up"),
        xiazhua(6, "xiazhua");

        private int id;
        private String value;

        SoundEnume(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Linear search over the six constants; an unknown id such as 7 returns null.
         */
        public static String getValueById(int id) {
            for (SoundEnume en : SoundEnume.values()) {
                if (en.id == id) {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public int getId() {
            return id;
        }

    }


}
