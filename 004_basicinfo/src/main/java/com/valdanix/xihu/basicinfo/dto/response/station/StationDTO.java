/*
 * Station summary: type and gate and pump function codes, standard, managing department and
 * contact, data code, and division id and name; divisionId is a String here.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import lombok.Data;

@Data
public class StationDTO {

    private Integer type;

    private Integer gateFunction;

    private Integer pumpFunction;

    private String standard;

    private String manageDepartmentName;

    private String contactName;

    private String contactPhone;

    private String dataCode;

    private String divisionId;

    private String divisionName;

    private String function;

}
