/*
 * A problem reported during a patrol, with its content and integer state.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 巡查上报的问题
 */
@Data
public class PatrolInfoProDTO {
    private Long id;
    private String content;
    private Integer state;
}
