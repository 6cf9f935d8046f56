/*
 * Holds one warning config's notified staff: config id, a standard id whose meaning depends on
 * type, the level, and staff ids in one string.
 */
package com.valdanix.xihu.basicinfo.dto.request.ras;

import lombok.Data;

@Data
public class LineWarningStaffDTO {
    /**
     * 配置id
     */
    private Long id;
    /**
     * 预警配置标准id,取决于type类型
     */
    private Long relateObjId;
    /**
     * 预警等级
     */
    private Integer warningMsgLevel;

    /**
     * 预警通知人
     */
    private String staffIds;

    /**
     * 告警配置类型
     */
    private Integer type;
}
