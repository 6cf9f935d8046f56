/*
 * Response data with three lists of distribution entries, in depDatas, curingOrgDatas and
 * districtDatas; Lombok @Data adds the accessors.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class EventDistributionDTO {

    private List<EventDistributionDataDTO> depDatas;

    private List<EventDistributionDataDTO> curingOrgDatas;

    private List<EventDistributionDataDTO> districtDatas;

}
