/*
 * Groups division-level hydrology entries under one monitoring type; Lombok @Data supplies the
 * accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class HydrologySituationDTO {

    // 监测类型
    private String monitorTyp;

    private List<DivisionHydrologDTO> divisionList;


}
