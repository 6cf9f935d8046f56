/*
 * Extends SearchBase with department, org and isAll filters; generated equality compares only
 * these three fields, not inherited ones.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class OrgStaffPageRequest extends SearchBase {
    private Long depId;
    private Long orgId;
    private Boolean isAll = false;

}
