/*
 * Bundles lists of announcements, props and first-popup entries, and offers lookups over each
 * list. The lists are public fields that also have setters, so other code can replace them
 * directly between lookups.
 */
package com.bellelor.common.dto;

import java.util.ArrayList;
import java.util.List;

public class MasterInfosDto {
	public List<AnnouncementDto> announcements;
	public List<MasterPropsDto> masterProps;
	public List<MasterFirstPopDto> masterFirstPopDto;

	public List<AnnouncementDto> getAnnouncements() {
		return announcements;
	}

	public void setAnnouncements(List<AnnouncementDto> announcements) {
		this.announcements = announcements;
	}

	public List<MasterPropsDto> getMasterProps() {
		return masterProps;
	}

	public void setMasterProps(List<MasterPropsDto> masterProps) {
		this.masterProps = masterProps;
	}

	public List<MasterFirstPopDto> getMasterFirstPopDto() {
		return masterFirstPopDto;
	}

	public void setMasterFirstPopDto(List<MasterFirstPopDto> masterFirstPopDto) {
		this.masterFirstPopDto = masterFirstPopDto;
	}

	/**
	 * Collects, in list order, each announcement whose pos is 1 or equals the argument, so pos-1
	 * entries appear in every result. A null list gives an empty result, never null.
	 */
	public List<AnnouncementDto> getAnnouncementByPos(int pos) {
		List<AnnouncementDto> list = new ArrayList<>();
		if (announcements != null) {
			for (AnnouncementDto annoucementDto : announcements) {
				if (annoucementDto.getPos() == 1
						|| annoucementDto.getPos() == pos) {
					list.add(annoucementDto);
				}
			}
		}
		return list;
	}

	/**
	 * Linear scan that returns the first prop with a matching id, or null when none matches or the
	 * list is null.
	 */
	public MasterPropsDto getMasterPropsById(int pid) {
		if (masterProps != null) {
			for (MasterPropsDto masterPropsDto : masterProps) {
				if (masterPropsDto.getId() == pid) {
					return masterPropsDto;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first entry with a matching pos, or null if none matches; the list must be
	 * non-null because it is iterated without a check.
	 */
	public MasterFirstPopDto getMasterFirstPopDtoByPos(int pos) {
		MasterFirstPopDto found = null;
		for (MasterFirstPopDto model : masterFirstPopDto) {
			if (model.getPos() == pos) {
				found = model;
				break;
			}
		}
		return found;
	}

	@Override
	public String toString() {
		return "MasterInfosDto{" +
				"announcements=" + announcements +
				", masterProps=" + masterProps +
				", masterFirstPopDto=" + masterFirstPopDto +
				'}';
	}
}
