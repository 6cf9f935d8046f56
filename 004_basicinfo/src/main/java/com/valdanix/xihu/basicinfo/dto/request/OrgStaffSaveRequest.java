/*
 * Staff save input tied to an orgId and depId, with boxed Integer codes for sex, identityType and
 * orgType.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class OrgStaffSaveRequest {

    private String contractPhone;

    /**
     * Primitive boolean, so it is false whenever the body leaves it out.
     */
    private boolean generateAccount;

    private Long depId;

    private Long id;

    private String name;

    private Integer sex;

    private Integer identityType;

    private Integer orgType;

    private Long orgId;

}
