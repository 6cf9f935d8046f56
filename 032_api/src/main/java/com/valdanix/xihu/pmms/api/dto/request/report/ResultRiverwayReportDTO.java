/*
 * Pairs one RiverwayReportDTO with a list of Pictures so they travel as a single object.
 */
package com.valdanix.xihu.pmms.api.dto.request.report;

import java.util.List;

import lombok.Data;

@Data
public class ResultRiverwayReportDTO {

    private RiverwayReportDTO bean;

    private List<Pictures> pictures;
    
}
