/*
 * Holds request fields for a river-linked record. Bean Validation @NotNull checks riverId and code
 * when the caller validates it. Coordinates travel both as two strings and as a point geometry.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for every field.
 */
@Data
public class AquaticEcologicalPlantReqDTO {
    /**
     * Unconstrained, so it may be null.
     */
    private Long objectid;

    // 河道Id
    @NotNull(message = "河道id不能为空")
    private Long riverId;
    // 河道名称
    private String riverName;

    // 编号
    @NotNull(message = "编号不能为空")
    private String code;

    // 子区（子河道）
    private String subArea;

    // 面积
    private Double area;

    // 坐标x
    private String coordinateX;

    // 坐标y
    private String coordinateY;

    // 备注
    private String remark;

    // 规格
    private String specification;

    // 是否在用
    private Integer isUse;

    // 图片
    private List<String> pics;

    // 坐标范围
    private GeoModel<GeoSinPoint> geometry;

    // 名称
    private String name;
}
