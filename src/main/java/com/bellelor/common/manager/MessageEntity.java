package com.bellelor.common.manager;

import java.util.List;

/**
 * A room's state as /room/MessageList.do answers the poll: the room state (StaticType.RoomState),
 * the current player, the queue, everybody in the room and the chat lines since lastTimeStamp.
 * The lists are never null, and curPlayer has a null nickname when nobody plays.
 */
public class MessageEntity extends EntityBase {
    private int roomState;
    private int tickCurTime;
    private int tickDuration;
    private long timeStamp;         //下次请求的lastTimeStamp
    private CurplayEntity curPlayer;
    private List<CurplayEntity> queue;
    private List<CurplayEntity> allInRoom;
    private List<MessageBean> message;

    public int getRoomState() {
        return roomState;
    }

    public int getTickCurTime() {
        return tickCurTime;
    }

    public int getTickDuration() {
        return tickDuration;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public CurplayEntity getCurPlayer() {
        return curPlayer;
    }

    public List<CurplayEntity> getQueue() {
        return queue;
    }

    public List<CurplayEntity> getAllInRoom() {
        return allInRoom;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * A user in the room.
     */
    public static class CurplayEntity {
        private int userId;
        private String nickname;
        private String pic;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * A chat line: who wrote it, the text and when (ms).
     */
    public static class MessageBean {
        private String nickname;
        private String message;
        private long time;

        public String getNickname() {
            return nickname;
        }

        public String getMessage() {
            return message;
        }

        public long getTime() {
            return time;
        }
    }
}
