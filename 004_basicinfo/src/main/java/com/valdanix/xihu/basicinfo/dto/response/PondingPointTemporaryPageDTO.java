package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class PondingPointTemporaryPageDTO {

    /** 主键 */
    private Long objectid;
    /** 积水点名称 */
    private String name;
    /** 所属道路 */
    private String belongRoad;
    /** 经纬度 */
    private String longitude;
    /** 经纬度 */
    private String latitude;
    /** 行政区/部门id  */
    private Long divisionId;
    /** 街道(管辖单位id)  */
    private Long communityId;
    /** 行政区 名称 */
    private String divisionName;
    /** 街道(管辖单位名称) */
    private String communityName;
    /** 养护单位id */
    private Long curingOrgId;
    /** 创建人id */
    private Long createId;
    /** 创建人名称 */
    private String createName;
    /** 处置人员id */
    private Long disposalId;
    /** 处置人员名称 */
    private String disposalName;
    /** 处置时间 */
    private LocalDateTime disposalTime;
    /** 来源(上报人id ) */
    private Long source;
    /** 来源(上报人名称) */
    private String sourceName;
    /** 上报时间 */
    private LocalDateTime reportTime;
    /** 影响面积 */
    private Double area;
    /** 积水深度 */
    private Double depth;
    /** 描述 */
    private String description;
    /** 区县 */
    private String county;
    /** 状态 */
    private Integer status;
    /** 状态名称 */
    private String statusName;
    /** 图片 */
    private List<FileDTO> pictureFiles;
    /** 视频 */
    private List<VideoFileDTO> videoFiles;
    /** 是否超时 */
    private Integer isOverdue;

    /** 云板打卡中 指令单id */
    private Long orderId;

    /** 云板打卡中 指令单类型 */
    private Integer type;

    /** 云板打卡中 指令单内容 */
    private String content;

    /** 圩区id */
    private Long polderId;

    /** 圩区名称 */
    private String polderName;

    /** 登录来源 */
    private Integer dataSourceValue;

    /** 云板任务号 */
    @Length(min = 12, max = 12, message = "任务号长度12位")
    private String taskNumber;

    /** 问题状态 */
    private String questionStatus;

    /** 问题 */
    private Integer problem;

    /** 问题来源 */
    private Integer problemSource;

    /** 类型 */
    private Integer type1;

    /** 子类型 */
    private Integer type2;

    /** 类型名称 */
    private String typeName1;

    /** 子类型名称 */
    private String typeName2;

    /** 问题地址 */
    private String address;

    /** 对应防台任务Id */
    private Long defenseTaskId;

    /** 对应防台任务名称 */
    private String defenseTaskName;

    /** 积水点类型编码（onlyCode工单打卡编码专用） */
    private String code;

    /** 是否是重复点位，1：重复，0：不重复 */
    private Integer isRepeat;

    /** 是否完善 */
    private Integer isComplete;

    /** 是否修改 */
    private Integer isSubmit;

}
