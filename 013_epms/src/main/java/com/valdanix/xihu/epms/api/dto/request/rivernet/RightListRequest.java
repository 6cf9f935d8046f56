/*
 * Spring binds startTime and endTime with the yyyy-MM-dd HH:mm:ss pattern, so a value in any other
 * format fails binding. type picks current-year or earlier projects.
 */
package com.valdanix.xihu.epms.api.dto.request.rivernet;

import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;

import lombok.Data;

/**
 * 河网水系右侧项目列表请求
 */
@Data
public class RightListRequest {
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime startTime;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime endTime;

    /**
     * 1 当年项目, 2 往年项目
     */
    private Integer type;
}
