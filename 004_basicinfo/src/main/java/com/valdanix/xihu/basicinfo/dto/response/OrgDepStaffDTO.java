/*
 * Staff member of a department, with name and contact phone.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class OrgDepStaffDTO {

    private Long departmentId;

    private Long staffId;

    private String staffName;

    private String contactPhone;

}
