/*
 * One per-city count for a fence id and scenic id at the time stcTime; same shape as
 * EleFenProvinceDTO, with cityName in place of provinceName.
 */
package com.valdanix.xihu.basicinfo.dto.response.eleFen;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class EleFenCityDTO {

    private Long id;

    private Long electricFenceId;

    private String scenicId;

    private LocalDateTime stcTime;

    private String cityName;

    private Long num;

}
