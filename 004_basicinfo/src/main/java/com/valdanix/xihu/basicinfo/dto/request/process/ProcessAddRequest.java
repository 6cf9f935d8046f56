/*
 * Create payload for a process: name, code, category, prefixName and description.
 */
package com.valdanix.xihu.basicinfo.dto.request.process;

import lombok.Data;

@Data
public class ProcessAddRequest {

    private String name;

    private String code;

    private Integer category;

    private String prefixName;

    private String description;

}
