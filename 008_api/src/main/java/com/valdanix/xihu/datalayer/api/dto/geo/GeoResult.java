/*
 * Groups an id with separate arrays of per-object results for add, update and delete operations.
 */
package com.valdanix.xihu.datalayer.api.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GeoResult {
    private Long id;

    private GeoObjectResult[] addResults;

    private GeoObjectResult[] updateResults;

    private GeoObjectResult[] deleteResults;
}
