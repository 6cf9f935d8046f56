/*
 * Groups one outfall report's data with separate video and picture lists, both of
 * OutfallReportFileDTO entries.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

/**
 * 排口上报 DTO。
 */
@Data
public class OutfallReportDTO {

    private OutfallReportDataDTO data;
    private List<OutfallReportFileDTO> videos;
    private List<OutfallReportFileDTO> pictures;

}
