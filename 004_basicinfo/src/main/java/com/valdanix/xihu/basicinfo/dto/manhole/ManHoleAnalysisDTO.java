package com.valdanix.xihu.basicinfo.dto.manhole;

import java.util.List;

import lombok.Data;

/**
 * @Description 每个设备的数据
 **/
@Data
public class ManHoleAnalysisDTO {

    /**
     * id
     */
    private Long id;

    /**
     * 编号
     */
    private Long manHoleId;

    /**
     * 编号
     */
    private String manHoleCode;

    /**
     * 位置
     */
    private String position;

    /**
     * 设备IMEI号
     */
    private String manHoleImei;

    /**
     * 数据集合
     */
    private List<ManHoleHourDTO> levelList;
}
