/*
 * Response holder for one station's data-field configuration, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class StaDataFieldConfigDTO {
    private String staDataFieldNames;
    private String staDataFieldCodes;
    private List<Long> staDataFieldIds;
    private Long  staId;
    private String staName;
}
