/*
 * Holds the rainwater drainage figures as one Excel row for easypoi export, each field bound to a
 * column headed by its @Excel name and set 20 wide. Pipe lengths are metres as Double, and
 * manholes and inlets are counts as Long.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoadCuringMonthlyRainEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 雨水管干管
     */
    @Excel(name = "雨水干管(米)", width = 20)
    private Double rainMainPipe;
    /**
     * 雨水支管
     */
    @Excel(name = "雨水支管(米)", width = 20)
    private Double rainBranchPipe;
    /**
     * 雨水检查井
     */
    @Excel(name = "雨水检查井(座)", width = 20)
    private Long rainManhole;
    /**
     * 雨水口
     */
    @Excel(name = "雨水口(只)", width = 20)
    private Long rainOutfall;

}
