package com.valdanix.xihu.epms.api.dto.response.rivernet;

import java.time.temporal.Temporal;

import lombok.Data;

/**
 * 单据 (检查单 or 联系单) of a project.
 */
@Data
public class BillDTO {
    private Long id;
    private String name;
    /**
     * 检查时间 (LocalDateTime) of an inspection sheet, or 抄告日期 (LocalDate) of a contact sheet.
     */
    private Temporal time;
}
