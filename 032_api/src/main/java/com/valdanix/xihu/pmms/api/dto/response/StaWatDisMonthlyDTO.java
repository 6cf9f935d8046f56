package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 供水调度月报 DTO。
 * <p>包含月报信息和数据子表列表。</p>
 */
@Data
public class StaWatDisMonthlyDTO {

    /** ID */
    private Long id;

    /** 养护机构 ID */
    private Long curingOrgId;

    /** 养护机构名称 */
    private String curingOrgName;

    /** 责任部门名称 */
    private String curingOrgDutyName;

    /** 填报人员 ID */
    private Long fillInStaffId;

    /** 填报人员名称 */
    private String fillInStaffName;

    /** 填报时间 */
    private LocalDateTime fillInDate;

    /** 是否提交 */
    private Integer isSubmit;

    /** 创建时间 */
    private LocalDateTime createTime;

    /** 更新时间 */
    private LocalDateTime updateTime;

    /** 数据子表列表 */
    private List<StaWatDisMonDataDTO> dataList;
}
