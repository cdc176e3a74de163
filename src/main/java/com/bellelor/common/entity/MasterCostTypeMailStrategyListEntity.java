package com.bellelor.common.entity;

import com.bellelor.common.dto.MasterCostTypeMailStrategyDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

public class MasterCostTypeMailStrategyListEntity extends EntityBase
{
    List<MasterCostTypeMailStrategyDto> data;

    public List<MasterCostTypeMailStrategyDto> getData() {
        return data;
    }

    public void setData(List<MasterCostTypeMailStrategyDto> data) {
        this.data = data;
    }
    
    /**
     * tab is a list position. A null list or an out-of-range index is caught, printed and turned
     * into null.
     */
    public MasterCostTypeMailStrategyDto getMasterCostTypeMailStrategyByTab(int tab)
    {
        try {
            return data.get(tab);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
