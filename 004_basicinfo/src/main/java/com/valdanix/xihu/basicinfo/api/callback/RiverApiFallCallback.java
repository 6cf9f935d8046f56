/*
 * Spring bean implementing RiverApi; each method returns the callbackResult field inherited from
 * AbstractClientCallback, whatever curing org id or river ids are passed in.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverApi;
import com.valdanix.xihu.basicinfo.dto.response.CuringRiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class RiverApiFallCallback extends AbstractClientCallback implements RiverApi {

    @Override
    public Result<List<CuringRiverDTO>> listByCuringOrgId(@RequestParam("curingOrgId") Long curingOrgId) {
        return callbackResult;
    }

    @Override
    public Result<List<RiverDTO>> listByIds(@RequestParam("riverIds") Long[] riverIds) {
        return callbackResult;
    }

    @Override
    public Result<List<RiverBasicInfo>> filter() {
        return callbackResult;
    }
}
