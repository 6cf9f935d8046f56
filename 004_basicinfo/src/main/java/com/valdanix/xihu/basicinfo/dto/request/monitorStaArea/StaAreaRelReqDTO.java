package com.valdanix.xihu.basicinfo.dto.request.monitorStaArea;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 监测片区关联监测站 新增修改dto
 */
@Data
public class StaAreaRelReqDTO {

    /** 片区id */
    @NotNull(message = "片区id不能为空")
    private Long areaId;

    /** 重点进站监测点列表 */
    @Valid
    private List<MonitorInfoDTO> importanceList;

    /** 普通进站监测点列表 */
    @Valid
    private List<MonitorInfoDTO> commonList;

}
