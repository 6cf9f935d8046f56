/*
 * Lombok @Data holder carrying a site's id, name, monitor code, accumulated value and division id.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RainFallAndDivisionDTO {
    
    private Long siteId;

    private String siteName;

    private String monitorCode;

    private Double accumulateValue;

    private Long divisionId;

}
