/*
 * Holds one monitoring-point record, a list of which comes back from the page call in the Feign
 * client. All fields are strings except the camera type, pixel and online-status codes. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and the Swagger annotations
 * document each field.
 */
package com.valdanix.xihu.thirdpart.api.dto.hikvision;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class HikvisionPageDTO  {
    @ApiModelProperty(value = "海拔高度（WGS84坐标系，单位：米）")
    private String altitude;
    @ApiModelProperty(value = "监控点唯一标识")
    private String cameraIndexCode;
    @ApiModelProperty(value = "监控点类型，0枪机、1半球、2快球、3云台枪机")
    private Integer cameraType;
    @ApiModelProperty(value = "监控点类型说明")
    private String cameraTypeName;
    @ApiModelProperty(value = "通道类型， analog模拟通道、digital数字通道、mirror镜像通道、record录播通道、zero零通道")
    private String channelType;
    @ApiModelProperty(value = "通道类型说明")
    private String channelTypeName;
    @ApiModelProperty(value = "创建时间")
    private String createTime;
    @ApiModelProperty(value = "更新时间")
    private String updateTime;
    @ApiModelProperty(value = "安装位置")
    private String InstallPlace;
    /**
     * Latitude and longitude are kept as text, so callers must parse them before doing arithmetic.
     */
    @ApiModelProperty(value = "纬度")
    private String latitude;
    @ApiModelProperty(value = "经度")
    private String longitude;
    @ApiModelProperty(value = "监控点名称")
    private String name;
    /**
     * This is a numeric code whose meaning the annotation lists; pixelName holds its readable
     * label.
     */
    @ApiModelProperty(value = "摄像机像素（1-普通像素 2-130万高清， 3-200万高清 4-300万高清）")
    private Integer pixel;
    @ApiModelProperty(value = "摄像机像素说明")
    private String pixelName;
    /**
     * 0 means offline and 1 online; statusName holds the readable label.
     */
    @ApiModelProperty(value = "在线状态（0不在线 1在线）")
    private Integer status;
    @ApiModelProperty(value = "状态说明")
    private String statusName;

}
