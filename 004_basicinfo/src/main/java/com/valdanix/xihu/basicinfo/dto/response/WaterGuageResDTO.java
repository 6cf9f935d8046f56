/*
 * Lombok @Data response describing one water gauge: river, code, two coordinate pairs, usage flag
 * with its label, and site photos.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 水尺信息详情响应DTO
 */
@Data
public class WaterGuageResDTO  {

    /**
     * 对应填报表的dataId
     */

    private Long objectid;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;
    /**
     * 子流域
     */
    private String subArea;

    /**
     * 编号
     */
    private String code;



    /**
     * Raw coordinate pair, held apart from the map longitude and latitude below.
     */
    private String coordinateX;

    private String coordinateY;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否使用 0否， 1是
     */
    private Integer isUse;

    /**
     * 是否使用名字
     */
    private String isUseName;

    /**
     * 地图经度
     */
    private String longitude;

    /**
     * 地图纬度
     */
    private String latitude;

    /**
     * 现场照片
     */
    private List<String> picList;
    /**
     * Photo count is a plain field; nothing here derives it from picList.
     */
    private Integer picCount;

    private String name;


}
