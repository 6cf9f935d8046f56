/*
 * Holds one row of a silt monitoring sheet imported through EasyPOI, with each field matched by
 * the header text in its @Excel name. Lombok's @Data supplies the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Desc 淤积监测数据导入
 */
@Data
public class AccumulateMonitorDataImportVo {

    @Excel(name = "河道名称", width = 20)
    private String riverName;

    @Excel(name = "河道断面名称", width = 20)
    private String riverFraSurName;


    /**
     * The survey time stays a String but declares the pattern yyyy-MM-dd HH:mm:ss, which EasyPOI's
     * date handling uses for this column.
     */
    @Excel(name = "勘测时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    private String surveyDate;

    @Excel(name = "勘测类型", width = 20)
    private String surveyType;

    @Excel(name = "河道长度", width = 20)
    private BigDecimal riverLength;

    @Excel(name = "淤积方量", width = 20)
    private BigDecimal siltationVolume;

    @Excel(name = "平均面积", width = 20)
    private BigDecimal averageArea;

    @Excel(name = "淤泥厚度", width = 20)
    private BigDecimal siltThickness;

    @Excel(name = "平均淤泥厚度", width = 20)
    private BigDecimal averageSiltThickness;

    @Excel(name = "河底标高", width = 20)
    private BigDecimal riverbedElevation;

    @Excel(name = "河宽", width = 20)
    private BigDecimal riverWidth;

}
