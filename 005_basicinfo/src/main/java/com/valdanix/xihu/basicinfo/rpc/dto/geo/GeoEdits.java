/*
 * Groups features to add, update and delete under one id.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoEdits {

    private Long id;
    private GeoFeature[] adds;
    private GeoFeature[] updates;
    private GeoFeature[] deletes;

}
