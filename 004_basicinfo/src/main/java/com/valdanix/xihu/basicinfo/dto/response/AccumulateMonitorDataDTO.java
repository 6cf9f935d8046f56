/*
 * Carries one siltation survey record for a river cross-section, combining river, section and
 * survey measurements, and also serves as an easypoi Excel export row. Each field marked @Excel
 * becomes a 20-wide column headed by its Chinese name, and @ExcelIgnore keeps the numeric ids out
 * of the sheet. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class AccumulateMonitorDataDTO implements Serializable {
    /**
     * A fixed serialization version keeps instances serialized earlier readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ids stay out of the exported sheet, while the riverName and riverFraSurName columns carry
     * the readable labels instead.
     */
    @ExcelIgnore
    private Long id;

    // 河道id
    @ExcelIgnore
    private Long riverId;
    // 河道名称
    @Excel(name = "河道名称", width = 20)
    private String riverName;

    @ExcelIgnore
    private Long riverFraSurId;
    @Excel(name = "河道断面名称", width = 20)
    private String riverFraSurName;
    @Excel(name = "河道断面编码", width = 20)
    private String riverFraSurCode;

    // 水域面积
    @Excel(name = "水域面积", width = 20)
    private Double waterArea;
    // 纬度
    @Excel(name = "河道断面纬度", width = 20)
    private String latitude;
    // 经度
    @Excel(name = "河道断面经度", width = 20)
    private String longitude;

    // 勘测时间
    @Excel(name = "勘测时间", width = 20)
    private LocalDateTime surveyDate;
    // 勘测类型
    @Excel(name = "勘测类型", width = 20)
    private String surveyType;
    // 河道长度
    @Excel(name = "河道长度", width = 20)
    private BigDecimal riverLength;
    // 淤积方量
    @Excel(name = "淤积方量", width = 20)
    private BigDecimal siltationVolume;
    // 平均面积
    @Excel(name = "平均面积", width = 20)
    private BigDecimal averageArea;
    // 淤泥厚度
    @Excel(name = "淤泥厚度", width = 20)
    private BigDecimal siltThickness;
    // 平均淤泥厚度
    @Excel(name = "平均淤泥厚度", width = 20)
    private BigDecimal averageSiltThickness;
    // 河底标高
    @Excel(name = "河底标高", width = 20)
    private BigDecimal riverbedElevation;
    // 河宽
    @Excel(name = "河宽", width = 20)
    private BigDecimal riverWidth;

}
