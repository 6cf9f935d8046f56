package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 单个站点单个因子趋势返回值接收对象
 */
@Data
public class SingleFactorTrendResponseDTO {
    // 站点id
    private Long stationId;

    // 站点名称
    private String stationName;

    // 站点编号
    private String stationCode;

    // 因子趋势列表
    private List<SingleFactorTrendContentDTO> dataList;
}
