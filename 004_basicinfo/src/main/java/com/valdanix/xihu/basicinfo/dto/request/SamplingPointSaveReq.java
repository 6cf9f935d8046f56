package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description: 采样点保存入参
 */
@Data
public class SamplingPointSaveReq  {

    /**
     * id
     */
    private Long id;

    /**
     * 管护单位id
     */
    private Long orgId;

    /**
     * 行政区划
     */
    private Long  divisionId;

    /**
     * 所属河流
     */
    private Long belongRiverId;

    /**
     * 点位名称
     */
    @NotBlank(message = "点位名称无法为空")
    private String name;

    /**
     * 取样水量
     */
    @NotNull(message = "取样水量无法为空")
    private Double yield;

    /**
     * 采取样地点
     */
    @NotBlank(message = "采样地点无法为空")
    private String position;

    /**
     * 取样周期
     */
    private Integer period;

    /**
     * 取样频次
     */
    private Integer frequency;

    /**
     * 备注
     */
    private String remark;

    /**
     * 取样图片
     */
    private String pics;

    /**
     * 取样报告
     */
    private String files;

    /**
     * 储样量
     */
    private Double volume;

    /**
     * 储样方法
     */
    private Integer saveMethod;

}
