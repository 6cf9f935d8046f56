package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 栈道返回DTO
 */
@Data
public class PlankRoadResDTO {

    /**
     * 主键
     */
    private Long objectid;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 所属河道名称
     */
    private String riverName;

    /**
     * 所属分区
     */
    private String subArea;

    // 编号
    private String code;
    // 位置
    private String location;
    // 坐标X
    private String coordinateX;
    // 坐标Y
    private String coordinateY;
    // 类别
    private String category;

    // 备注
    private String remark;

    /**
     * 是否使用
     */
    private Integer isUse;

    /**
     * 是否使用名称
     */
    private String isUseName;

    /**
     * 图片
     */
    private List<String> picList;

    /**
     * 图片数
     */
    private Integer picCount;

    /**
     * 名称
     */
    private String name;
}
