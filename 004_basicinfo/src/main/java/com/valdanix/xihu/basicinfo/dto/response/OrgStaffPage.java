/*
 * Staff page row that carries codes and display names side by side for sex and identity type, plus
 * haveAccount and the department and org ids and names.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class OrgStaffPage {
    private Long id;

    private String name;

    private String contractPhone;

    private Integer identityType;

    private Integer sex;

    private String identityTypeName;

    private String sexName;

    private Integer haveAccount;

    private Long depId;

    private String depName;

    private Long orgId;

    private String orgName;

    private Integer orgType;

}
