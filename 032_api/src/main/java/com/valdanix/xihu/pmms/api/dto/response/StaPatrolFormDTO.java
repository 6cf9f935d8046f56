/*
 * Carries a pump station patrol form: its task and station identifiers, pump and gate device
 * statuses, a summary, a submit flag and attached pictures and videos, with accessors, equals,
 * hashCode and toString generated by Lombok's @Data.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.request.DeviceStatusDTO;

import java.util.List;

import lombok.Data;

/**
 * 泵站巡查表单
 */
@Data
public class StaPatrolFormDTO {

    private Long id;

    private Long taskId;

    private Long staId;

    private Integer staType;

    private String patrolNo;

    private List<Long> questionIds;

    /**
     * Pump and gate statuses share the request-side DeviceStatusDTO type, so one status shape
     * serves both device kinds.
     */
    private List<DeviceStatusDTO> pumpStatus;

    private List<DeviceStatusDTO> gateStatus;

    private Double state;

    private String summary;

    private Integer isSubmit;

    private List<FileDTO> picInfoList;

    private List<VideoFileDTO> videos;

    private String picIds;

    private String videoIds;
}
