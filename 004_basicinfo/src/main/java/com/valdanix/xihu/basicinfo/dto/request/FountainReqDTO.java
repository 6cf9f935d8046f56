/*
 * Holds a fountain's input: river link, name, code, address, text coordinates, category, in-use
 * flag, photo list and point geometry, with Lombok generating the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

@Data
public class FountainReqDTO {

    private Long objectid;

    /**
     * The river id and name are carried side by side, and nothing here checks that they agree.
     */
    private Long riverId;

    private String riverName;

    /**
     * 流域名
     */
    private String subArea;

    /**
     * 喷泉代码
     */
    private String code;

    /**
     * 喷泉地址
     */
    private String location;

    /**
     * 东经
     */
    private String coordinateX;

    /**
     * 北纬
     */
    private String coordinateY;

    /**
     * 分类
     */
    private String category;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否在用
     */
    private Integer isUse;

    /**
     * 照片
     */
    private List<String> pics;

    /**
     * 空间信息(点)
     */
    private GeoModel<GeoSinPoint> geometry;

    /**
     * 喷泉名称
     */
    private String name;
}
