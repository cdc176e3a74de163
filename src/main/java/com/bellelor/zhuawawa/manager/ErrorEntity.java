/*
 * Carries four int fields on top of EntityBase: room state, current player id, and two tick
 * values. Each has a plain getter and setter with no checks, and any field never set reads as 0.
 */
package com.bellelor.zhuawawa.manager;

public class ErrorEntity extends EntityBase {

    private int roomState;
    private int curPlayerId;
    /**
     * The tick values are stored as given; nothing here checks that the current time fits within
     * the duration.
     */
    private int tickCurTime;
    private int tickDuration;

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public int getCurPlayerId() {
        return curPlayerId;
    }

    public void setCurPlayerId(int curPlayerId) {
        this.curPlayerId = curPlayerId;
    }

    public int getTickCurTime() {
        return tickCurTime;
    }

    public void setTickCurTime(int tickCurTime) {
        this.tickCurTime = tickCurTime;
    }

    public int getTickDuration() {
        return tickDuration;
    }

    public void setTickDuration(int tickDuration) {
        this.tickDuration = tickDuration;
    }
}
