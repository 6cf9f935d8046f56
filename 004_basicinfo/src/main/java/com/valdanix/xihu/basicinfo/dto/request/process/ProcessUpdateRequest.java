/*
 * Update payload keyed by id; unlike ProcessAddRequest, it has no code field.
 */
package com.valdanix.xihu.basicinfo.dto.request.process;

import lombok.Data;

@Data
public class ProcessUpdateRequest {

    private Long id;

    private String name;

    private Integer category;

    private String prefixName;

    private String description;

}
