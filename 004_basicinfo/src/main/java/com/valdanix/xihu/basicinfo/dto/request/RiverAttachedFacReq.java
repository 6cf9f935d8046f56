/*
 * Holds request data for a facility attached to a river, with Lombok generating accessors, equals,
 * hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class RiverAttachedFacReq {

    private Long objectid;

    private Long riverId;

    /**
     * The only field with a constraint; it is checked only when the object passes through bean
     * validation, which rejects null with this message.
     */
    @NotNull(message = "设施类型不能为空")
    private Integer facType;

    private String address;

    private Integer subType;

    private String subTypeName;

    private Double area;

    private String contPhone;

    private String pic;

    private String remark;

    /**
     * Coordinates are kept as text, separately from the point geometry, and nothing here ties the
     * two together.
     */
    private String longitude;

    private String latitude;

    private GeoModel<GeoSinPoint> geometry;
    /**
     * 附件
     */
    private List<String> pics;
    /**
     * 设施名称
     */
    private String facName;
    /**
     * 设施编码
     */
    private String code;
    /**
     * 是否启用
     */
    private Integer isUse;
    /**
     * 河长制任务设施分类
     */
    private Integer category;
    /**
     * 排序字段
     */
    private Long orderField;
}
