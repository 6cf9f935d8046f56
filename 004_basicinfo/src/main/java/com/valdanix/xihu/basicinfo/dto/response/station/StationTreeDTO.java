/*
 * Recursive tree node with an id, a name, an integer number and child nodes of this same type.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import java.util.List;

import lombok.Data;

@Data
public class StationTreeDTO {

    private Long id;

    private String name;

    private Integer number;

    private List<StationTreeDTO> children;

}
