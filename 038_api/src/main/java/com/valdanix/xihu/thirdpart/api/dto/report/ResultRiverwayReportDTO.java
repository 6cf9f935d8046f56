/*
 * Wraps one RiverwayReportDTO together with its attached media as DataDTO entries.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

@Data
public class ResultRiverwayReportDTO {
    /**
     * 水生态河道检查详情
     */
    private RiverwayReportDTO bean;
    /**
     * 检查记录中的 照片/视频
     */
    private List<DataDTO> pictures;
}
