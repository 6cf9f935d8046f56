/*
 * Pairs a road's id with its name, with accessors generated by Lombok.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

@Data
public class CuringRoadDTO {

    /**
     * 道路id
     */
    private Long roadId;
    /**
     * 道路名称
     */
    private String roadName;

}
