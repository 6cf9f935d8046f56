/*
 * Carries a version number, type, file id and open time, each required once Bean Validation runs;
 * Lombok generates the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.applicationManage;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ApplicationManageRequest {
    @NotEmpty(message = "版本号不能为空！")
    private String versionNo;
    @NotNull(message = "类型不能为空！")
    private Integer type;
    @NotEmpty(message = "文件id")
    private String fileId;
    @NotNull(message = "开放时间不能为空！")
    private LocalDateTime openTime;
}
