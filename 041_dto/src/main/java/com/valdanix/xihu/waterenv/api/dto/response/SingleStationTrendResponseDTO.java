package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
    单站点多因子趋势返回值接收对象
 */
@Data
public class SingleStationTrendResponseDTO {

    // 站点id
    private Long stationId;

    // 站点名称
    private String stationName;

    // 站点编号
    private String stationCode;

    // 因子类型
    private Integer factorType;

    // 因子名称
    private String factorName;

    // 因子趋势列表
    private List<SingleStationFactorContetnDTO> dataList;


}
