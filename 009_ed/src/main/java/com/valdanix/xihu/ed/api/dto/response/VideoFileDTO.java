/*
 * Data holder for one video file and its captured frame: ids, file name, suffix, size, full paths
 * and creation time.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from the fields below.
 */
@Data
public class VideoFileDTO {
    /**
     * 视频id
     */
    private String videoId;
    /**
     * 视频源id
     */
    private String videoFid;

    /**
     * 视频文件名
     */
    private String videoFileName;
    /**
     * 视频后缀
     */
    private String videoSuffix;

    /**
     * 视频文件大小
     */
    private Long videoFileSize;

    /**
     * 视频全路径
     */
    private String videoFullUrl;

    /**
     * 视频截图文件id
     */
    private String frameFid;

    /**
     * 视频截图全路径
     */
    private String frameFullUrl;

    /**
     * 视频截图id
     */
    private String frameId;

    /** 创建时间 */
    private LocalDateTime createTime;
}
