package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * @Description: 积水点
 */
@Data
public class PondingPointTemporaryDTO {
    /**
     * 编号
     */
    private Long objectid;
    /**
     * 地点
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
     * 所属街道
     */
    private Long divisionId;
    /**
     * 所属小区
     */
    private Long communityId;
    /**
     * 所属街道名称
     */
    private String divisionName;
    /**
     * 所属小区名称
     */
    private String communityName;
    /**
     * 处理时间
     */
    private LocalDateTime disposalTime;
    /**
     * 上报时间
     */
    private LocalDateTime reportTime;
    /**
     * 面积(平方米)
     */
    private Double area;
    /**
     * 积水最大深度(cm)
     */
    private Double depth;
    /**
     * 积水描述
     */
    private String description;
    /**
     * 辖区
     */
    private String county;
    /**
     * 现场情况 枚举
     */
    private Integer status;
    /**
     * 现场情况 名字
     */
    private String statusName;
    /**
     * 照片
     */
    private List<FileDTO> pictureFiles;
    /**
     * 视频
     */
    private List<VideoFileDTO> videoFiles;
    /**
     * 所属管线Id
     */
    private Long polderId;
    /**
     * 所属管线名称
     */
    private String polderName;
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
     * 问题描述
     */
    private Integer problem;
    /**
     * 问题来源
     */
    private Integer problemSource;
    /**
     * 积水类型
     */
    private Integer type1;
    /**
     * 积水成因
     */
    private Integer type2;
    /**
     * 积水类型
     */
    private String typeName1;
    /**
     * 积水成因
     */
    private String typeName2;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 内涝检查任务id
     */
    private Long defenseTaskId;
    /**
     * 内涝检查清单名字
     */
    private String defenseTaskName;
}
