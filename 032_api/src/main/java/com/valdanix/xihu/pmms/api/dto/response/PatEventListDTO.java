/*
 * An event under a patrol record; it has the same fields as PatEventPageDTO, with state as an
 * integer code.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 巡查记录下的事件
 */
@Data
public class PatEventListDTO {
    private Long objectid;
    private String eventCategoryName;
    private String content;
    private String location;
    private Integer state;
    private LocalDateTime createTime;
}
