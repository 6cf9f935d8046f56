package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * (AccumulateArchives)查询
 *
 */
@Data
@EqualsAndHashCode
@ToString
public class AccumulateArchivesQuery {
    /**
     * 关键字
     */
    private String keyword;

    /**
     * id
     */
    private Long id;

    /**
     * id集合
     */
    private String ids;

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
     * 原资料来源编码
     */
    private Integer dataSource;

    /**
     * 疏浚日期开始
     */
    private LocalDateTime dredgingDateStart;
    /**
     * 疏浚日期结束
     */
    private LocalDateTime dredgingDateEnd;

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
