/*
 * Request for a one-day analysis of a relation setting; validation rejects a null relation id or
 * date.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RelationSettingDataAnalysisequest {
    @NotNull(message = "关联id不能为空")
    private Long relationId;

    @NotNull(message = "天")
    private LocalDateTime date;
}
