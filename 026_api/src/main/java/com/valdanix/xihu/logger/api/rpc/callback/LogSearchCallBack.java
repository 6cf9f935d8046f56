/*
 * Fallback bean for LogSearchFeignClient. Each of the four queries ignores its parameters and
 * returns the shared failure Result inherited from AbstractClientCallback. Callers get a failed
 * Result rather than an exception when the fallback is used.
 */
package com.valdanix.xihu.logger.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.AbstractClientCallback;
import com.valdanix.xihu.logger.api.dto.response.OperateLogResponseDTO;
import com.valdanix.xihu.logger.api.rpc.LogSearchFeignClient;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class LogSearchCallBack extends AbstractClientCallback implements LogSearchFeignClient {


    @Override
    public Result<OperateLogResponseDTO> selectById(@RequestParam("id") Long id) {
        return callbackResult;
    }

    @Override
    public Result<List<OperateLogResponseDTO>> selectListByTime(@RequestParam("sTime") LocalDateTime sTime, @RequestParam("eTime") LocalDateTime eTime) {
        return callbackResult;
    }

    @Override
    public Result<List<OperateLogResponseDTO>> selectListByAccount(@RequestParam("account") String account) {
        return callbackResult;
    }

    @Override
    public Result<List<OperateLogResponseDTO>> selectListByType(@RequestParam("type") Integer type) {
        // This instance is shared by every call and by the other fallback built on the same base
        // class.
        return callbackResult;
    }


}
