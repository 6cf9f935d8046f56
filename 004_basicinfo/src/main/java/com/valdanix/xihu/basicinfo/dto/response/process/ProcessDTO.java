/*
 * Process record: code, names and category, links to a process definition (by id and key) and to a
 * process model with its last update time, plus an integer publishState.
 */
package com.valdanix.xihu.basicinfo.dto.response.process;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ProcessDTO {
    private Long id;

    private Integer category;

    private String code;

    private LocalDateTime createTime;

    private String description;

    private String name;

    private String prefixName;

    private String processDefineId;

    private String processDefineKey;

    private String processModelId;

    private LocalDateTime processModelLastUpdated;

    private Integer publishState;

}
