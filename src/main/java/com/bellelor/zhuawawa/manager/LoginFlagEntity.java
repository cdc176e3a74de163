/*
 * Wraps one nested DataEntity, held in the data field, on top of EntityBase. DataEntity pairs int
 * flags with MasterRewardDto objects for the seven-day and registration rewards. It adds
 * invitation text, an invite code and a coin count. getData returns null until setData runs, so
 * callers must check it before reading nested values.
 */
package com.bellelor.zhuawawa.manager;

import com.bellelor.common.dto.MasterRewardDto;

public class LoginFlagEntity extends EntityBase {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer LoginFlagEntity.
     */
    public static class DataEntity {
        /**
         * Both is* flags default to 0. Nothing links a flag to its reward object, so setting one
         * leaves the other untouched.
         */
        private int isSevenDayReward=0;
        private MasterRewardDto sevenDayReward;
        private int isRegistReward=0;
        private MasterRewardDto registReward;
        /**
         * These five fields have package-private access rather than private, so classes in the
         * same package can reach them without the accessors.
         */
        int isSys2Coin=0;
        String invitTitle;
        String invitContent;
        String invitUrl;
        int coin;
        private String invitcode;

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

        /**
         * Stored as given; there is no range check, so negative values pass through.
         */
        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
