/*
 * Carries how one event was handled: handling staff, result text, target event id and lists of
 * video, picture and voice attachments.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class PatSelfEventHandleRequest {
    private Long handleStaffId;

    /**
     * Bean validation, once triggered, rejects a null or empty result and a null event id, each
     * with its own message.
     */
    @NotEmpty(message = "处理结果不能为空～")
    private String handleResult;

    @NotNull(message = "事件id不能为空～")
    private Long eventId;

    private Integer isSubmit;

    private List<VideoFileRequest> handleVideos;

    private List<String> handlePics;

    private List<String> handleVoices;

}
