/*
 * Holds one ponding-point work order: its status, the disposal organization and handler, what was
 * done and when, a submission flag, a duration, and the attached files. Order files are kept as
 * plain id strings, while pictures and videos are carried as file DTOs.
 */
package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.VideoFileDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class PondingOrderDTO {

    /**
     * id
     */
    private Long id;

    /**
     * 积水点id
     */
    private Long pondingId;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 处置单位id
     */
    private Long curingOrgId;

    /**
     * 处置单位
     */
    private String curingOrgName;

    /**
     * 处理内容
     */
    private String disposalContent;

    /**
     * 处理时间
     */
    private LocalDateTime disposalTime;

    /**
     * 是否提交
     */
    private Integer isSubmit;

    /**
     * 处置人id
     */
    private Long disStaffId;

    /**
     * 处置时长
     */
    private Long timeLength;

    /**
     * 工单文件
     */
    private List<String> orderFileIds;

    /**
     * 图片文件
     */
    private List<FileDTO> pictureFiles;

    /**
     * 视频文件
     */
    private List<VideoFileDTO> videoFiles;
}
