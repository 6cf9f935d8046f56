/*
 * Spring bean implementing RiverStationRelApi; findList returns the callbackResult field inherited
 * from AbstractClientCallback rather than a list of station-to-river relations.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverStationRelApi;
import com.valdanix.xihu.basicinfo.dto.response.StationRiverRelDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RiverStationRelApiFallCallback extends AbstractClientCallback implements RiverStationRelApi {
    @Override
    public Result<List<StationRiverRelDTO>> findList() {
        return callbackResult;
    }
}
