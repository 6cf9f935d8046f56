/*
 * Describes one application release: version number, integer type, open time and the attached
 * file, kept both as a file id and as file details.
 */
package com.valdanix.xihu.basicinfo.dto.response.applicationManage;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ApplicationManageDTO {

    private String fileId;

    private CommonFileDTO file;

    private Long id;

    private LocalDateTime openTime;

    private Integer type;

    private String versionNo;

}
