/*
 * Holds one prop definition: an id, a name, a common text, one consumed item and up to five gained
 * items. Each item is a type and a count kept in matching numbered fields, so gainItemType3 goes
 * with gainItemNum3. MasterInfosDto finds an entry in its list by comparing getId with the
 * requested id. Apart from toString, which prints every field, the class is plain fields with
 * getters and setters.
 */
package com.bellelor.zhuawawa.dto;

public class MasterPropsDto {
    /**
     * Key used by MasterInfosDto.getMasterPropsById; the first entry with a matching id wins.
     */
    private int id;
    private String name;
    private String common;
    /**
     * Paired with consumeItemNum1; only one consumed item slot exists.
     */
    private int consumeItemType1;
    private int consumeItemNum1;
    /**
     * Gained slots run from 1 to 5, each a type field paired with the num field of the same
     * number.
     */
    private int gainItemType1;
    private int gainItemNum1;
    private int gainItemType2;
    private int gainItemNum2;
    private int gainItemType3;
    private int gainItemNum3;
    private int gainItemType4;
    private int gainItemNum4;
    private int gainItemType5;
    /**
     * Int fields that are never set keep Java's default of 0.
     */
    private int gainItemNum5;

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

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public int getConsumeItemType1() {
        return consumeItemType1;
    }

    public void setConsumeItemType1(int consumeItemType1) {
        this.consumeItemType1 = consumeItemType1;
    }

    public int getConsumeItemNum1() {
        return consumeItemNum1;
    }

    public void setConsumeItemNum1(int consumeItemNum1) {
        this.consumeItemNum1 = consumeItemNum1;
    }

    public int getGainItemType1() {
        return gainItemType1;
    }

    public void setGainItemType1(int gainItemType1) {
        this.gainItemType1 = gainItemType1;
    }

    public int getGainItemNum1() {
        return gainItemNum1;
    }

    public void setGainItemNum1(int gainItemNum1) {
        this.gainItemNum1 = gainItemNum1;
    }

    public int getGainItemType2() {
        return gainItemType2;
    }

    public void setGainItemType2(int gainItemType2) {
        this.gainItemType2 = gainItemType2;
    }

    public int getGainItemNum2() {
        return gainItemNum2;
    }

    public void setGainItemNum2(int gainItemNum2) {
        this.gainItemNum2 = gainItemNum2;
    }

    public int getGainItemType3() {
        return gainItemType3;
    }

    public void setGainItemType3(int gainItemType3) {
        this.gainItemType3 = gainItemType3;
    }

    public int getGainItemNum3() {
        return gainItemNum3;
    }

    public void setGainItemNum3(int gainItemNum3) {
        this.gainItemNum3 = gainItemNum3;
    }

    public int getGainItemType4() {
        return gainItemType4;
    }

    public void setGainItemType4(int gainItemType4) {
        this.gainItemType4 = gainItemType4;
    }

    public int getGainItemNum4() {
        return gainItemNum4;
    }

    public void setGainItemNum4(int gainItemNum4) {
        this.gainItemNum4 = gainItemNum4;
    }

    public int getGainItemType5() {
        return gainItemType5;
    }

    public void setGainItemType5(int gainItemType5) {
        this.gainItemType5 = gainItemType5;
    }

    public int getGainItemNum5() {
        return gainItemNum5;
    }

    public void setGainItemNum5(int gainItemNum5) {
        this.gainItemNum5 = gainItemNum5;
    }

    @Override
    public String toString() {
        return "MasterPropsDto{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", common='" + common + '\'' +
                ", consumeItemType1=" + consumeItemType1 +
                ", consumeItemNum1=" + consumeItemNum1 +
                ", gainItemType1=" + gainItemType1 +
                ", gainItemNum1=" + gainItemNum1 +
                ", gainItemType2=" + gainItemType2 +
                ", gainItemNum2=" + gainItemNum2 +
                ", gainItemType3=" + gainItemType3 +
                ", gainItemNum3=" + gainItemNum3 +
                ", gainItemType4=" + gainItemType4 +
                ", gainItemNum4=" + gainItemNum4 +
                ", gainItemType5=" + gainItemType5 +
                ", gainItemNum5=" + gainItemNum5 +
                '}';
    }
}
