/*
 * Holds one event's detail for an API response, with no logic of its own; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString from the fields.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class NewEventListDetailDTO {
    private Long objectid;
    /**
     * Numeric codes such as timeState, state and source sit beside String name fields that this
     * class never derives from them.
     */
    private Integer timeState;
    private String timeStateName;
    private String code;
    private String name;
    private Integer state;
    private String stateName;
    private Long processId;
    private String processName;
    private Integer levelSize;
    private Integer source;
    private String sourceName;

    private String categoryShow;
    private Integer category;
    private Long smallCategory;
    private String smallCategoryName;
    private Long entityTypeId;
    private String entityTypeName;
    private Long entityId;
    private String entityName;
    private Long creatorOrgId;
    private String creatorOrgName;
    private Long creatorDepId;
    private String creatorDepName;
    private Long creatorId;
    private String creatorName;
    private LocalDateTime createTime;
    private LocalDateTime happenTime;
    private String happenAddress;
    private String description;
    private String coordinate;
    private String coverPic;
    /**
     * Videos use VideoFileDTO while pics, voices and appendixes share FileDTO; an unset list stays
     * null.
     */
    private List<VideoFileDTO> videos;
    private List<FileDTO> pics;
    private List<FileDTO> voices;
    private List<FileDTO> appendixes;

}
