package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * @desc: 喷泉返回结果
 */
@Data
public class FountainResDTO {

    /**
     * 对象ID
     */
    private Long objectid;

    /**
     * 河道Id
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 子区域
     */
    private String subArea;

    /**
     * 喷泉编号
     */
    private String code;

    /**
     * 位置
     */
    private String location;

    /**
     * x坐标
     */
    private String coordinateX;

    /**
     * y坐标
     */
    private String coordinateY;

    /**
     * 种类
     */
    private String category;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否启用
     */
    private Integer isUse;

    /**
     * 是否启用 名称
     */
    private String isUseName;

    /**
     * 图片Url集合
     */
    private List<String> picList;

    /**
     * 图片数量
     */
    private Integer picCount;

    /**
     * 喷泉名称
     */
    private String name;

}
