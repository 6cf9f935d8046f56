/*
 * A work arrangement at a given time with a remark; staff are given both as the workStaffIds
 * string and as a list of staff info DTOs taken from the request package.
 */
package com.valdanix.xihu.basicinfo.dto.response.workArrange;

import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrStaffInfoDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class WorkArrangeDTO {

    private Long id;

    private LocalDateTime workTime;

    private String remark;

    private String workStaffIds;

    private List<WorkArrStaffInfoDTO> workStaffs;

}
