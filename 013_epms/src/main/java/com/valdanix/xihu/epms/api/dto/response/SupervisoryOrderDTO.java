/*
 * Holds one supervisory order's project, contact, licence, curing-organisation, review and picture
 * data as a response object; Lombok @Data generates its accessors, equals, hashCode and toString,
 * so the class has no logic of its own.
 */
package com.valdanix.xihu.epms.api.dto.response;

import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class SupervisoryOrderDTO {

    private String id;

    /**
     * Lombok builds accessor names from the field name, so the capitalized Manage fields still get
     * methods such as getManageUpdateTime.
     */
    private LocalDateTime ManageUpdateTime;

    private Long ManageUpdateId;

    private String sealDocuId;

    private String reviewOpinions;

    private Long dailySupervisorId;

    private String dailySupervisorPhone;

    /**
     * 现场情况
     */
    private String siteSituation;

    private Long projectId;

    private Long curingUpdateId;

    private LocalDateTime curingUpdateTime;

    private String name;

    private String counterpart;

    private String contacts;

    private String contactInfo;

    private String riverName;

    private String location;

    private LocalDateTime applicationTime;

    private LocalDateTime completeTime;

    private String licenceCode;

    private String licenceTime;

    private Long curingOrgId;

    private String curingOrgName;

    /**
     * picIds holds plain string identifiers, while picIdDetails holds SupervisoryOrderPicDTO
     * objects; nothing here keeps the two lists in step.
     */
    private List<String> picIds;

    private List<SupervisoryOrderPicDTO> picIdDetails;

    private String dailySupervisorName;

    private ProjectStatusEnum projectStatus;

    private SupervisoryOrderFileDetail supervisoryOrderFileDetail;

    private String ManageUpdateName;

    private String curingUpdateName;


    private LocalDateTime licenseStartTime;

    private LocalDateTime licenseEndTime;
}
