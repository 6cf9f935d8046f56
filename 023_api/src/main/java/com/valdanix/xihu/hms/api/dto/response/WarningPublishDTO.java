/*
 * Response holder for one warning-publish setting tied to a hyd object by id, type, name and code;
 * Lombok generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class WarningPublishDTO {

    private Long id;
    private Long hydId;
    private Integer hydType;
    private String hydName;
    private String hydCode;

    private Integer warningType;

    private String publishType;

    private String receiveStaffIds;

    private String receiveStaffNames;

    private Integer isOpen;

}
