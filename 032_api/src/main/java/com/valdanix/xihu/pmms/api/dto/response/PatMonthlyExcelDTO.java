/*
 * Holds one row of a monthly river patrol export with every value except the id kept as a String,
 * while Lombok supplies accessors and FieldDefaults makes each field private.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PatMonthlyExcelDTO {
    /**
     * 河道ID
     */
    Long id;

    /**
     * 河道名称
     */
    String riverName;

    String editTable;

    /**
     * 河道起讫点
     */
    String riverStartEndPoint;

    /**
     * 巡查率
     */
    String patrolRate;

    /**
     * 年-月
     */
    String yearMonth;

    /**
     * The period fields are plain strings, so any date formatting is done by whatever code fills
     * this DTO.
     */
    String monthMinus;

    String month;

    /**
     * 时间
     */
    String dateTime;

}
