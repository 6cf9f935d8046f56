/*
 * Groups a list of distribution entries with an average, which is kept as a string.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import java.util.List;

import lombok.Data;

@Data
public class DistributionTwoDTO {
    private List<DistributionDTO> distributionDTOS;

    private String avg;
}
