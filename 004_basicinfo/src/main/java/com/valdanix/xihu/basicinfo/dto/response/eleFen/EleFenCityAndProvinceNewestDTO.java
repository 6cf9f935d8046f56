/*
 * Holds city and province record lists plus a separate latest timestamp for each level.
 */
package com.valdanix.xihu.basicinfo.dto.response.eleFen;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 地市和省级最新更新时间DTO
 */
@Data
public class EleFenCityAndProvinceNewestDTO {
    /**
     * City records, paired with cityStcTime below.
     */
    private List<EleFenCityDTO> cities;

    /**
     * 省级
     */
    private List<EleFenProvinceDTO> provinces;

    /**
     * 地市最新时间
     */
    private LocalDateTime cityStcTime;

    /**
     * 省级最新时间
     */
    private LocalDateTime provinceStcTime;
}
