package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 小河流对应站点dto
 *
 */
@Data
public class StationIdByRiverDTO {

    /**
     * 小河流Id
     */
    private Long id;

    /**
     * 关联大河流中间表Id
     */
    private Long belongRiverId;

    /**
     * 关联大河流名称
     */
    private String belongRiverName;
    /**
     * 关联大河流中间表code
     */
    private String belongRiverCode;

    /**
     * 站点列表
     */
    private List<WaterQualityStationByRiverDTO>  stationList;
}
