package com.valdanix.xihu.basicinfo.dto.response.station;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水闸和泵站
 */
@Data
public class SluiceAndPumpDTO {

    /**
     * 站点标识
     */
    private Long objectid;

    /**
     * 站点名称
     */
    private String name;

    /**
     * 站点类型
     */
    private Integer type;

   /**
    * 关联的河道id
    */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 管理人员
     */
    private String managerName;

    /**
     * 管理人员联系方式
     */
    private String managerContact;

    /**
     * 管养开始日期
     */
    private LocalDateTime startDate;

    /**
     * 管养结束日期
     */
    private LocalDateTime endDate;
}
