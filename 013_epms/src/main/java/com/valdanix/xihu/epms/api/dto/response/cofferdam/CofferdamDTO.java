/*
 * Carries one cofferdam record as a serializable response object. Lombok generates getters,
 * setters, field-by-field equals and hashCode, and toString, so the class itself holds only fields
 * and no logic.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CofferdamDTO implements Serializable {

    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long objectid;
    private String name;
    /**
     * Combined coordinate text, held alongside the separate latitude and longitude strings below.
     * Nothing here keeps the two forms in step.
     */
    private String lonLat;
    private Long riverId;
    private String location;
    private String riverName;
    private String curingOrgName;
    private String licOrgName;
    private String contractPhone;
    private LocalDateTime licenceStartDate;
    private LocalDateTime licenceEndDate;
    private String form;
    private String formName;
    private Double area;
    private Double length;
    private Double width;
    private Long licProjectId;
    private String licProjectName;
    private Integer state;
    private Integer demolitionStatus;
    private Integer isRegistDemolition;
    private LocalDateTime demolitionTime;
    private Integer picUpdated;
    private LocalDateTime picUpdatedTime;
    private Integer aroundCity;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    /**
     * Nested picture records. Lombok's equals, hashCode and toString walk this whole list.
     */
    private List<CofferdamPicDTO> pics;

    private String latitude;
    private String longitude;
    private Integer isBreak;// 是否断点

}
