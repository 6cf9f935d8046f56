/*
 * Pairs city records with province records in one Lombok-generated data holder.
 */
package com.valdanix.xihu.basicinfo.dto.response.eleFen;

import java.util.List;

import lombok.Data;

/**
 * 地市和省级DTO
 */
@Data
public class EleFenCityAndProvinceDTO {
    private List<EleFenCityDTO> cities;
    private List<EleFenProvinceDTO> provinces;
}
