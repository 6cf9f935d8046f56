/*
 * Serializable view of one subject's ongoing or relieved warning. It combines the stored warning
 * fields with statistics built for the detail page: per-level thresholds, the configured value,
 * the maximum and its time, the over-warning value, monitoring points and records grouped by
 * level. Everything beyond the stored fields is filled only where a caller computes it, so it may
 * be null.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 预警主体信息：一个主体的一次持续预警，及详情页所需的统计
 */
@Data
public class WarningInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    //主键
    private Long id;
    //主体id
    private Long entityId;
    //主体名称
    private String entityName;
    //主体类型
    private Integer entityType;
    //预警类型
    private Integer warningType;
    //预警类型名称
    private String warningTypeName;
    //消息级别
    private Integer msgLevel;
    //预警内容
    private String content;
    //预警阈值
    private Double value;
    //实时值
    private Double realValue;
    //实时值趋势 1-上升 -1-下降 0-不变
    private Integer realValueTrend;
    //状态 1-持续中 0-已解除
    private Integer status;
    //是否已生成事件
    private Integer existEvent;
    //视频事件id
    private String videoEventId;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    //最近一次预警时间
    private LocalDateTime lastTime;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    //持续时间
    private String duration;
    //配置的预警值
    private Double configValue;
    //提醒、准备、紧急级别的阈值
    private Double remindValue;
    private Double prepareValue;
    /**
     * Any of these three may be null when the matching level has no enabled config.
     */
    private Double immediateValue;
    //最大值及其时间
    private Double maxValue;
    private LocalDateTime maxValueTime;
    //超警戒值及其趋势
    private Double overWarnValue;
    private Integer overWarnValueTrend;
    //所属河道
    private Long riverId;
    private String riverName;
    //监测数据
    private List<DataInfo> dataInfo;
    /**
     * Number of monitoring points, e.g. 3 when three records exist.
     */
    private Integer dataInfoNum;
    //各参数的最大值与当前值
    private List<ParamData> params;
    //预警图片
    private List<String> pics;
    //按级别分组的预警记录
    private List<WarningRecordGroup> warningRecordGroupList;
}
