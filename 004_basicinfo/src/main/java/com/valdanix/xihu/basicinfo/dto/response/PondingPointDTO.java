package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 积水点表
 *
 */
@Data
public class PondingPointDTO {
    /**
     * 主键
     */
    private Long objectid;

    /**
     * 名称
     */
    private String name;

    /**
     * 所属道路
     */
    private String belongRoad;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 所在镇街
     */
    private Long divisionId;

    /**
     * 所在社区
     */
    private Long communityId;

    /**
     * 所在镇街名称
     */
    private String divisionName;

    /**
     * 所在社区名称
     */
    private String communityName;

    /**
     * 属地养护单位
     */
    private Long curingOrgId;
    /**
     * 创建人id
     */
    private Long createId;

    /**
     * 创建人
     */
    private String createName;

    /**
     * 处置人id
     */
    private Long disposalId;

    /**
     * 处置人
     */
    private String disposalName;

    /**
     * 处置时间
     */
    private LocalDateTime disposalTime;

    /**
     * 检测数据来源
     */
    private Long source;

    /**
     * 检测数据来源
     */
    private String sourceName;

    /**
     * 上报时间
     */
    private LocalDateTime reportTime;

    /**
     * 面积（㎡）
     */
    private Double area;

    /**
     * 深度（m）
     */
    private Double depth;

    /**
     * 描述
     */
    private String description;

    /**
     * 区县编码
     */
    private String county;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 状态
     */
    private String statusName;

    /**
     * 处置前照片
     */
    private List<FileDTO> pictureFiles;

    /**
     * 处置前视频
     */
    private List<VideoFileDTO> videoFiles;

    /**
     * 是否超期（0是 1否）
     */
    private Integer isOverdue;

    /**
     * 任务id
     */
    private Long orderId;
    /**
     * 类型（1积水，2井盖）
     */
    private Integer type;
    /**
     * 内容
     */
    private String content;

    /**
     * 片区ID
     */
    private Long polderId;

    /**
     * 片区名称
     */
    private String polderName;
    /**
     * 数据来源 0应用录入  1本地数据  2热线工单 3地铁 4渣土车 5水务 6路灯 7网格员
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
     * 井盖类型
     */
    private Integer type1;

    /**
     * 管理单位
     */
    private Integer type2;

    /**
     * 井盖类型名称
     */
    private String typeName1;

    /**
     * 管理单位名称
     */
    private String typeName2;

    /**
     * 地址
     */
    private String address;

    /**
     * 防汛任务id
     */
    private Long defenseTaskId;
    /**
     * 防汛任务名称
     */
    private String defenseTaskName;

    /**
     * 是否重复隐患 1是
     */
    private Integer isRep;
}
