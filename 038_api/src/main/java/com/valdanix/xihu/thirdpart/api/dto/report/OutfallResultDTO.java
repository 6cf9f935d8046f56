/*
 * Adds two OutfallDTO lists to the fields inherited from ResultDTO.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the inherited ResultDTO fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutfallResultDTO extends ResultDTO {
    private List<OutfallDTO> allList;
    private List<OutfallDTO> aroundList;
}
