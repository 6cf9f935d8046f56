/*
 * Holds the full detail of one event for a response: its code, name and state, the workflow
 * process and current task, the organization, department and person who found it, time and place,
 * and attached media. Many numeric codes or ids have a String name field beside them, so the id
 * and its display name can be sent together.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * lists.
 */
@Data
public class NewEventDetailDTO {

    private Long objectid;

    private Integer timeState;

    private String timeStateName;
    /**事件编号**/
    private String code;
    /**事件名称**/
    private String name;
    /**事件状态**/
    private Integer state;

    private String stateName;

    private Long processId;

    private String processName;

    private String processInstanceId;
    /**事件级别**/
    private Integer levelSize;
    /**事件来源**/
    private Integer source;

    private String sourceName;

    private String categoryShow;
    /**事件所属大类**/
    private Integer category;
    /**事件所属小类**/
    private Long smallCategory;

    private String smallCategoryName;
    /**发现单位**/
    private Long creatorOrgId;

    private String creatorOrgName;

    private Long creatorDepId;

    private String creatorDepName;
    /**发现人**/
    private Long creatorId;

    private String creatorName;

    private String creatorPhone;
    /**发现时间**/
    private LocalDateTime createTime;

    private LocalDateTime happenTime;

    private String happenAddress;

    private String description;

    private Long entityTypeId;

    private String entityTypeName;

    private Long entityId;

    private String entityName;

    private String currentTaskName;

    private String currentTaskId;

    private String currentTaskDefinitionKey;

    private LocalDateTime currentTaskDueTime;;

    private Double latitude;

    private Double longtitude;

    /**
     * Videos use their own element type, while pictures, voices and appendixes share FileDTO.
     */
    private List<VideoFileDTO> videos;

    private List<FileDTO> pics;

    private List<FileDTO> voices;

    private List<FileDTO> appendixes;

    private LocalDateTime startTime;

    private LocalDateTime endTime;

    private Long duration;

    private String sysKey;

    private String modelKey;

    private Long businessId;

    /**
     * These task fields are separate from the currentTask fields above, and use a Long id rather
     * than a String.
     */
    private Long taskId;

    private String taskName;

    private Long relationId;

}
