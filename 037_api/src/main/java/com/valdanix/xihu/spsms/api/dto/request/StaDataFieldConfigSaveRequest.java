/*
 * Carries the data field ids to configure for one station; Bean Validation rejects a null or empty
 * id list and a null station.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class StaDataFieldConfigSaveRequest {

    @NotEmpty(message = "站点配置的数据字段不能为空！")
    private List<Long> staDataFieldIds;

    @NotNull(message = "站点不能为空！")
    private Long staId;
}
