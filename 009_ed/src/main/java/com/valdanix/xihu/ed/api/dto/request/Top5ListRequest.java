/*
 * Holds three nullable request values; Lombok @Data generates accessors, equals and hashCode.
 */
package com.valdanix.xihu.ed.api.dto.request;

import lombok.Data;

@Data
public class Top5ListRequest {
    private Long entityRelateId;
    private String entityTypeCode;
    private Integer category;
}
