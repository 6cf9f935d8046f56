/*
 * Carries the request fields for a garden road (its own comment names it so): identity, linked
 * river, code, district, size, enable flag, pictures and line geometry; Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;

import java.util.List;

import lombok.Data;

/**
 * 园路请求DTO
 */
@Data
public class GardenRoadReqDTO {



    /**
     * 主键
     */
    private Long objectid;

    /**
     * Long and other wrapper fields stay null when a request omits them, instead of defaulting to
     * zero.
     */
    private Long riverId;

    private String riverName;

    /**
     * 编号
     */
    private String code;

    /**
     * 行政区
     */
    private String subArea;

    /**
     * 长度
     */
    private Double length;

    /**
     * 宽度
     */
    private Double width;

    /**
     * 面积
     */
    private Double area;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否启用
     */
    private Integer isUse;

    /**
     * 图片
     */
    private List<String> pics;

    /**
     * 空间数据
     */
    private GeoModel<GeoLine> geometryLine;

    /**
     * 名称
     */
    private String name;
}
