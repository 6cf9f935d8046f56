/*
 * Bundles what a login returns: the role's resources, the permitted operation strings, the staff
 * member's organisation details and the staff account record.
 */
package com.valdanix.xihu.basicinfo.dto.common;

import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountDTO;

import java.util.List;

import lombok.Data;

@Data
public class LoginInDTO {
    private RoleResourceDTO roleResources;
    private List<String> operations;
    private OrgStaffDTO staffInfo;
    private StaffAccountDTO staffAccount;
}
