/*
 * Holds one record tying a sta entry to an area by id and name, with water and sta codes plus type
 * and importance values.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import lombok.Data;

@Data
public class StaAreaRelDTO {
    private Long id;
    private Long staId;
    private String staCode;
    private String staName;
    private String watName;
    private String watCode;
    private Long areaId;
    private String areaName;
    private Integer type;
    private Integer importance;
}
