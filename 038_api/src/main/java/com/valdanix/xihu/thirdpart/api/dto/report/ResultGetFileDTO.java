/*
 * Get-file reply: the inherited status fields plus the listed files; equals and hashCode cover the
 * inherited fields too.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 获取文件返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ResultGetFileDTO extends ResultDTO {

    private List<DataDTO> data;
}
