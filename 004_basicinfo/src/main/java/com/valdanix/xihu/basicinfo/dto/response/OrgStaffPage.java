package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class OrgStaffPage {
    private String identityType;

    private Integer sex;

    private String identityTypeName;

    private String sexName;

}
