package com.valdanix.xihu.pmms.api.dto.response.selfCase;

import com.valdanix.xihu.pmms.api.dto.response.FileDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 自随手记详情响应DTO
 *
 */
@Data
public class SelfCaseDetailDTO {

    /**
     * 自随手记ID
     */
    private Long id;

    /**
     * 巡查任务ID
     */
    private Long taskPatrolId;

    /**
     * 任务计划id
     */
    private Long taskId;

    /**
     * 任务计划名称
     */
    private String taskName;

    /**
     * 关联对象类型id
     */
    private Long entityTypeId;

    /**
     * 关联对象类型编码
     */
    private String entityTypeCode;

    /**
     * 关联对象类型名称
     */
    private String entityTypeName;

    /**
     * 关联对象id
     */
    private Long entityId;

    /**
     * 关联对象名称
     */
    private String entityName;

    /**
     * 发现地点
     */
    private String location;

    /**
     * 纬度坐标
     */
    private String latitude;

    /**
     * 经度坐标
     */
    private String longitude;

    /**
     * 发现时间
     */
    private LocalDateTime discoverTime;

    /**
     * 问题类型ID列表
     */
    private String problemTypeIds;

    /**
     * 父节点问题类型列表
     */
    private java.util.List<String> parentProblemTypes;

    /**
     * 子节点问题类型列表
     */
    private java.util.List<String> childProblemTypes;

    /**
     * 描述
     */
    private String description;

    /**
     * 图片ID列表
     */
    private String picIds;

    /**
     * 图片文件对象列表
     */
    private java.util.List<FileDTO> picFiles;

    /**
     * 语音ID列表
     */
    private String voiceIds;

    /**
     * 语音文件对象列表
     */
    private java.util.List<FileDTO> voiceFiles;

    /**
     * 视频ID列表
     */
    private String videoIds;

    /**
     * 视频文件对象列表
     */
    private java.util.List<FileDTO> videoFiles;

    /**
     * 视频截图ID列表
     */
    private String videoFrameIds;

    /**
     * 视频截图文件对象列表
     */
    private java.util.List<FileDTO> videoFrameFiles;

    /**
     * 处置结果
     */
    private String handleResult;

    /**
     * 处置图片ID列表
     */
    private String handlePicIds;

    /**
     * 处置图片文件对象列表
     */
    private java.util.List<FileDTO> handlePicFiles;

    /**
     * 处置语音ID列表
     */
    private String handleVoiceIds;

    /**
     * 处置语音文件对象列表
     */
    private java.util.List<FileDTO> handleVoiceFiles;

    /**
     * 处置视频ID列表
     */
    private String handleVideoIds;

    /**
     * 处置视频文件对象列表
     */
    private java.util.List<FileDTO> handleVideoFiles;

    /**
     * 处置视频截图ID列表
     */
    private String handleVideoFrameIds;

    /**
     * 处置视频截图文件对象列表
     */
    private java.util.List<FileDTO> handleVideoFrameFiles;

    /**
     * 流程状态
     */
    private Integer status;

    /**
     * 创建人id
     */
    private Long creatorId;

    /**
     * 创建人姓名
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新人id
     */
    private Long updatorId;

    /**
     * 更新人姓名
     */
    private String updatorName;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 创建人单位ID
     */
    private Long creatorOrgId;

    /**
     * 创建人单位名称
     */
    private String creatorOrgName;

    /**
     * 巡查开始时间
     */
    private LocalDateTime patrolStartTime;

    /**
     * 巡查结束时间
     */
    private LocalDateTime patrolEndTime;
}
