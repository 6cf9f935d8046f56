/*
 * Carries one hydraulic building record of a pump station as a response object: elevations, sizes
 * and most text as strings, counts and the function code as integers, the owning station's id, and
 * two picture lists.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including
 * both lists.
 */
@Data
public class StaPumpHydBldDTO {

    /** 主键 */
    private Long id;
    /** 各泵房名称 */
    private String bldName;
    /** 主要功能 */
    private Integer mainFunction;
    /** 进水渠底板高程(m) */
    private String floorElevation;
    /** 山口头顶高程(m) */
    private String topElevation;
    /** 进水渠基建尺寸(m) */
    private String roomSize;
    /** 最上层泵室基建尺寸(m) */
    private String pumpRoomSize;
    /** 引水渠/进水渠运行方式 */
    private String runningForm;
    /** 闸槽材料 */
    private String gateMaterial;
    /** 过闸最大流量(m3/s) */
    private String overGateFlow;
    /** 前池底板高程(m) */
    private String effPoolFloEle;
    /** 前池顶部高程(m) */
    private String effPoolTopEle;
    /** 配套进水渠底板高程(m) */
    private String inlPoolFloEle;
    /** 配套闸门数量（台） */
    private Integer matchingGateNum;
    /** 启闭机型号 */
    private String hoistModel;
    /** 尺寸（米）WXH */
    private String gateSize;
    /** 事故闸门制造厂家 */
    private String manufacturer;
    /** 事故电源（是/否） */
    private String emePowerSupply;
    /** 阀门型号 */
    private String flapDoorModel;
    /** 阀门数量（个） */
    private Integer flapDoorNum;
    /** 所属泵站 */
    private Long stationId;

    /**
     * Set independently of mainFunction; nothing in this class keeps the two in step.
     */
    private String mainFunctionName;

    private String manufacturerName;

    /**
     * Held apart from hyBidPicsDetails; this class enforces no matching size or order between the
     * two lists.
     */
    private List<String> hyBidPics;

    private List<PicSpacePage> hyBidPicsDetails;

}
