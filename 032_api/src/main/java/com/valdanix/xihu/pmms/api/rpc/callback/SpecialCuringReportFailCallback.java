/*
 * Fallback bean for SpecialCuringReportApi that returns the inherited callbackResult when the
 * report count request fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.rpc.SpecialCuringReportApi;

import org.springframework.stereotype.Component;

/**
 * @description: 专项管养报告熔断成功回调
 **/
@Component
public class SpecialCuringReportFailCallback extends AbstractClientCallback implements SpecialCuringReportApi {

    /**
     * The participants parameter receives the interface's riverId argument, because override
     * parameters match by position, not by name.
     */
    @Override
    public Result<Long> countByTimeAndRiverId(String startTime, String endTime, Long participants) {
        return this.callbackResult;
    }
}
