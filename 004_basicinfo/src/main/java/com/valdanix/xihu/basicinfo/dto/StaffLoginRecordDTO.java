/*
 * Staff login summary: logged-in, not-logged-in and total counts, plus a separately set BigDecimal
 * ratio.
 */
package com.valdanix.xihu.basicinfo.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @ClassName StaffLoginRecordDTO
 * @Description 员工登录情况表
 */
@Data
public class StaffLoginRecordDTO {

    private Integer loginInNum;

    private Integer notLoginInNum;

    private Integer staffTotalNum;

    private BigDecimal loginInRatio;
}
