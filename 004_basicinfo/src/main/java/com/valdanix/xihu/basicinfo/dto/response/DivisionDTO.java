/*
 * Tree node of id and name that nests further DivisionDTO nodes in child.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class DivisionDTO {

    private Long id;

    private String name;

    private List<DivisionDTO> child;

}
