/*
 * Fallback bean for LawAndEnvRoadApi. The law-enforcement road list, the environmental road list
 * and the time-based order-keeping list each degrade to the shared failure Result when the remote
 * call fails.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.LawAndEnvRoadApi;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadListDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Classname LawAndEnvRoadCallBack
 */
@Component
public class LawAndEnvRoadCallBack extends AbstractClientCallback implements LawAndEnvRoadApi {

    @Override
    public Result<List<LawEnfRoadListDTO>> listLawEnf() {
        return callbackResult;
    }

    @Override
    public Result<List<EnvSanRoadListDTO>> listEnv() {
        return callbackResult;
    }

    @Override
    public Result<List<OrderKeepingDTO>> listLawEnfOrderKeep(String time) {
        // The time argument is not parsed or checked here.
        return callbackResult;
    }

}
