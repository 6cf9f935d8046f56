/*
 * Identifies one frame of a video. Neither id carries a validation constraint.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

@Data
public class VideoFileReqDTO {
    /**
     * 帧ID
     */
    private String frameId;
    /**
     * 视频ID
     */
    private String videoId;
}
