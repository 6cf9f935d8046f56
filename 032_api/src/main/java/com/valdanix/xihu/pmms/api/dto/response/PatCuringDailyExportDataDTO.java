/*
 * Row shape for an EasyPoi export of daily river upkeep records that carries company, tabulator
 * and auditor columns besides the figures, plus unannotated ids, a submit flag and timestamps.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * DTO 导出
 * </p>
 */
@Data
public class PatCuringDailyExportDataDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long riverId;

    @Excel(name = "养护公司", width = 20)
    private String orgName;

    /**
     * This is the only column with no width given, so it takes EasyPoi's default width.
     */
    @Excel(name = "日期")
    private String DDate;

    @Excel(name = "河道名称", width = 20)
    private String riverName;

    private Long orgId;

    @Excel(name = "保洁工作量（人*日）", width = 20)
    private Long cleaningWorkload;

    @Excel(name = "船只（艘）", width = 20)
    private Long  boat;

    @Excel(name = "打捞漂浮物（吨）", width = 20)
    private Double  floating;

    @Excel(name = "清理驳坎垃圾（吨）", width = 20)
    private Double  garbage;

    @Excel(name = "驳坎维修（米）", width = 20)
    private Double  repair;

    @Excel(name = "备注", width = 20)
    private String remark;

    @Excel(name = "制表人", width = 20)
    private String tabulator;

    @Excel(name = "审核人", width = 20)
    private String auditor;

    private Integer isSubmit;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;
}
