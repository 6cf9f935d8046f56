package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

/**
 * BindStationReqDTO: 绑定断面使用的请求DTO
 *
 */

@Data
public class BindStationReqDTO {
    //断面IDS
    private List<Long> stationIds;
    //河流ID
    private Long riverId;
}
