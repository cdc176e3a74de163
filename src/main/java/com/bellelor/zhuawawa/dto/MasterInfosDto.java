/*
 * Holds the lobby's static lists: announcements, prop definitions and first-pop entries, each with
 * a lookup helper. Every lookup treats a null list as having no entries. getAnnouncementByPos
 * builds and returns a new list, never null. The other two return the first match, or null when
 * nothing matches. The fields are public, so callers can also read or replace the lists without
 * the getters.
 */
package com.bellelor.zhuawawa.dto;

import com.bellelor.common.dto.AnnouncementDto;
import com.bellelor.common.dto.MasterFirstPopDto;

import java.util.ArrayList;
import java.util.List;

//大厅静态数据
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
     * Entries at pos 1 are always included next to those matching pos. For pos 3, the result holds
     * the entries with pos 1 or 3 in their original order. Asking for pos 1 gives just the pos 1
     * entries, each once. With no match, or a null list, the result is empty.
     */
    public List<AnnouncementDto> getAnnouncementByPos(int pos){
        List<AnnouncementDto> list = new ArrayList<>();
        if(announcements!=null) {
            for (AnnouncementDto ann : announcements) {
                if (ann.getPos() == 1 || ann.getPos() == pos) {
                    list.add(ann);
                }
            }
        }
        return list;
    }
    /**
     * Linear scan returning the first prop whose id equals pid; null when there is none.
     */
    public MasterPropsDto getMasterPropsById(int pid){
        if(this.masterProps!=null) {
            for (MasterPropsDto masterPropsDto : masterProps) {
                if (masterPropsDto.getId() == pid){
                    return masterPropsDto;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan returning the first entry whose pos equals the argument; null when there is
     * none.
     */
    public MasterFirstPopDto getMasterFirstPopDtoByPos(int pos){
        if(masterFirstPopDto!=null) {
            for (MasterFirstPopDto t : masterFirstPopDto) {
                if (t.getPos() == pos) {
                    return t;
                }
            }
        }
        return null;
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
