/*
 * Carries the same id, content, record and option fields as PatContentRecordDTO, but nests
 * PatEventAddDTO request objects in place of event page entries.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.request.PatEventAddDTO;

import java.util.List;

import lombok.Data;

/**
 * PatContentRecordResDTO
 *
 */
@Data
public class PatContentRecordResDTO {
    private Long id;

    /**
     * 巡河内容ID
     */
    private Long contentId;

    /**
     * 巡河记录ID
     */
    private Long patrolRecordId;

    /**
     * 记录选择项ID
     */
    private Integer recordOption;

    /**
     * Holds request-side event objects rather than page DTOs, and stays null unless set.
     */
    private List<PatEventAddDTO> patEventAddDTOList;

}
