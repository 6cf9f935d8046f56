/*
 * Entity type row: code, name, category id, an integer isOpen flag and a related entity id.
 */
package com.valdanix.xihu.basicinfo.dto.response.entity;

import lombok.Data;

@Data
public class EntityTypeDTO {
    private Long id;

    private Integer categoryId;

    private String code;

    private Integer isOpen;

    private String name;

    private Long relationEntityId;

}
