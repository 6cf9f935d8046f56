package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import lombok.Data;

@Data
public class DivisionTownSaveAndModifyDTO {

    private String townName;

    private Long objectid;

    private GeoModel<GeoPolygon> geometryPolygon;

}
