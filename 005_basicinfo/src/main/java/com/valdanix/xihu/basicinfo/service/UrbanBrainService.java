package com.valdanix.xihu.basicinfo.service;

import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.MonitorWarnDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.WaterLevelAndRainFallDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.WaterTreatmentDTO;

import java.util.List;

/**
 * 城市大脑
 */
public interface UrbanBrainService {
    /**
     * 水位和降雨量
     * @param type
     * @return
     */
    List<WaterLevelAndRainFallDTO> listByType(Integer type);

    /**
     * 车辆/人员-报警
     * @return
     */
    List<MonitorWarnDTO> monitorWarn();

    /**
     * 水库养护信息
     * @return
     */
    List<CuringInfoDTO> curingInfo();

    /**
     * 泵站累积用水量
     * @return
     */
    WaterTreatmentDTO waterTreatment();
}
