/*
 * Links warning staff to a related object of a site type, for one type and message level.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class HydrologyStationWarningStaffDTO {
    private Long id;

    /**
     * 所属站点类型
     */
    private String belongObjType;
    /**
     * 关联对象id
     */
    private Long relateObjId;
    /**
     * 消息提示等级
     */
    private Integer warningMsgLevel;
    /**
     * 工作人员id
     */
    private String staffIds;

    /**
     * 类型
     */
    private Integer type;
}
