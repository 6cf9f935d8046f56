/*
 * Carries edits to an existing ordinary ponding point, found by objectid. Every field except
 * pictureFiles and defenseTaskId is @NotNull, so validation rejects a partial update.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 编辑普通积水点
 *
 */
@Data
public class PondingPointUpdateDTO {

    /**
     * 积水点objectid
     */
    @NotNull
    private Long objectid;

    /**
     * 积水面积
     */
    @NotNull
    private Double area;

    /**
     * Depth is required, but it has no range check, so zero or negative values pass.
     */
    @NotNull
    private Double depth;

    @NotNull
    private String address;

    /**
     * 图片
     */
    private List<String> pictureFiles;

    /**
     * 任务ID
     */
    private Long defenseTaskId;

    /**
     * 数据来源
     */
    @NotNull
    private Integer dataSourceValue;

    /**
     * 问题
     */
    @NotNull
    private Integer problem;
    /**
     * 问题来源
     */
    @NotNull
    private Integer problemSource;
    /**
     * 类型1
     */
    @NotNull
    private Integer type1;
    /**
     * 类型2
     */
    @NotNull
    private Integer type2;

    /**
     * 状态
     */
    @NotNull
    private Integer status;

}
