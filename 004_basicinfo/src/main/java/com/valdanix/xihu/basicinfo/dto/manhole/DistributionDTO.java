/*
 * Keeps count, section and ratio all as Strings rather than numbers.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

@Data
public class DistributionDTO {

    private String count;

    private String section;

    private String ratio;

}
