/*
 * Pairs a rainfall list of TableNameValue entries with a list of per-manhole water level
 * statistics in one object.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import com.valdanix.xihu.basicinfo.dto.TableNameValue;

import java.util.List;

import lombok.Data;

@Data
public class ManHoleTrendDTO {

    /**
     *   降雨量
     */
    private List<TableNameValue> rainFall;
    /**
     *  显示检测井列表
     */
    private List<ManHoleWaterLevelStcDTO> manHoleWaterLevelStcList;

}
