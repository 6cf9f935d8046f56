package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. Nothing here keeps picCount equal to
 * picList's size, or isUseName matched to isUse.
 */
@Data
public class AquaticEcologicalPlantResDTO {

    /** ID*/
    private Long objectid;

    /** 河道id */
    private Long riverId;

    /** 河道名称 */
    private String riverName;

    /** 编码 */
    private String code;

    /** 区域 */
    private String subArea;

    /** 面积 */
    private Double area;

    /** X坐标 */
    private String coordinateX;

    /** Y坐标 */
    private String coordinateY;

    /** 备注 */
    private String remark;

    /** 规格 */
    private String specification;

    /** 是否启用 */
    private Integer isUse;

    /** 是否启用 */
    private String isUseName;

    /** pic*/
    private List<String> picList;
    /** pic count*/
    private Integer picCount;

    /** 名称 */
    private String name;
}
