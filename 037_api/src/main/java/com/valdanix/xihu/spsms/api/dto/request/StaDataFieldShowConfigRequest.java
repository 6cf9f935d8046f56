/*
 * Carries form and chart field id lists for one station; only staId is validated, so either list
 * may be null.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class StaDataFieldShowConfigRequest {
    private List<Long> formFieldIds;
    private List<Long> chartFieldIds;

    @NotNull(message = "站点不能为空！")
    private Long staId;
}
