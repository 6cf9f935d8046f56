package com.valdanix.xihu.basicinfo.dto.response.workArrange;

import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrStaffInfoDTO;

import java.util.List;

import lombok.Data;

@Data
public class WorkArrangeDTO {

    private List<WorkArrStaffInfoDTO> workStaffs;

}
