/*
 * Request body for saving a pump station's details: name, code, river, integer classification
 * fields, pictures, point geometry, zone and sort order.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpInfoSaveRequest {

    private Long objectid;
    /**
     * When validated, name and code must both be non-null and non-empty; Bean Validation places no
     * constraint on the other fields.
     */
    @NotEmpty(message = "站点名称不能为空！")
    private String name;
    private Long riverId;
    @NotEmpty(message = "编码不能为空！")
    private String code;
    private Integer pumpCategory;
    private String pumpLocation;
    private String operationForm;
    private Integer powerSupply;
    private Integer pumpFunction;
    private Integer pumpLevel;
    private Integer eqpGrounding;
    private String remark;
    private List<String> pics;
    /**
     * Typed to GeoSinPoint, so the location is held as a single point.
     */
    private GeoModel<GeoSinPoint> geometry;
    private String zone;
    private String dataCode;
    private String standard;
    private Long orderField;
}
