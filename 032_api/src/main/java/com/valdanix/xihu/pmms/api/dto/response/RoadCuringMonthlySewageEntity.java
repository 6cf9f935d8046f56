/*
 * Holds the sewage pipe length in metres and the sewage manhole count as one easypoi Excel row,
 * each column headed by its @Excel name and set 20 wide.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoadCuringMonthlySewageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 污水管
     */
    @Excel(name = "污水管(米)", width = 20)
    private Double sewagePipe;
    /**
     * 污水井
     */
    @Excel(name = "污水井(座)", width = 20)
    private Long sewageManhole;
}
