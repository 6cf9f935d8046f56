/*
 * Carries one warning-to-staff link: business object, warning level, business type and the related
 * staff ids in one string, with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

/**
 * 查画告警关联人
 *
 */

@Data
public class ManHoleWarningStaffDTO {

    private Long id;

    //业务对象id
    private Long relateObjId;

    //告警级别
    private Integer warningMsgLevel;

    //相关人员id
    private String staffIds;

    //业务类型
    private Integer type;


}
