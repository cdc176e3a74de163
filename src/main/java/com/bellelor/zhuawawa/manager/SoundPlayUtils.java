/*
 * Plays short sounds through one shared SoundPool and keeps two on/off switches, one for
 * background sounds and one for effects. The switches are read from and written back through
 * SharedPrefsUtil under the keys sound1 and sound2. init must run first so the six raw clips are
 * loaded. The play methods take a SoundPool sound id: play ignores both switches, while
 * playBackgroud and playEffect each check their own.
 */
package com.bellelor.zhuawawa.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.bellelor.zhuawawa.R;
import com.bellelor.common.tools.SharedPrefsUtil;

public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils = null;
    static Context mContext;
    /**
     * Created at class load with up to 10 simultaneous streams on the music stream type. The third
     * argument is the source quality.
     */
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

    public static boolean isPlayBackground = true;
    /**
     * Starts as the id of the up clip (5) and is replaced each time playBackgroud actually plays.
     */
    public static int backgroundSoundId = SoundEnume.up.getId();
    public static boolean isPlayEffect = true;

    /**
     * Only the first call creates the singleton and reads both switches, passing true as the
     * fallback. Every call, including later ones, stores the new context and issues six more load
     * requests.
     */
    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
            isPlayBackground=SharedPrefsUtil.getValue("sound1",true);
            isPlayEffect=SharedPrefsUtil.getValue("sound2",true);
        }
        mContext = context;
        mSoundPlayer.load(mContext, R.raw.yes, 1);
        mSoundPlayer.load(mContext, R.raw.shibai, 1);
        mSoundPlayer.load(mContext, R.raw.dalizhua, 1);
        mSoundPlayer.load(mContext, R.raw.time, 1);
        mSoundPlayer.load(mContext, R.raw.up, 1);
        mSoundPlayer.load(mContext, R.raw.xiazhua, 1);

        return soundPlayUtils;
    }


    /**
     * Full left and right volume, priority 0, no loop, normal rate.
     */
    public static void play(int soundID) {
        mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
    }

    public static void playBackgroud(int soundID) {
        if (isPlayBackground) {
            backgroundSoundId = soundID;
            mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Clears the flag and persists it only when it was on, so later playBackgroud calls do
     * nothing. Nothing here halts a sound already playing.
     */
    public static void stopBackground() {
        if (isPlayBackground) {
            isPlayBackground = false;
            SharedPrefsUtil.putValue("sound1",isPlayBackground);
        }
    }

    /**
     * Writes the preference only on an actual change from off to on.
     */
    public static void startBackground() {
        if (!isPlayBackground) {
            isPlayBackground = true;
            SharedPrefsUtil.putValue("sound1",isPlayBackground);
        }
    }

    public static void playEffect(int soundID) {
        if (isPlayEffect) {
            mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
        }
    }

    public static void stopEffect() {
        if (isPlayEffect) {
            isPlayEffect = false;
            SharedPrefsUtil.putValue("sound2",isPlayEffect);
        }
    }

    public static void startEffect() {
        if (!isPlayEffect) {
            isPlayEffect = true;
            SharedPrefsUtil.putValue("sound2",isPlayEffect);
        }
    }


    /**
     * Ids 1 to 6 follow the same order as the load calls in init.
     */
    public enum SoundEnume {   //声音枚举
        yes(1, "yes"),
        shibai(2, "shibai"),
        dalizhua(3, "dalizhua"),
        time(4, "time"),
        up(5, "up"),
        xiazhua(6, "xiazhua");


        private int id;
        private String value;

        private SoundEnume(int id, String value) {
            this.id = id;
            this.value = value;
        }

        public static String getValueById(int id) {
            for (SoundEnume en : SoundEnume.values()) {
                if (en.getId() == id) {
                    return en.getValue();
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
