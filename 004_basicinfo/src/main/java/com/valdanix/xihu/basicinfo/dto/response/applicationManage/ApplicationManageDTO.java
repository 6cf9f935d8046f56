package com.valdanix.xihu.basicinfo.dto.response.applicationManage;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import lombok.Data;

@Data
public class ApplicationManageDTO {

    private String fileId;

    private CommonFileDTO file;

}
