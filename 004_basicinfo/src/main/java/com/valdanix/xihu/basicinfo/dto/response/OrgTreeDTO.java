/*
 * Tree node with type, id, name and phone that nests further OrgTreeDTO nodes in child.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class OrgTreeDTO {

    private Integer type;

    private Long id;

    private String name;

    private List<OrgTreeDTO> child;

    private String contactPhone;

}
