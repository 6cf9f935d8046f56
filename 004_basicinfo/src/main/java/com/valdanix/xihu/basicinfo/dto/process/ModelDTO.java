/*
 * Holds a model's String id, key, name, description, Integer modelType and java.util.Date
 * lastUpdated.
 */
package com.valdanix.xihu.basicinfo.dto.process;

import java.util.Date;

import lombok.Data;

@Data
public class ModelDTO {

    private String description;

    private String key;

    private String name;

    private Integer modelType;

    private String id;

    private Date lastUpdated;

}
