/*
 * Groups one area's points into an importance list and a common list of MonitorInfoResDTO, keyed
 * by area id and name.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import java.util.List;

import lombok.Data;

@Data
public class StaAreaRelResDTO {
    private Long areaId;
    private String areaName;
    /**
     * 重要点位list
     */
    private List<MonitorInfoResDTO> importanceList;
    /**
     * 普通点位list
     */
    private List<MonitorInfoResDTO> commonList;
}
