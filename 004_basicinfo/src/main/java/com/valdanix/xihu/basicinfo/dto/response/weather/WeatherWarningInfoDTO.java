/*
 * Weather warning: category and current level ids, title, text and defence text, publish and
 * relieve times, a during length, a status code, and its icon both as an id string and as file
 * details.
 */
package com.valdanix.xihu.basicinfo.dto.response.weather;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WeatherWarningInfoDTO {

    private Long id;

    private Long categoryId;

    private Long currentLevelId;

    private String defence;

    private Long during;

    private LocalDateTime publishTime;

    private LocalDateTime relieveTime;

    private Integer status;

    private String text;

    private String title;

    private String icon;

    private CommonFileDTO iconInfo;

}
