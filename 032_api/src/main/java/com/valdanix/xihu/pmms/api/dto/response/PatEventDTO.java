/*
 * Response data for one patrol event: the river, event category and path, reporting and handling
 * staff, their content and times, separate media lists for the report and for the handling,
 * coordinates, and the nested problems found in that event. Lombok generates all its accessors, so
 * it holds data without logic of its own.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok's generated setters and getters store and return the lists and the array by reference, so
 * changes made through a caller's reference show up in this object.
 */
@Data
public class PatEventDTO {

    /**
     * Every field is a boxed or reference type, so any value never set stays null rather than
     * zero.
     */
    private Long objectid;
    /**
     * 巡查记录id
     */
    private Long patrolRecordId;
    /**
     * 河道id
     */
    private Long riverId;
    /**
     * 河道名称
     */
    private String riverName;
    /**
     * 事件类型Id
     */
    private Long eventCategoryId;
    /**
     * 事件类型名称
     */
    private String eventCategoryName;
    /**
     * 事件类型名称路径
     */
    private String eventCategoryPath;
    /**
     * 许可项目id
     */
    private Long licProjectId;
    /**
     * 具体内容
     */
    private String content;
    /**
     * 具体位置
     */
    private String location;
    /**
     * 状态
     */
    private Integer state;
    /**
     * 是否已提交
     */
    private Integer isSubmit;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 是否存在add事件
     */
    private Integer existAdd;
    /**
     * 上报巡查人员id
     */
    private Long staffId;
    /**
     * 上报巡查人员名称
     */
    private String staffName;
    /**
     * 处理巡查人员id
     */
    private Long handleStaffId;
    /**
     * 处理巡查人员名称
     */
    private String handleStaffName;
    /**
     * 处理结果
     */
    private String handleResult;
    /**
     * 处理日期
     */
    private LocalDateTime handleTime;
    /**
     * 上报日期
     */
    private LocalDateTime createTime;
    /**
     * 更新日期
     */
    private LocalDateTime updateTime;
    /**
     * 视频信息
     */
    private List<VideoFileDTO> videos;
    /**
     * 图片信息
     */
    private List<FileDTO> pics;
    /**
     * 音频信息
     */
    private List<FileDTO> voices;
    /**
     * 处理视频信息
     */
    private List<VideoFileDTO> handleVideos;
    /**
     * 处理图片信息
     */
    private List<FileDTO> handlePics;
    /**
     * 处理音频信息
     */
    private List<FileDTO> handleVoices;
    /**
     * 层级路径
     */
    private String[] parentPaths;

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 经度
     */
    private Double longtitude;

    /**
     * 该事件的问题列表
     */
    private List<PatProblemDTO> patProblemList;
}
