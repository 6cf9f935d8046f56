/*
 * Lombok data holder pairing an id with feature arrays to add, update and delete.
 */
package com.valdanix.xihu.epms.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoEdits {

    private Long id;

    private GeoFeature[] adds;

    private GeoFeature[] updates;

    private GeoFeature[] deletes;

}
