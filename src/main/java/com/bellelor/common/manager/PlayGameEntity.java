/*
 * Holds a game string, a Probability string, a time string and an int room flag on top of
 * EntityBase. The capitalized fields are assigned without this. because their setter parameters
 * differ in case.
 */
package com.bellelor.common.manager;

public class PlayGameEntity extends EntityBase {
    private String game;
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

    public void setProbability(String probability) {
        Probability = probability;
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

    public void setRoomFlag(int roomFlag) {
        RoomFlag = roomFlag;
    }
}
