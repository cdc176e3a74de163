/*
 * Wraps one DataEntity that gathers an invitation code with its title, content and URL, an
 * optional blacklist entry, seven-day and registration reward flags with their reward objects, and
 * a coin count with its own flag. Nothing here computes or checks values; callers fill and read
 * fields through accessors. toString nests DataEntity's own toString, which leaves out the
 * blacklist entry.
 */
package com.bellelor.common.manager;

import com.bellelor.common.dto.MasterRewardDto;
import com.bellelor.common.dto.UserBlackListDto;

public class LoginFlagEntity extends EntityBase {

    /**
     * Null until setData is called; toString then prints "data=null" through string concatenation.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginFlagEntity{" +
                "data=" + data +
                '}';
    }

    /**
     * The explicit no-argument constructor keeps an empty instance creatable; flags and coin then
     * start at 0 and every object field at null.
     */
    public static class DataEntity {
        public DataEntity() {
        }

        private String invitcode;
        private UserBlackListDto userBlackListDto;//可能为空

        public UserBlackListDto getUserBlackListDto() {
            return userBlackListDto;
        }

        public void setUserBlackListDto(UserBlackListDto userBlackListDto) {
            this.userBlackListDto = userBlackListDto;
        }

        /**
         * invitTitle, invitContent, invitUrl, isSys2Coin and coin are package-private, so classes
         * in this package can read or change them without the accessors.
         */
        String invitTitle;
        String invitContent;
        String invitUrl;
        /**
         * The int flag and its reward object are set separately and nothing ties them, so a flag
         * can be set while the matching reward is null.
         */
        private int isSevenDayReward = 0;
        private MasterRewardDto sevenDayReward;
        private int isRegistReward = 0;//是否领取注册奖励标志
        private MasterRewardDto registReward; //注册奖励
        /**
         * Defaults to 0 like the reward flags; it sits beside coin, but no code here links the
         * two.
         */
        int isSys2Coin = 0;
        int coin;


        public String getInvitTitle() {
            return invitTitle;
        }

        public void setInvitTitle(String invitTitle) {
            this.invitTitle = invitTitle;
        }

        public String getInvitContent() {
            return invitContent;
        }

        public String getInvitUrl() {
            return invitUrl;
        }

        public void setInvitContent(String invitContent) {
            this.invitContent = invitContent;
        }

        public void setInvitUrl(String invitUrl) {
            this.invitUrl = invitUrl;
        }

        public String getInvitcode() {
            return invitcode;
        }

        public void setInvitcode(String invitcode) {
            this.invitcode = invitcode;
        }

        public int getIsSevenDayReward() {
            return isSevenDayReward;
        }

        public void setIsSevenDayReward(int isSevenDayReward) {
            this.isSevenDayReward = isSevenDayReward;
        }

        public MasterRewardDto getSevenDayReward() {
            return sevenDayReward;
        }

        public void setSevenDayReward(MasterRewardDto sevenDayReward) {
            this.sevenDayReward = sevenDayReward;
        }

        public int getIsRegistReward() {
            return isRegistReward;
        }

        public void setIsRegistReward(int isRegistReward) {
            this.isRegistReward = isRegistReward;
        }

        public MasterRewardDto getRegistReward() {
            return registReward;
        }

        public void setRegistReward(MasterRewardDto registReward) {
            this.registReward = registReward;
        }

        public int getIsSys2Coin() {
            return isSys2Coin;
        }

        public void setIsSys2Coin(int isSys2Coin) {
            this.isSys2Coin = isSys2Coin;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        /**
         * Prints every field except userBlackListDto; the reward objects appear through their own
         * toString, or as "null".
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "invitcode='" + invitcode + '\'' +
                    ", invitContent='" + invitContent + '\'' +
                    ", invitUrl='" + invitUrl + '\'' +
                    ", invitTitle='" + invitTitle + '\'' +
                    ", isSevenDayReward=" + isSevenDayReward +
                    ", sevenDayReward=" + sevenDayReward +
                    ", isRegistReward=" + isRegistReward +
                    ", registReward=" + registReward +
                    ", isSys2Coin=" + isSys2Coin +
                    ", coin=" + coin +
                    '}';
        }
    }
}
