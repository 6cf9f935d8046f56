package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
    同比环比 返回结果 实体类
 */
@Data
public class SameRingRatioResponseDTO {

    // 站点id
    private Long stationId;

    // 站点名称
    private String stationName;

    // 因子类型
    private Integer factorType;

    // 因子名称
    private String factorName;

    // 当前年数据
    private List<SameRingRatioResponseContentDTO> dataList;

    // 对比年数据
    private List<SameRingRatioResponseContentDTO2> dataList2;
}
