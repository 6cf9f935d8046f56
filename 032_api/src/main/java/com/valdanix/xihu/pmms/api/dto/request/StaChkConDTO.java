package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * 站点检查项内容
 */
@Data
public class StaChkConDTO {
    /**
     * 检查项id
     */
    private Long id;
    /**
     * 检查项内容
     */
    private String content;
    /**
     * 检查结果
     */
    private String result;
}
