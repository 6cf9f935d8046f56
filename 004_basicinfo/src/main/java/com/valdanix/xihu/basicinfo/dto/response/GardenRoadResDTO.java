package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 园路信息
 */
@Data
public class GardenRoadResDTO {

    /**
     * 工程实体关联主键
     */
    private Long objectid;

    /**
     * 河道ID
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 所属断面编码
     */
    private String code;

    /**
     * 所属断面
     */
    private String subArea;

    /**
     * 长度(米)
     */
    private Double length;

    /**
     * 宽度(米)
     */
    private Double width;

    /**
     * 面积(平方米)
     */
    private Double area;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否使用
     */
    private Integer isUse;

    /**
     * 是否使用名字
     */
    private String isUseName;

    /**
     * 图片
     */
    private List<String> picList;

    /**
     * 图片数量
     */
    private Integer picCount;

    /**
     * 名称
     */
    private String name;

}
