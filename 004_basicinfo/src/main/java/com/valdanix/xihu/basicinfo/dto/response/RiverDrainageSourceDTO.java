/*
 * Easypoi row in which every field is an Excel column of width 20, id included, so an export
 * writes all eight: id, name, code, source area, area, enterprise count, discharge factor and
 * particular pollutant.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverDrainageSourceDTO {

    @Excel(name = "序号", width = 20)
    private Long id;

    @Excel(name = "名称", width = 20)
    private String name;

    @Excel(name = "编码", width = 20)
    private String code;

    @Excel(name = "源头区域", width = 20)
    private String sourceArea;

    @Excel(name = "区域面积", width = 20)
    private Double area;

    @Excel(name = "企业数量", width = 20)
    private Long enterpriseNum;

    @Excel(name = "排放因子", width = 20)
    private String dischargeFactor;

    @Excel(name = "特征污染物", width = 20)
    private String particularPollutant;

}
