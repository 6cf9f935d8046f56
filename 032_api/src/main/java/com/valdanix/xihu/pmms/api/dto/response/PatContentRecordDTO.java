/*
 * Lombok-backed holder for one content entry inside a record, carrying the chosen and default
 * option codes, a type code and the nested event page entries, with accessors, equals, hashCode
 * and toString generated.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * PatContentRecordDTO
 *
 */
@Data
public class PatContentRecordDTO {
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
     * 内容
     */
    private String contentName;
    /**
     * 类型
     *
     */
    private Integer type;
    /**
     * 默认选项
     *
     */
    private Integer defaultOption;

    /**
     * The generated setter stores the given list as is, so this stays null until it is set.
     */
    private List<PatEventPageDTO> patEventDTOList;

}
