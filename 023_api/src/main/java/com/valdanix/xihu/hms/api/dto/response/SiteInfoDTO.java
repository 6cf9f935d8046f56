/*
 * Carries only a measuring point's name and code, with Lombok accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
 * 测点信息
 */
@Data
public class SiteInfoDTO {

    private String siteName;

    private String siteCode;
}
