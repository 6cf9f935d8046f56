/*
 * Holds an audit decision on one cofferdam upload: whether it was adopted, with both the flag and
 * the upload id required.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class CofferdamUploadAuditRequest {

    /**
     * 采纳与否
     */
    @NotNull(message = "审核内容不能为空～")
    private Boolean adopted;

    /**
     * 围堰上报id
     */
    @NotNull(message = "围堰上报id不能为空～")
    private Long cofferdamUploadId;
}
