/*
 * Holds one row of a silt-buildup and dredging sheet imported through EasyPOI. Each @Excel name is
 * the header text a column must carry to fill that field. Lombok's @Data generates the accessors
 * that the mapping uses.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Desc 淤积及清淤情况导入
 */
@Data
public class AccumulateArchivesImportVo {

    @Excel(name = "河道清淤断面", width = 20)
    private String riverFraSurName;

    @Excel(name = "河道编码", width = 20)
    private String riverCode;

    @Excel(name = "所属河道", width = 20)
    private String riverName;

    /**
     * Elevations, lengths and volumes are BigDecimal, so decimal cell values keep their exact
     * digits instead of being rounded to binary floating point.
     */
    @Excel(name = "河床平均高程", width = 20)
    private BigDecimal averageBedElevation;

    @Excel(name = "顶部地面高度", width = 20)
    private BigDecimal topGroundHeight;

    @Excel(name = "河床最深点高程", width = 20)
    private BigDecimal deepestBedElevation;

    @Excel(name = "数据来源", width = 20)
    private String dataSourceName;

    /**
     * The dredging time is text with no format pattern, unlike the survey time in the monitoring
     * import, which declares one.
     */
    @Excel(name = "清淤时间", width = 20)
    private String dredgingDate;

    @Excel(name = "勘测长度", width = 20)
    private BigDecimal surveyLength;

    @Excel(name = "设计清淤工程量", width = 20)
    private BigDecimal designedDredgingVolume;

    @Excel(name = "复测清淤工程量", width = 20)
    private BigDecimal recheckedDredgingVolume;

    @Excel(name = "施工单位名称", width = 20)
    private String constructionUnitName;

    @Excel(name = "养护单位名称", width = 20)
    private String maintenanceUnitName;

    @Excel(name = "所属区域名称", width = 20)
    private String divisionName;

}
