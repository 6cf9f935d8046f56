/*
 * Paged search request adding a station type, which Bean Validation rejects when null.
 */
package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DataEarlyWarningPageRequest extends SearchBase{

    @NotNull(message = "水文站类型不能为空～")
    private Integer hydType;

}
