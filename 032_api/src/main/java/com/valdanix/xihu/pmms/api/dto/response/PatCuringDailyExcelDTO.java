/*
 * Row shape for an EasyPoi Excel sheet of daily river upkeep figures, with each annotated field
 * becoming a 20-wide column headed by its Chinese name.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * <p>
 * DTO 导出
 * </p>
 */
@Data
public class PatCuringDailyExcelDTO {

    /**
     * The date is held as a String, so it is written as text with no date formatting.
     */
    @Excel(name = "日期", width = 20)
    private String DDate;

    @Excel(name = "河道名称", width = 20)
    private String riverName;

    @Excel(name = "保洁工作量(人日)", width = 20)
    private Long cleaningWorkload;

    @Excel(name = "船只(艘)", width = 20)
    private Long  boat;

    @Excel(name = "打捞漂浮物(吨)", width = 20)
    private Double  floating;

    @Excel(name = "清理驳砍垃圾(吨)", width = 20)
    private Double  garbage;

    @Excel(name = "驳砍维修(米)", width = 20)
    private Double  repair;

    @Excel(name = "备注", width = 20)
    private String remark;

}
