/*
 * Request for one camera's details: the camera code is serialized as the JSON body and posted to
 * the fixed path returned by getRequestUrl.
 */
package com.valdanix.xihu.hikvideo.dto.request;

/**
 * 根据监测点编号查询监测点信息请求参数
 *
 */
public class CameraDetailRequest extends HikRequest {

    private static final String CAMERA_DETAIL_URL = "/api/resource/v1/cameras/indexCode";

    /**
     * 监测点编号
     */
    private String cameraIndexCode;

    @Override
    public String getRequestUrl() {
        return CAMERA_DETAIL_URL;
    }

    public String getCameraIndexCode() {
        return cameraIndexCode;
    }

    public void setCameraIndexCode(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }
}
