package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 养护单位对应的河道
 */
@Data
public class CuringRiverDTO {
    /**
     * 河流ID
     */
    private Long riverId;

    /**
     * 河流名称
     */
    private String riverName;
}
