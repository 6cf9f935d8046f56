/*
 * Holds three cofferdam counts for a statistics response. Its Integer fields stay null until set.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import lombok.Data;

@Data
public class CofferdamNumStatisticDTO {
    /** 新建围堰 */
    private Integer newBuilding;

    /** 存量围堰 */
    private Integer existing;

    /** 已拆除围堰 */
    private Integer demolition;
}
