/*
 * List filter by category id, an Integer isOpen value and a list of codes.
 */
package com.valdanix.xihu.basicinfo.dto.request.entity;

import java.util.List;

import lombok.Data;

@Data
public class EntityTypeListRequest {

    private Integer categoryId;

    private Integer isOpen;

    private List<String> codes;

}
