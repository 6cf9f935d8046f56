/*
 * Pairs a metadata-info id with a data id, and validation rejects the request if either one is
 * null.
 */
package com.valdanix.xihu.datalayer.api.dto;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SysDataToLayerDTO {

    @NotNull(message = "元数据信息id")
    private Long metadataInfoId;

    @NotNull(message = "数据id不能为空！")
    private Long dataId;

}
