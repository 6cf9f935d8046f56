/*
 * Response payload for a ponding point's charts, pairing manhole series with river water-level
 * series.
 */
package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import com.valdanix.xihu.basicinfo.dto.response.manhole.ManHoleLineChartResDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode; an unset list stays null.
 */
@Data
public class PondingPointLineChartResDTO {

    /**
     * 下井道流量关联
     */
    private List<ManHoleLineChartResDTO> manholeList;

    /**
     * 河道水位关联
     */
    private List<WaterLevelLineChartResDTO> waterLevelList;
}
