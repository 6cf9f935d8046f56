package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

/**
 * 道路总览返回类
 */
@Data
public class RoadOverViewResDTO {

    /**
     * 主键
     */
    private Long id;

    /**
     * 道路名称
     */
    private String name;

    /**
     * 起止地点
     */
    private String startEndPoint;

    /**
     * 道路等级
     */
    private Integer roadLevel;
    /**
     * 道路等级名称
     */
    private String roadLevelName;

    /**
     * 管理等级
     */
    private Integer manageLevel;
    /**
     * 管理等级名称
     */
    private String manageLevelName;

    /**
     * 建成年月
     */
    private String buildTime;

    /**
     * 路长
     */
    private Double roadLength;

    /**
     * 平石长度
     */
    private Double flatStoneLength;

    /**
     * 侧石长度
     */
    private Double sideStoneLength;

    /**
     * 路宽
     */
    private String roadWide;

    /**
     * 图片列表
     */
    private List<CommonFileDTO> picDetails;
}
