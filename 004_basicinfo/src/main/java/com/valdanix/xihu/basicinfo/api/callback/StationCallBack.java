/*
 * Fallback for StationFeignClient. findOne, listAll and listStationTree each return the inherited
 * callbackResult, so a failed station request gets that Result in place of detail, list or tree
 * data.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.StationFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationTreeDTO;
import com.valdanix.xihu.common.api.Result;

import javax.validation.constraints.NotNull;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class StationCallBack extends AbstractClientCallback implements StationFeignClient {
    @Override
    public Result<StationDetailInfoDTO> findOne(@NotNull(message = "闸泵站唯一标识为空") Long id) {
        return callbackResult;
    }

    @Override
    public Result<List<StationDTO>> listAll() {
        return callbackResult;
    }

    @Override
    public Result<List<StationTreeDTO>> listStationTree() {
        return callbackResult;
    }
}
