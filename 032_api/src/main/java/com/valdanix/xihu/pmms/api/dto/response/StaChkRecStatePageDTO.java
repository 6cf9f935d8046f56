/*
 * Carries a station check record's date, station, creation time and normal flag for paged state
 * listings, with no spreadsheet export annotations.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class StaChkRecStatePageDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 检查日期
     */
    private LocalDateTime      checkDate;

    /**
     * 闸泵类型
     */
    private Integer type;
    /**
     * 闸泵站Id
     */
    private Long stationId;

    /**
     * 闸泵站名称
     */
    private String stationName;

    /**
     * 创建时间
     */
    private LocalDateTime      createTime;
    /**
     * 是否正常
     */
    private Integer isNormal;

}
