package com.valdanix.xihu.pmms.api.dto.request.selfCase;

import com.baomidou.mybatisplus.annotation.TableField;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

/**
 * @description : 新增事件请求参数
 */
@Data
public class SelfCaseRecordAddRequest {

    /**
     * 任务巡检表id
     */
    private Long taskPatrolId;

    /**
     * 对象主体类型ID
     */
    @NotNull(message = "对象主体类型不能为空！")
    private Long entityTypeId;

    /**
     * 对应实体ID
     */
    @NotNull(message = "主体id不能为空！")
    private Long entityId;

    /**
     * 巡检地点
     */
    private String location;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 发现时间
     */
    @NotNull(message = "发现时间不能为空！")
    private LocalDateTime discoverTime;

    /**
     * 事件子类型ids
     */
    @NotEmpty(message = "问题类型不能为空！")
    private String problemTypeIds;

    /**
     * 问题描述
     */
    @NotEmpty(message = "问题描述不能为空！")
    private String description;

    /**
     * 问题照片（例：ids）
     */
    private String picIds;

    /**
     * 语音id(例：ids)
     */
    private String voiceIds;

    /**
     * 视频id(例：ids)
     */
    private String videoIds;

    /**
     * 视频截帧ids
     */
    private String videoFrameIds;

    /**
     * 处理结果
     */
    @NotEmpty(message = "处理结果不能为空！")
    private String handleResult;

    /**
     * 处理照片ids
     */
    private String handlePicIds;

    /**
     * 处理结果语音录音ids
     */
    private String handleVoiceIds;

    /**
     * 处理结果视频ids
     */
    private String handleVideoIds;

    /**
     * 处理视频截帧ids
     */
    @TableField("HANDLE_VIDEO_FRAME_IDS")
    private String handleVideoFrameIds;

    /**
     * 状态，取值 1 或 2
     */
    @NotNull(message = "状态不能为空！")
    @Range(min = 1, max = 2, message = "状态值数值不正确！")
    private Integer status;

    /**
     * 报送上传人
     */
    private Long creatorId;
}
