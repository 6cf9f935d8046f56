/*
 * Full update payload for one road record, keyed by id, carrying picture references, descriptive
 * fields such as start and end points, length, width and cleanArea, and two separate geometries.
 */
package com.valdanix.xihu.basicinfo.dto.request.envSan;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import java.util.List;

import lombok.Data;

@Data
public class EnvSanRoadUpdateRequest {

    private Long id;

    private String code;

    private List<String> pics;

    /**
     * Line geometry, typed through the generic GeoModel with GeoLine.
     */
    private GeoModel<GeoLine> geometryLine;

    private Integer type;

    private String name;

    /**
     * Kept separate from geometryLine, so one request can carry both a line shape and a polygon
     * shape.
     */
    private GeoModel<GeoPolygon> geometryPolygon;

    private String endPoint;

    private Double length;

    private Integer orderField;

    private String remark;

    private String startPoint;

    private Double width;

    private Double cleanArea;

}
