/*
 * Carries one cofferdam row for a list response as a Serializable Lombok @Data bean, so its
 * getters, setters, equals, hashCode and toString come from the annotation. Latitude and longitude
 * are held as strings.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class CofferdamListDTO implements Serializable {

    /**
     * Fixed serialization version. Change it only when the serialized form must stop matching
     * older streams.
     */
    private static final long serialVersionUID = 1L;

    private Long objectid;

    private String name;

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
    private String stateName;

    private Integer demolitionStatus;

    /** 是否登记拆除 */
    private Integer isRegistDemolition;

    private String demolitionStatusName;
    private Integer picUpdated;
    private LocalDateTime picUpdatedTime;
    private String picUpdatedName;
    private Integer aroundCity;
    private LocalDateTime demolitionTime;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;

    /**
     * Nested picture entries, each a CofferdamPicDTO. The field has no initializer, so it stays
     * null until set.
     */
    private List<CofferdamPicDTO> pics;

    private String latitude;

    private String longitude;

}
