package com.valdanix.xihu.pmms.api.dto.response;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 巡河 - 河道
 * </p>
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PatRiverDTO {

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 巡河起点
     */
    private Integer startDistance;

    /**
     * 巡河终点
     */
    private Integer endDistance;
}
