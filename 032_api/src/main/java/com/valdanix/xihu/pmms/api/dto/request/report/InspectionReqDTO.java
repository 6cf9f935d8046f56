/*
 * Request body that groups one Bean with lists of Pictures and Videos; Lombok @Data generates its
 * accessors.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import java.util.List;

import lombok.Data;

@Data
public class InspectionReqDTO {
    private Bean bean;
    private List<Pictures> pictures;
    private List<Videos> videos;
}
