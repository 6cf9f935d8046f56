/*
 * Recursive tree node: each node holds an id, a name, an integer type and a list of child nodes of
 * this same type.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverStationTreeDTO {

    private Long id;

    private String name;

    private Integer type;

    private List<RiverStationTreeDTO> children;

}
