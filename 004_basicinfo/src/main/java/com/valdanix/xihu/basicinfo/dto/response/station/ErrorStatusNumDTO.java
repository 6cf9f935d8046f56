/*
 * Holds sluice and pump error lists, each with its own count, plus a total; nothing here keeps the
 * counts equal to list sizes.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.StationErrorInfoDTO;

import java.util.List;

import lombok.Data;

/**
 * 设施运行 设备异常提醒
 */
@Data
public class ErrorStatusNumDTO {

    private Long sluiceNum;

    private List<StationErrorInfoDTO> sluiceList;

    private Long pumpNum;

    private List<StationErrorInfoDTO> pumpList;

    private Long totalNum;
}
