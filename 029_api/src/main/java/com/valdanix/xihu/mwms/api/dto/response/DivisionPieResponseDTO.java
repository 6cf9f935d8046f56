package com.valdanix.xihu.mwms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 镇街物资饼状图: total capacity and one entry per division.
 */
@Data
public class DivisionPieResponseDTO {
    private Long total;
    private List<DivisionPieContentDTO> list;
}
