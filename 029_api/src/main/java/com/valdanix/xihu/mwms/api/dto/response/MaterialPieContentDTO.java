package com.valdanix.xihu.mwms.api.dto.response;

import lombok.Data;

/**
 * 仓库/人员 饼状图数据 dto 返回 仓库里物资品类数量
 */
@Data
public class MaterialPieContentDTO {
    private String materialName;
    /**
     * Held as a whole number, so fractional shares cannot be carried.
     */
    private Long percentage;
}
