/*
 * Input for adding a ponding point, checked by Bean Validation when validated: fields marked
 * @NotNull are required, and the rest, such as geometry, report time and the ids, may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class PondingPointAddDTO {
    private Long objectid;
    @NotNull
    private String name;
    @NotNull
    private Double area;
    @NotNull
    private Double depth;
    private String address;
    private LocalDateTime reportTime;
    private List<String> pictureFiles;
    private Long defenseTaskId;
    @NotNull
    private Integer dataSourceValue;
    @NotNull
    @Length(min = 12, max = 12, message = "任务号长度12位")
    private String taskNumber;
    @NotNull
    private Integer problem;
    @NotNull
    private Integer problemSource;
    @NotNull
    private Integer type1;
    @NotNull
    private Integer type2;
    private String county;
    private Long divisionId;
    private Long communityId;
    private Long polderId;
    private String belongRoad;
    private String description;
    private GeoModel<GeoSinPoint> geometry;
    private Integer status;
}
