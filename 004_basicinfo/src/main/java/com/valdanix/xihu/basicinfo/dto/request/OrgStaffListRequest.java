/*
 * Query input filtering staff by department and org, with an isAll flag.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class OrgStaffListRequest {
    private Long depId;
    private Long orgId;
    private Boolean isAll = false;

}
