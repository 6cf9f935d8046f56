/*
 * Fallback for WaterLevelDataApi: all three methods ignore their arguments and return the one
 * shared failure Result, so a failed call shows up as a fail Result rather than a thrown error.
 */
package com.valdanix.xihu.hms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChart;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.rpc.WaterLevelDataApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WaterLevelDataApiCallback extends AbstractClientCallback implements WaterLevelDataApi {

    @Override
    public Result<WaterLevelDataDTO> newest(String stationCode) {
        return callbackResult;
    }

    @Override
    public Result<WaterLevelDataDTO> newestBeforeTime(String stationCode, String beforeTime) {
        return callbackResult;
    }

    @Override
    public Result<List<WaterLevelLineChartResDTO>> listLineChart(WaterLevelLineChart reqDTO) {
        // This is the same instance as above and holds no chart data, so do not read a list from
        // it.
        return callbackResult;
    }
}
