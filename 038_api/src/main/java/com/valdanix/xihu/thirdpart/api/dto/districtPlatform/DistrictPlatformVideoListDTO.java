/*
 * Holds one camera record's name, latitude, longitude, index code and status, each kept as a
 * string.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

@Data
public class DistrictPlatformVideoListDTO {
    private String CameraName;
    private String CameraLatitude;
    private String CameraLongitude;
    private String Cameraindexcode;
    private String CameraStatus;
}
