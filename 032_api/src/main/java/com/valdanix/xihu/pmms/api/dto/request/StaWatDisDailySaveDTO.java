package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.dto.response.StaWatDisPumpDTO;
import com.valdanix.xihu.pmms.api.dto.response.StaWatDisRiverDTO;
import com.valdanix.xihu.pmms.api.dto.response.StaWatDisSluGateDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 水动态表 对象
 * </p>
 */
@Data
public class StaWatDisDailySaveDTO {
    /**
     * ID
     */
    private Long id;
    /**
     * 站ID
     */
    private Long stationId;
    /**
     * 填报时间
     */
    private LocalDateTime fillInDate;

    /**
     * 填报人id
     */
    private Long fillInStaffId;

    /**
     * 填报部门id
     */
    private Long curingOrgId;
    /**
     * 填报部门名称
     */
    private String curingOrgDutyName;
    /**
     * 状态
     */
    private Integer isSubmit;
    /**
     * 泵站
     */
    private List<StaWatDisPumpDTO> pumpList;
    /**
     * 河道
     */
    private List<StaWatDisRiverDTO> riverList;
    /**
     * 水闸
     */
    private List<StaWatDisSluGateDTO> sluiceList;


}
