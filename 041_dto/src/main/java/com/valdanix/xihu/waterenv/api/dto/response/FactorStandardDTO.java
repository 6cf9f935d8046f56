/*
 * Pairs one factor with its list of standard values, accessed through Lombok-generated accessors.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class FactorStandardDTO {

    private XihuFactorDTO factor;

    private List<FactorStandardValueDTO> standardValues;

}
