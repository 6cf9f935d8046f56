/*
 * Save payload that holds staff both as a WorkArrStaffInfoDTO list and as a workStaffIds string,
 * together with several ids, a remark and a workTime.
 */
package com.valdanix.xihu.basicinfo.dto.request.workArrange;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class WorkArrangementSaveRequest {

    private Long id;

    private List<WorkArrStaffInfoDTO> workStaffs;

    private Long updateId;

    private Long createId;

    private String remark;

    private Long workArrangementId;

    private String workStaffIds;

    /**
     * LocalDateTime here, whereas WorkArrangementCopyRequest holds workTime as a String.
     */
    private LocalDateTime workTime;

}
