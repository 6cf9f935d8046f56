package com.valdanix.xihu.mwms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 物资库存饼状图: total capacity and the largest materials.
 */
@Data
public class MaterialCapacityPieDTO {
    private Long total;
    private List<MaterialPieContentDTO> list;
}
