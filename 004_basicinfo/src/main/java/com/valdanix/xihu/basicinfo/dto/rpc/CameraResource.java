/*
 * One camera point as returned by the Hikvision platform; cameraType and pixel are the integer
 * codes that CameraTypeEnum and CameraPixelEnum label, and coordinates stay strings.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import lombok.Data;

/**
 * 海康监控点资源，unitIndexCode 为所属区域编号
 */
@Data
public class CameraResource {

    private String cameraIndexCode;

    private String cameraName;

    private Integer cameraType;

    private String unitIndexCode;

    private String installPlace;

    private String longitude;

    private String latitude;

    private String altitude;

    private Integer pixel;

    private String status;

}
