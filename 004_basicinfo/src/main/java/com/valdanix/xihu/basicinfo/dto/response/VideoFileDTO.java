/*
 * Describes one video file and a frame image, each with an identifier, a fid and a full access
 * URL, plus the video's name, suffix and byte size.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * videoFileSize is a Long, so sizes beyond the int range fit.
 */
@Data
public class VideoFileDTO {
    private String videoId;


    /**
     * 视频fid
     */
    private String videoFid;

    /**
     * 视频文件名称
     */
    private String videoFileName;

    /**
     * 视频后缀
     */
    private String videoSuffix;

    /**
     * 视频字节大小
     */
    private Long videoFileSize;

    /**
     * 视频完整访问路径
     */
    private String videoFullUrl;

    /**
     * 帧fid
     */
    private String frameFid;

    /**
     * 帧完整访问路径
     */
    private String frameFullUrl;

    private String frameId;
}
