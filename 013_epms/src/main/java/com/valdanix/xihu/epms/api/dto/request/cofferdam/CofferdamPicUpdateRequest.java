/*
 * Carries new picture strings and a remark for one cofferdam, and only cofferdamId must be
 * non-null.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class CofferdamPicUpdateRequest {

    private List<String> pics;

    @NotNull(message = "围堰id不能为空～")
    private Long cofferdamId;

    private String remark;

}
