package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
* <p>
*  河道养护--巡检日志 分页列表返回DTO
* </p>
*/
@Data
public class PatCuringDailyPageDTO implements Serializable {
    /**
     * Keep this fixed; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    private Long id;
    /** 实体 河道id */
    private Long riverId;
    /** 实体 河道名称 */
    private String riverName;
    /** 实体 区划机构id */
    private Long orgId;
    /** 实体 区划机构名称 */
    private String orgName;
    /** 实体 清扫工作量/工 */
    private Long cleaningWorkload;
    /** 实体 保洁船/艘 */
    private Long boat;
    /** 实体 漂浮物/块 */
    private Double floating;
    /** 实体 垃圾/桶 */
    private Double garbage;
    /** 实体 设备修复/台 */
    private Double repair;
    /** 实体 填表人 */
    private String tabulator;
    /** 实体 审核人 */
    private String auditor;
    /** 实体 备注 */
    private String remark;
    /** 实体 日期 */
    private LocalDateTime dDate;
    /** 实体 是否提交 */
    private Integer isSubmit;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;

}
