package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 关联分析返回对象
 */
@Data
public class AssociationAnalysisResponseDTO {
    // 类型 1水位 2雨量 3流量 4水质等级
    private Integer type;
    private String typeName;
    private List<AssociationAnalysisResponseContentDTO> dataList;
}
