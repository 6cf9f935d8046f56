package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 视频文件信息
 */
@Data
public class VideoFileDTO {

    /**
     * 视频文件id
     */
    private String videoId;

    /**
     * 视频文件fid
     */
    private String videoFid;

    /**
     * 完整的文件名
     */
    private String videoFileName;
    /**
     * 文件后缀
     */
    private String videoSuffix;
    /**
     * 文件大小
     */
    private Long videoFileSize;

    /**
     * 完整的访问地址
     */
    private String videoFullUrl;

    /**
     * 监控缩略图fid
     */
    private String frameFid;

    /**
     * 监控缩略图地址
     */
    private String frameFullUrl;

    /**
     * 监控缩略图id
     */
    private String frameId;


}
