/*
 * Search filter of a type and a district id, with Lombok-generated accessors.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

@Data
public class SpecialActionSearchDTO {

    String type;

    String xihuDistrictId;
}
