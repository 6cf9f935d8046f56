/*
 * Pairs a record id with its integer category code.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverSignboardTypeDTO {

    private Long id;

    private Integer category;

}
