/*
 * Response data holder that gathers one river's descriptive record for display: names and
 * classifications, the units in charge and maintenance period, measured dimensions, facility
 * counts, a panorama image address, attached files and the jurisdiction it belongs to. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString, so the class holds no logic
 * of its own.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 河道综合信息
 **/
@Data
public class RiverMultipleDTO {
    /**
     * 河道名称
     */
    private String riverName;
    /**
     * 编号
     */
    private String riverCode;
    /**
     * 所属水系
     */
    private String waterSystemName;
    /**
     * 所在行政区划
     */
    private String districtName;
    /**
     * 功能类型
     */
    private String functionName;
    /**
     * 河道等级
     */
    private String riverLevelName;
    /**
     * 起止位置
     */
    private String beginEndPoint;
    /**
     * 管理等级
     */
    private String manageLevelName;
    /**
     * 主管单位
     */
    private String mainOrgName;
    /**
     * 责任单位
     */
    private String dutyOrgName;
    /**
     * 养护单位
     */
    private String curingOrgName;
    /**
     * 养护起止时间
     */
    private String curingStartEndDate;
    /**
     * 长度
     */
    private Double length;
    /**
     * 航道宽度
     */
    private Double navigationWidth;
    /**
     * 水面面积
     */
    private Double waterArea;
    /**
     * 底高程
     */
    private Double bottomElevation;

    /**
     * 岸线面积
     */
    private Double bankArea;

    /**
     * 驳坎总长度
     */
    private Double bargeLengthTotal;

    /**
     * 慢行道桥涵数量
     */
    private Long slowRoadBridgeCulvert;

    /**
     * 警示牌
     */
    private Integer warningSign;
    /**
     * 栏杆
     */
    private Long railing;
    private Long draft;
    /**
     * 河道全景图
     */
    private String panoramaPicUrl;
    /**
     * 河道附件列表
     */
    private List<RiverFileDTO> riverFileDTOS;

    /**
     * 辖区id
     */
    private String divisionId;
    /**
     * 辖区名称
     */
    private String divisionName;
}
