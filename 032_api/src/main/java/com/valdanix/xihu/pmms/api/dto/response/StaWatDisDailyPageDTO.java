/*
 * Plain data carrier for one daily record: station, maintenance unit, filler, submit flag and
 * timestamps, with Lombok generating its accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and the
 * explicit no-args constructor lets it be built empty and then filled.
 */
@Data
@NoArgsConstructor
public class StaWatDisDailyPageDTO {
    /**
     * Boxed Long, so it stays null until set.
     */
    private Long id;
    private Long stationId;
    /**
     * 泵站名称
     */
    private String stationName;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 养护单位id
     */
    private Long curingOrgId;
    /**
     * 养护单位名称
     */
    private String curingOrgName;
    /**
     * 养护单位类型
     */
    private String curingOrgDutyName;
    /**
     * 填写人id
     */
    private Long fillInStaffId;
    /**
     * 填写人名称
     */
    private String fillInStaffName;
    /**
     * 填写时间
     */
    private LocalDateTime fillInDate;
    /**
     * 操作状态：0:未提交，1:已提交
     */
    private Integer isSubmit;
    /**
     * 填报时间
     */
    private LocalDateTime updateTime;

}
