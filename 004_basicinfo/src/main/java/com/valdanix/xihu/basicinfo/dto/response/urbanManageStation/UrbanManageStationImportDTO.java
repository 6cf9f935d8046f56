package com.valdanix.xihu.basicinfo.dto.response.urbanManageStation;

import lombok.Data;

@Data
public class UrbanManageStationImportDTO {

    private String code;

    private String completionYear;

    private String name;

}
