package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 描述：港口异常上报DTO
 */
@Data
public class PortAbnormalReportDTO {

    /**
     * 河道id
     */
    private Long objectid;

    /**
     * 河道名称
     */
    private String name;

    /**
     * 港口数量
     */
    private Long portNum;

    /**
     * 河流数量
     */
    private Long riverNum;

}
