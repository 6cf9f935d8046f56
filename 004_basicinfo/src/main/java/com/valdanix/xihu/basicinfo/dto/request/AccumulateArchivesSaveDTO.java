package com.valdanix.xihu.basicinfo.dto.request;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * (AccumulateArchives)保存
 *
 */
@Data
@EqualsAndHashCode
@ToString
public class AccumulateArchivesSaveDTO {
    /**
     * id
     */
    private Long id;
    /**
     * 系统编码
     */
    private String systemCode;

    /**
     * 河道渠道(片区)ID
     */
    private Long riverFraSurId;

    /**
     * 所属河道ID(河渠)
     */
    private Long riverId;

    /**
     * 现状平均河床高程
     */
    private BigDecimal averageBedElevation;

    /**
     * 地面高
     */
    private BigDecimal topGroundHeight;

    /**
     * 现状最深河床高程
     */
    private BigDecimal deepestBedElevation;

    /**
     * 原资料来源编码
     */
    private Integer dataSource;

    /**
     * 原资料来源名称
     */
    private String dataSourceName;

    /**
     * 疏浚日期
     */
    private LocalDateTime dredgingDate;

    /**
     * 测量长度
     */
    private BigDecimal surveyLength;

    /**
     * 设计疏浚量
     */
    private BigDecimal designedDredgingVolume;

    /**
     * 复核疏浚量
     */
    private BigDecimal recheckedDredgingVolume;

    /**
     * 建设单位ID
     */
    private Long constructionUnitId;

    /**
     * 养护单位ID
     */
    private Long maintenanceUnitId;

    /**
     * 管辖区ID
     */
    private Long divisionId;
}
