/*
 * Warning configuration response: a list of config parameters plus staff ids and message level, on
 * top of the inherited base fields.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, generated equals and hashCode ignore inherited fields and compare only
 * these three.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HydrologyStationWarningConfigDTO extends HydrologyStationWarningBaseDTO {

    private List<HydrologyStationWarningConfigParamDTO> configs;

    private String staffIds;

    private Integer warningMsgLevel;
}
