/*
 * Holds a ponding point being saved temporarily, before all details are known. objectid is the
 * only @NotNull field, and taskNumber, if set, must be exactly 12 characters. Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 暂存积水点信息
 *
 */
@Data
public class PondingPointTemporarySaveDTO {

    /**
     * 积水点objectid
     */
    @NotNull
    private Long objectid;

    /**
     * This field has no constraint, so it may be null or empty in a temporary save.
     */
    private String name;

    /**
     * Coordinates are kept as text and are not parsed or range-checked here.
     */
    private String longitude;

    private String latitude;

    /**
     * This is a boxed Double, so null means the value has not been supplied yet.
     */
    private Double area;

    private Double depth;

    private String address;

    /**
     * 上报时间
     */
    private LocalDateTime reportTime;

    /**
     * 图片
     */
    private List<String> pictureFiles;

    /**
     * 任务ID
     */
    private Long defenseTaskId;

    /**
     * 数据来源
     */
    private Integer dataSourceValue;

    /**
     * 任务号
     */
    @Length(min = 12, max = 12, message = "任务号长度12位")
    private String taskNumber;

    /**
     * 问题
     */
    private Integer problem;
    /**
     * 问题来源
     */
    private Integer problemSource;
    /**
     * 类型1
     */
    private Integer type1;
    /**
     * 类型2
     */
    private Integer type2;

    /**
     * 所在镇街
     */
    private String county;

    /**
     * 行政区
     */
    private Long divisionId;

    /**
     * 所在社区
     */
    private Long communityId;

    /**
     * 所在圩的ID
     */
    private Long polderId;

    /**
     * 所在主线
     */
    private String belongRoad;

    /**
     * 积水点说明
     */
    private String description;

    /**
     * 状态
     */
    private Integer status;

}
