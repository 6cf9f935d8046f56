/*
 * Carries one project's fields in a response; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.valdanix.xihu.epms.api.dto.response.rivernet;

import lombok.Data;

@Data
public class RiverNetLicProjectDTO {
    /**
     * Boxed Long, so it stays null until set.
     */
    private Long objectid;
    /**
     * 名称
     */
    private String projectName;
    /**
     * 涉及河道id 多个河道逗号分隔
     */
    private String riverIds;
    /**
     * 涉及河道名称 多个河道逗号分隔
     */
    private String riverNames;
    /**
     * 建设单位id
     */
    private Long orgId;
    /**
     * 建设单位名称
     */
    private String orgName;
}
