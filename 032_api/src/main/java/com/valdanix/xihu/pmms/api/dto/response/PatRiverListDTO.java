package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 巡河 - 河道列表
 * </p>
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PatRiverListDTO {

    /**
     * 附近的河道列表
     */
    private List<PatRiverDTO> nearByRiverList;

    /**
     * 所有河道列表
     */
    private List<PatRiverDTO> allRiverList;
}
