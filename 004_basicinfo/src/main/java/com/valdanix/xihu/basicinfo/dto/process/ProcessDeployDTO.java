/*
 * Deployment input naming a modelId plus the category, key, name and tenantId to use.
 */
package com.valdanix.xihu.basicinfo.dto.process;

import lombok.Data;

@Data
public class ProcessDeployDTO {

    private String category;

    private String key;

    private String modelId;

    private String name;

    private String tenantId;

}
