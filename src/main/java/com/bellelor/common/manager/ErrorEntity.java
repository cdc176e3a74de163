/*
 * Carries a room state, the current player's id and two tick values as ints on top of EntityBase,
 * set and read through plain accessors.
 */
package com.bellelor.common.manager;

public class ErrorEntity extends EntityBase {

    private int roomState;
    private int curPlayerId;
    /**
     * Both tick values are plain ints with no unit fixed here and default to 0 when never set.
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
