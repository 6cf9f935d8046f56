/*
 * Basic case notice data; id and createTime are kept as strings and state as an integer code.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 案件抄告基础数据
 */
@Data
public class CaseNoticeDataDTO {
    private String id;
    private String title;
    private String content;
    private Integer state;
    private String createTime;
}
