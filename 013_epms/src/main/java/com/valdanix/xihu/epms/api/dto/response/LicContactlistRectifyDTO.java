/*
 * Groups one contact list rectification's description with its attached LicRectifyFileDTO records,
 * keyed by project and contact list.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 联系单整改 with its files
 */
@Data
public class LicContactlistRectifyDTO {
    private Long id;
    private Long projectId;
    private Long contactlistId;
    private String description;
    private List<LicRectifyFileDTO> files;
}
