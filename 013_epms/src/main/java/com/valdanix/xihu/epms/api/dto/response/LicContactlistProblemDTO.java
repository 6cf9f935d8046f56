/*
 * Groups one contact list problem's description with its attached LicProblemFileDTO records, keyed
 * by project and contact list.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 联系单问题 with its files
 */
@Data
public class LicContactlistProblemDTO {
    private Long id;
    private Long projectId;
    private Long contactlistId;
    private String description;
    private List<LicProblemFileDTO> files;
}
