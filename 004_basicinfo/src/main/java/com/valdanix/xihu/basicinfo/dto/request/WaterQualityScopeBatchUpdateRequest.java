/*
 * Request body for a batch update of polygon geometries. Bean validation requires the list to be
 * non-null and non-empty, but leaves each element unchecked.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode over the single updates list.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class WaterQualityScopeBatchUpdateRequest {

    /**
     * 要更新的影响范围数据
     */
    @NotEmpty(message = "更新的影响范围不能为空～")
    private List<GeoModel<GeoPolygon>> updates;
}
