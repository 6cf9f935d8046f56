/*
 * Fallback bean for HydrologyStationApi covering single and batch station lookup, the full list
 * and the warn-state update; each returns the shared failure Result when the remote call fails.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class HydrologyStationApiFallCallback extends AbstractClientCallback implements HydrologyStationApi {

    @Override
    public Result<HydrologyStationDTO> selectById(@RequestParam(value = "id") Long id) {
        return callbackResult;
    }

    @Override
    public Result<List<HydrologyStationDTO>> selectByIds(Long[] ids) {
        // The ids array is not read, so a null or empty array yields the same failure.
        return callbackResult;
    }

    @Override
    public Result<List<HydrologyStationDTO>> findList() {
        return callbackResult;
    }

    @Override
    public Result<Boolean> updateWarnState(@RequestParam("id") Long id) {
        // No warn state is changed, and the failure Result reports that the update did not happen.
        return callbackResult;
    }
}
