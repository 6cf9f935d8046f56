/*
 * Lombok data holder for one hidden-danger record on a river: who published it, its time ranges,
 * where it is (lng and lat kept as strings) and its recordResult.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class HiddenDangerDTO {
    private Long id;
    private Long riverId;
    private String riverName;
    private Long publishPersonnelId;
    private String publishPersonnelName;
    /**
     * affectType is a numeric code carried alongside its name, affectTypeName.
     */
    private Integer affectType;
    private String affectTypeName;
    private LocalDateTime beginTime;
    private LocalDateTime endTime;
    private LocalDateTime affectBeginTime;
    private LocalDateTime affectEndTime;
    private String tips;
    private String address;
    private String lng;
    private String lat;
    private LocalDateTime reportTime;
    private String relationRiver;
    private Integer recordResult;
}
