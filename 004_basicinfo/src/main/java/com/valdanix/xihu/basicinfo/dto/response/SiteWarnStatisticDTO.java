/*
 * Carries one monitor type's online, offline and warning counts; Lombok @Data generates accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class SiteWarnStatisticDTO {

    private String monitorType;
    private Integer onLineNum;
    private Integer offLineNum;
    private Integer warningNum;
}
