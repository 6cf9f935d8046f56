/*
 * Response data object for one entity's publicity record, with its managing and curing
 * organisations and their contacts, description, reply flag and media. Lombok's @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response.publicity;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

@Data
public class PublicityResDTO {

    private Long id;
    private Long entityId;
    private String entityName;
    private Integer entityType;
    private String address;

    private String functionName;
    private Long manageOrgId;
    private String manageOrgName;
    private Long curingOrgId;
    private String curingOrgName;

    private String manageOrgContact;
    private String curingOrgContact;
    private String description;
    private Integer isReply;

    /**
     * Field initialisers are absent, so picList stays null until it is set.
     */
    private List<CommonFileDTO> picList;
    private String panorama;
}
