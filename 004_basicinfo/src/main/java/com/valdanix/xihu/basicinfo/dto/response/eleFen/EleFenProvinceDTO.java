/*
 * One per-province count for a fence id and scenic id at the time stcTime; same shape as
 * EleFenCityDTO, with provinceName in place of cityName.
 */
package com.valdanix.xihu.basicinfo.dto.response.eleFen;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class EleFenProvinceDTO {

    private Long id;

    private Long electricFenceId;

    private String scenicId;

    private LocalDateTime stcTime;

    private String provinceName;

    private Long num;

}
