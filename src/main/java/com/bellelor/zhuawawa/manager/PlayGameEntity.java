/*
 * Carries four fields on top of EntityBase: game, Probability and time as strings, and RoomFlag as
 * an int. Each is exposed through a getter and setter with no conversion.
 */
package com.bellelor.zhuawawa.manager;

public class PlayGameEntity extends EntityBase {

    private String game;
    /**
     * Kept as text, so a value such as 98% stays a string; nothing in this class parses it.
     */
    private String Probability;
    private String time;
    private int RoomFlag;

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getProbability() {
        return Probability;
    }

    public void setProbability(String Probability) {
        this.Probability = Probability;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRoomFlag() {
        return RoomFlag;
    }

    public void setRoomFlag(int RoomFlag) {
        this.RoomFlag = RoomFlag;
    }
}
