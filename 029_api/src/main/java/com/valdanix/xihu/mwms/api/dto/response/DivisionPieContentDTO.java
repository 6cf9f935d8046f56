package com.valdanix.xihu.mwms.api.dto.response;

import lombok.Data;

/**
 * 仓库/人员 饼状图数据 dto 返回用户管辖权养护小组 数量比例
 */
@Data
public class DivisionPieContentDTO {
    private Long divisionId;
    private String divisionName;
    /**
     * Held as a whole number, so fractional shares cannot be carried.
     */
    private Long percentage;
}
