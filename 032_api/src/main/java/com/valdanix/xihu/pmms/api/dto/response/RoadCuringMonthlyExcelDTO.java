/*
 * Describes one road's row in an EasyPoi Excel export, where @Excel fields become single columns
 * and the rain and sewage lists expand into sub-columns grouped under 雨水 and 污水. Each list element
 * takes its own row beneath the road's cells. On 是否重点区域, the replace pairs map 1 to 是 and 0 to 否.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelCollection;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description: 道路雨污养护
 **/
@Data
public class RoadCuringMonthlyExcelDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long roadId;
    private Long orgId;
    /**
     * Width 20 sets the column width in the exported sheet.
     */
    @Excel(name = "养护公司", width = 20)
    private String orgName;
    /**
     * 道路名称
     */
    @Excel(name = "道路名称", width = 20)
    private String roadName;
    /**
     * 是否重点区域
     */
    @Excel(name = "是否重点区域", replace = {"是_1","否_0"},width = 20)
    private Integer isKeyarea;
    /**
     * 起始点
     */
    @Excel(name = "起始点", width = 20)
    private String startEndPoint;
    /**
     * 雨水
     */
    @ExcelCollection(name = "雨水", orderNum = "2")
    private List<RoadCuringMonthlyRainEntity> rainList;
    /**
     * 污水
     */
    @ExcelCollection(name = "污水", orderNum = "2")
    private List<RoadCuringMonthlySewageEntity> sewageList;
    /**
     * 明沟(米)
     */
    @Excel(name = "明沟(米)", width = 20, orderNum = "2")
    private Double openDitch;
    /**
     * 暗渠(米)
     */
    @Excel(name = "暗渠(米)", width = 20, orderNum = "2")
    private Double closedDitch;
    /**
     * 清运污泥(吨)
     */
    @Excel(name = "清运污泥(吨)", width = 20, orderNum = "2")
    private Double clearSludge;
    /**
     * 备注信息
     */
    @Excel(name = "备注", width = 20, orderNum = "2")
    private String others;
}
