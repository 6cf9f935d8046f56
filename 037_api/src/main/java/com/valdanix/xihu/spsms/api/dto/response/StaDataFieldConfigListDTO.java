/*
 * Response row for one data field configured on a station, carrying its flags, display labels,
 * unit, category and ordering value; Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import lombok.Data;

@Data
public class StaDataFieldConfigListDTO {

    private Long id;
    private Long staDataFieldId;
    private Long staId;
    private Integer isUsed;
    private Integer isChartShow;
    private String code;
    private String name;
    private Integer isAlarm;
    private Integer isBool;
    private String trueName;
    private String falseName;
    private String unitName;
    private Long categoryId;
    private Long orderIndex;
}
