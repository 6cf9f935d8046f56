/*
 * Pairs a fractureSurfaceId with a Long synthesizeDecide value.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class FractureSurfaceDataDTO {

    private Long fractureSurfaceId;

    private Long synthesizeDecide;

}
