/*
 * Carries a device control request: a device number and action code marked @NotNull, an optional
 * command and preset index, and a speed that defaults to 40.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DistrictPlatformControlRequest {
    /**
     * 设备编号
     */
    @NotNull
    private String device_no;

    /**
     * 动作
     */
    @NotNull
    private int action;

    /**
     * 命令
     */
    private String command;

    /**
     * 速度
     */
    private int speed = 40;

    /**
     * 预置点编号
     */
    private Integer presetIndex;
}
