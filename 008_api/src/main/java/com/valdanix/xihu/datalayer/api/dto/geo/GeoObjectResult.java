package com.valdanix.xihu.datalayer.api.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One entry of the add/update/delete results of an applyEdits call.
 */
@NoArgsConstructor
@Data
public class GeoObjectResult {

    private Long objectId;

    private String globalId;

    private Boolean success;
}
