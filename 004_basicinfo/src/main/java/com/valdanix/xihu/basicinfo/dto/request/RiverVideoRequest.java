/*
 * Carries a single riverId, typed Double, with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

/**
 * @Description: RiverVideoRequest
 */
@Data
public class RiverVideoRequest {
    private Double riverId;
}
