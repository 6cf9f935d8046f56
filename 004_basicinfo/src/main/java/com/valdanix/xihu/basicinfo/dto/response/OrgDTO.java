/*
 * Unit record: id, name, an Integer type with its typeName text, contract name and phone, legal
 * person, coordinates as strings, orderField, thirdId and createTime.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class OrgDTO {

    private Long id;

    private String name;

    private String typeName;

    private String contractName;

    private String contractPhone;

    private LocalDateTime createTime;

    private String latitude;

    private String legalPerson;

    private String longitude;

    private Long orderField;

    private String thirdId;

    private Integer type;

}
