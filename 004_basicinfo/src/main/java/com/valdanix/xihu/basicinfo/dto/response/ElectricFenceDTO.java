/*
 * Fence row with id, code, name, orderIndex, a Double radio, a realPersonNum count and scenicId.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class ElectricFenceDTO {

    private Long id;

    private Integer orderIndex;

    private Double radio;

    private Long realPersonNum;

    private String scenicId;

    private String code;

    private String name;

}
