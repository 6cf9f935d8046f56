/*
 * Flattened detail view that joins a facility to its river and district (ids plus names), to a
 * curing info record and its contact strings, and to facility figures such as area, function code
 * and name, count, level, category and operation form.
 */
package com.valdanix.xihu.basicinfo.dto.response.rivernet;

import lombok.Data;

@Data
public class SluicePumpDetailDTO {

    private Long objectid;

    private Long riverId;

    private String riverName;

    private Integer districtId;

    private String districtName;

    private Long curingInfoId;

    private String people;

    private String phone;

    private String peopleAPhone;

    private String curingName;

    private String address;

    private Double area;

    private Integer function;

    private String functionName;

    private Integer num;

    private String pumpLevel;

    private String pumpCategory;

    private String operationForm;

}
