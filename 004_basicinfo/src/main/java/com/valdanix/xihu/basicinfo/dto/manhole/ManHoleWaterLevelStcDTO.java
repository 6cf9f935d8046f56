/*
 * Holds one manhole's ids, position and name together with its water-level entries as
 * TableNameValue items; Lombok generates the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import com.valdanix.xihu.basicinfo.dto.TableNameValue;

import java.util.List;

import lombok.Data;

/**
 * 查井水位信息
 *
 */

@Data
public class ManHoleWaterLevelStcDTO {

    //查井id
    private Long manHoleId;

    //查井编号
    private String manHoleMapNo;

    /**
     * A second manhole number, kept separately from manHoleMapNo.
     */
    private String manHoleExpNo;

    //查井位置
    private String position;

    //查井名称
    private String manHoleName;

    //水位类型列表
    private List<TableNameValue> list;
}
