/*
 * Serializable staff detail with age, position and department name, keeping sex and identity type
 * both as Integer codes and as name strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrgStaffDetail implements Serializable {

    private Long id;

    private Integer age;

    private String name;

    private String contractPhone;

    private String position;

    private Integer sex;

    private String depName;

    private String sexName;

    private Integer identityType;

    private String identityTypeName;

    private Long depId;

    private Long orgId;

}
