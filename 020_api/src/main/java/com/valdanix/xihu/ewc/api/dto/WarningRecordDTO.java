/*
 * Carries one warning record as a serializable Lombok data object with generated accessors,
 * equals, hashCode and toString; msgList nests further records of this same type.
 */
package com.valdanix.xihu.ewc.api.dto;

import javax.validation.constraints.Null;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class WarningRecordDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Bean Validation rejects any non-null id, so a validated instance must leave it unset.
     */
    @Null
    private Long id;
    private Long infoId;
    private Long entityId;
    private String entityName;
    private Integer entityType;
    private String entityTypeName;
    private Integer warningType;
    private LocalDateTime time;
    private Double value;
    private Double realValue;
    private String content;
    private Integer existEvent;
    private LocalDateTime createTime;
    private String entityCode;
    private Integer msgLevel;
    private Integer msgCount;
    private List<WarningRecordDTO> msgList;
    private List<WarningRecordExtendDTO> extendList;
}
