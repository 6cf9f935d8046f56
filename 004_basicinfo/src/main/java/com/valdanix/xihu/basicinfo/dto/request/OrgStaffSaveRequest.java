package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class OrgStaffSaveRequest {

    private String contractPhone;

    private boolean generateAccount;

    private Long depId;

    private Long id;

}
