/*
 * Carries the ids of records to delete under one metadata info id. Validation rejects a null id
 * and a null or empty id list.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class DataManageDeleteDTO {

    @NotNull(message = "元数据信息id")
    private Long metadataInfoId;

    @NotEmpty(message = "删除列表不能为空！")
    private List<Long> ids;
}
