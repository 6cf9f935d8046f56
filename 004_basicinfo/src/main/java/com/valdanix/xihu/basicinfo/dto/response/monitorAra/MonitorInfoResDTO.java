package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import lombok.Data;

/**
 * &#064;description 监测站信息
 */
@Data
public class MonitorInfoResDTO {

    /**
     * 类型
     */
    private Integer type;

    /**
     * 监测站Id
     */
    private Long staId;
    /**
     * 监测站名称
     */
    private String staName;
    /**
     * 监测站编码
     */
    private String staCode;

}
