/*
 * Holds one road's details as a response object. Numeric codes sit beside display-name strings,
 * measurements are nullable Doubles, and attached pictures come as a file list.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and a
 * no-argument constructor because no field is final.
 */
@Data
public class RoadDetailResDTO {
    private Long id;
    private String name;
    private String startEndPoint;
    /**
     * Each level or follow code has a matching name field, so callers can show a label without a
     * lookup.
     */
    private Integer roadLevel;
    private String roadLevelName;
    private Integer manageLevel;
    private String manageLevelName;
    private String buildTime;
    private Double roadLength;
    private Double flatStoneLength;
    private Double sideStoneLength;
    private String roadWide;
    private String sectionForm;
    private Double area;
    private Double roadArea;
    private String gradleElevation;
    private String roadFollow;
    private String roadFollowName;
    private Long buildOrgId;
    private String buildOrgName;
    private String changeContent;
    private String remark;
    private Double vehicleLane;
    private Double footLane;
    private Double slowLane;
    private Double fastLane;
    private Double asphatArea;
    private Double concreteArea;
    private Double blindArea;
    private Double blindLength;
    private String rcFootLane;
    private String rcSlowLane;
    private String rcFastLane;
    private String wcFastLane;
    private String wcSlowLane;
    /**
     * Stays null until a setter assigns a list, since the field has no initializer.
     */
    private List<CommonFileDTO> picDetail;
    private Long orderField;
}
