/*
 * Groups feature edits under one id into arrays to add, update and delete.
 */
package com.valdanix.xihu.hms.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoEdits {
    private  Long id;
    private  GeoFeature[] adds;
    private  GeoFeature[] updates;
    private  GeoFeature[] deletes;
}
