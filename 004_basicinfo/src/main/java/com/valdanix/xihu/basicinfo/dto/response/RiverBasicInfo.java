/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field, making
 * this a mutable response record for one river that holds ids, codes, lengths, water levels and
 * display names.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverBasicInfo {
    private Long objectId;
    private Long areaId;
    private String name;
    private String code;
    private Integer riverLevel;
    private Double length;
    private Integer function;
    private Integer waterSystemId;
    private Integer districtId;
    private Integer manageLevel;
    private Long mainOrgId;

    private String startPoint;
    private String stopPoint;
    private String beginEndPoint;
    /**
     * The three barge lengths are stored independently, and nothing here keeps the total equal to
     * the hard plus nature parts.
     */
    private Double bargeLengthTotal;
    private Double bargeLengthHard;
    private Double bargeLengthNature;
    private String bargeForm;

    private String bargeFormName;
    private String riverLevelName;
    private String manageLevelName;
    private String functionName;
    private String mainOrgName;
    private String dutyOrgName;
    private String waterSystemName;
    private Double waterArea;
    private String districtName;

    /**
     * 养护单位名称
     */
    private String curingOrgName;
    /**
     * 养护单位id
     */
    private String curingOrgId;

    /**
     * Unlike the numeric ids above, the division id is kept as a String.
     */
    private String divisionId;
    private String divisionName;
    /**
     * These existence indicators are Integer objects, so they may be null when unset.
     */
    private Integer isLineExist;
    private Integer isPolygonExist;

    //端口数量
    private Integer portNum;
    //控制质量
    private Integer controlQua;

    //警戒水位
    private Double warningWaterLevel;
    //保证水位
    private Double ensureLevel;
    //正常水位
    private Double normalWaterLevel;
    //排序字段
    private Long orderField;
    //河道上下级code
    private String relationCode;
}
