/*
 * Names the file to delete by its id and directory.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

/**
 * 删除文件请求
 */
@Data
public class DeleteFileReqDTO {

    private String id;
    private String dir;
}
