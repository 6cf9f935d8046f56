/*
 * One page row of patrol events; it has the same fields as PatEventListDTO, so a change to one
 * usually belongs in both.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import lombok.Data;

/**
 * 巡查事件 (page row)
 */
@Data
public class PatEventPageDTO {
    private Long objectid;
    private String eventCategoryName;
    private String content;
    private String location;
    private Integer state;
    private LocalDateTime createTime;
}
