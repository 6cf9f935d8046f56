/*
 * Request body carrying an object id and a data code for a station.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class AutoStationBindRequest {
    private Long objectid;
    /**
     * Bean Validation rejects a null or empty data code.
     */
    @NotEmpty(message = "数据编码不能为空！")
    private String dataCode;
}
