/*
 * Lombok holder with every field a String except the two Long ids, id and communityId, so nothing
 * is parsed or checked here.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class CommunityFileReqDTO {

    private Long id;

    private Long communityId;

    private String fileId;

    private String keyPoint;

    private String name;

    private String influenceObject;

    private String chargeMan;

    private String telephone;

    private String remark;

}
