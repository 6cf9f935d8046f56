/*
 * Holds one row of a paged inspection-record listing: ids paired with names, the inspector, a
 * score and a submit flag.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the accessors; only the duty-name and submit fields pin MyBatis-Plus column
 * names, and the others use the default mapping.
 */
@Data
public class CenInpectionRecPageDTO {

    private Long id;

    /** 巡查日期 */
    private LocalDateTime checkDate;

    /** 公示卡 id */
    private Long stationId;

    /** 公示卡名称 */
    private String stationName;

    /** 养护组织id */
    private Long curingOrgId;

    /** 养护组织名称 */
    private String curingOrgName;

    /**
     * 养护组织责任人
     */
    @TableField(value = "CURING_ORG_DUTY_NAME")
    private String curingOrgDutyName;

    /** 巡检人员姓名 */
    private String checkStaffName;

    /** 巡检员 id */
    private String checkStaffId;

    /** 分数 */
    private Double score;

    /** 是否提交 */
    @TableField("IS_SUBMIT")
    private Integer isSubmit;

}
