/*
 * Carries a river's id and name, with accessors, equals and hashCode generated by Lombok @Data.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class CuringRiverDTO {
    /**
     * 河流ID
     */
    private Long riverId;

    /**
     * 河流名称
     */
    private String riverName;
}
