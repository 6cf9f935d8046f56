/*
 * Holds the same video and frame ids as VideoFileReqDTO, in reverse field order.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

@Data
public class VideoFileRequest {
    /**
     * 视频id
     */
    private String videoId;
    /**
     * 帧id
     */
    private String frameId;
}
