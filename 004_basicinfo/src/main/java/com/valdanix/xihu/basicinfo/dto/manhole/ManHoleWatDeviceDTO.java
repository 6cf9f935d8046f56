/*
 * Holds one water-level device record for a manhole: its code, device identifier, the manhole it
 * sits in, contacts, well depth, install time, map position and latest reading. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString from the fields.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@ApiModel("窨井水位计设备dto")
public class ManHoleWatDeviceDTO {

    /**
     * Has no ApiModelProperty, so the Swagger model lists it without a description.
     */
    private Long id;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "窨井id")
    private Long manHoleId;

    @ApiModelProperty(value = "窨井编码")
    private String manHoleMapNo;

    @ApiModelProperty(value = "窨井exp编码")
    private String manHoleExpNo;

    @ApiModelProperty(value = "位置")
    private String position;

    @ApiModelProperty(value = "设备唯一编码")
    private String imei;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系电话")
    private String contactPhone;

    @ApiModelProperty(value = "井深")
    private Double wellDepth;

    @ApiModelProperty(value = "安装时间")
    private LocalDateTime installTime;

    /**
     * The time of the latest level reading, not of record edits or installation.
     */
    @ApiModelProperty(value = "更新时间（液位的更新的时间）")
    private LocalDateTime realTime;

    /**
     * Labelled as an elevation, whereas realTimeValue is labelled as a depth; nothing here
     * converts between them.
     */
    @ApiModelProperty(value = "当前液位（高程）")
    private Double convertedLevel;

    @ApiModelProperty(value = "地表高程")
    private Double surfH;

    @ApiModelProperty(value = "x")
    private Double x;

    @ApiModelProperty(value = "y")
    private Double y;

    @ApiModelProperty(value = "水深")
    private Double realTimeValue;

    /**
     * Only a value to sort by; this class applies no ordering itself.
     */
    @ApiModelProperty(value = "排序字段")
    private Long orderField;
}
