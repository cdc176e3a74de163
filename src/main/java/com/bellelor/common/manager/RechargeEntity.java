/*
 * Holds a list of recharge offers, each a MasterRechargeDto describing one offer: an id and name,
 * a coin amount with display strings, rmb and dollar amounts with discounted forms, counts of
 * props and mail cards, a free-text common field and an image. Every member is a plain field with
 * a getter and setter. Nothing here computes prices, validates values or ties fields together, so
 * any rule linking, say, discountRmb to rmb lives with whoever fills the object.
 */
package com.bellelor.common.manager;

import java.util.List;

public class RechargeEntity extends  EntityBase  {
    /**
     * setData stores the given list itself, so later changes to that list show through getData; it
     * stays null until set.
     */
    private List<MasterRechargeDto> data;

    public List<MasterRechargeDto> getData() {
        return data;
    }

    public void setData(List<MasterRechargeDto> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be created and filled without an enclosing RechargeEntity.
     */
    public static class MasterRechargeDto {
        private int id;
        private String name;
        private int coin;
        /**
         * Prices are ints with no unit fixed here; a missing discount reads as 0, the same as an
         * explicit 0.
         */
        private int rmb;
        private int discountRmb;
        private int dollar;
        private int discountDollar;
        /**
         * The display strings are kept apart from the int coin, so the shown text and the counted
         * amount can differ.
         */
        private String showCoin;
        private String showExtCoin;
        /**
         * Each prop and mail-card count defaults to 0 when never set, so 0 also stands for an
         * offer without that item.
         */
        private int propPawNum;//道具爪子数
        private int propTimeNum;//道具加时间
        private int propPaw2Num;//双抓卡
        private int propPaw3Num;//三抓卡
        private int mailCard1;//单个邮箱卡
        private int mailCard2;//单个邮箱卡
        private int mailCardAll;//全部邮箱卡
        private String common;
        /**
         * Stored as given; the string is not checked or resolved here.
         */
        private String img;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getRmb() {
            return rmb;
        }

        public void setRmb(int rmb) {
            this.rmb = rmb;
        }

        public int getDiscountRmb() {
            return discountRmb;
        }

        public void setDiscountRmb(int discountRmb) {
            this.discountRmb = discountRmb;
        }

        public int getDollar() {
            return dollar;
        }

        public void setDollar(int dollar) {
            this.dollar = dollar;
        }

        public int getDiscountDollar() {
            return discountDollar;
        }

        public void setDiscountDollar(int discountDollar) {
            this.discountDollar = discountDollar;
        }

        public String getShowCoin() {
            return showCoin;
        }

        public void setShowCoin(String showCoin) {
            this.showCoin = showCoin;
        }

        public String getShowExtCoin() {
            return showExtCoin;
        }

        public void setShowExtCoin(String showExtCoin) {
            this.showExtCoin = showExtCoin;
        }

        public int getPropPawNum() {
            return propPawNum;
        }

        public void setPropPawNum(int propPawNum) {
            this.propPawNum = propPawNum;
        }

        public int getPropTimeNum() {
            return propTimeNum;
        }

        public void setPropTimeNum(int propTimeNum) {
            this.propTimeNum = propTimeNum;
        }

        public int getPropPaw2Num() {
            return propPaw2Num;
        }

        public void setPropPaw2Num(int propPaw2Num) {
            this.propPaw2Num = propPaw2Num;
        }

        public int getPropPaw3Num() {
            return propPaw3Num;
        }

        public void setPropPaw3Num(int propPaw3Num) {
            this.propPaw3Num = propPaw3Num;
        }

        public int getMailCard1() {
            return mailCard1;
        }

        public void setMailCard1(int mailCard1) {
            this.mailCard1 = mailCard1;
        }

        public int getMailCard2() {
            return mailCard2;
        }

        public void setMailCard2(int mailCard2) {
            this.mailCard2 = mailCard2;
        }

        public int getMailCardAll() {
            return mailCardAll;
        }

        public void setMailCardAll(int mailCardAll) {
            this.mailCardAll = mailCardAll;
        }

        public String getCommon() {
            return common;
        }

        public void setCommon(String common) {
            this.common = common;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
