/*
 * Bundles two lists for an operation report: WarningEventInfoDTO warnings and
 * StaOperationReportCuringInfoDTO entries.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import com.valdanix.xihu.spsms.api.dto.WarningEventInfoDTO;

import java.util.List;

import lombok.Data;

@Data
public class OperationReportDTO {
    private List<WarningEventInfoDTO> warnings;
    private List<StaOperationReportCuringInfoDTO> curingInfos;
}
