/*
 * Carries one cost-type record that names three mail strategies by id and can also hold the three
 * resolved MasterMailStrategyDto objects. The ids and the objects are stored separately, so
 * setting mailStrategyId1 does not fill masterMailStrategyDto1. Whatever code loads these records
 * has to look up and assign the objects itself, and they stay null until then.
 */
package com.bellelor.common.dto;

public class MasterCostTypeMailStrategyDto {
	private int id;
	private String common;
	/**
	 * Each numbered id has an object field with the same number. No code here links the two, so
	 * keeping each pair consistent is up to the caller.
	 */
	private int mailStrategyId1;
	private int mailStrategyId2;
	private int mailStrategyId3;
	private MasterMailStrategyDto masterMailStrategyDto1;
	private MasterMailStrategyDto masterMailStrategyDto2;
	private MasterMailStrategyDto masterMailStrategyDto3;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCommon() {
		return common;
	}
	public void setCommon(String common) {
		this.common = common;
	}
	public int getMailStrategyId1() {
		return mailStrategyId1;
	}
	public void setMailStrategyId1(int mailStrategyId1) {
		this.mailStrategyId1 = mailStrategyId1;
	}
	public int getMailStrategyId2() {
		return mailStrategyId2;
	}
	public void setMailStrategyId2(int mailStrategyId2) {
		this.mailStrategyId2 = mailStrategyId2;
	}
	public int getMailStrategyId3() {
		return mailStrategyId3;
	}
	public void setMailStrategyId3(int mailStrategyId3) {
		this.mailStrategyId3 = mailStrategyId3;
	}
	public MasterMailStrategyDto getMasterMailStrategyDto1() {
		return masterMailStrategyDto1;
	}
	public void setMasterMailStrategyDto1(
			MasterMailStrategyDto masterMailStrategyDto1) {
		this.masterMailStrategyDto1 = masterMailStrategyDto1;
	}
	public MasterMailStrategyDto getMasterMailStrategyDto2() {
		return masterMailStrategyDto2;
	}
	public void setMasterMailStrategyDto2(
			MasterMailStrategyDto masterMailStrategyDto2) {
		this.masterMailStrategyDto2 = masterMailStrategyDto2;
	}
	public MasterMailStrategyDto getMasterMailStrategyDto3() {
		return masterMailStrategyDto3;
	}
	public void setMasterMailStrategyDto3(
			MasterMailStrategyDto masterMailStrategyDto3) {
		this.masterMailStrategyDto3 = masterMailStrategyDto3;
	}
}
