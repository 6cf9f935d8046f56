/*
 * Holds one standard's value for one factor, stored as text rather than a number.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

@Data
public class FactorStandardValueDTO {

    private Long objectid;

    private Long standardId;

    private Long factorId;

    private String value;

}
