/*
 * Fallback for LineListApi: when a call to the "third-part" service fails and the fallback is
 * active, each method returns the inherited callbackResult unchanged and never reads its
 * arguments, so track, point and water-body requests all fail the same way.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineDepthDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.PointListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.LineListApi;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用于巡河结果 熔断降级
 */
@Component
public class LineListCallback extends AbstractClientCallback implements LineListApi {


    /**
     * The shared object is cast without a check to the list type this method promises.
     */
    @Override
    public Result<List<LineListDTO>> synchronize() {
        return (Result<List<LineListDTO>>) callbackResult;
    }

    /**
     * 根据水体获取每日真实巡河轨迹
     *
     * @param collect 水体名称
     */
    @Override
    public Result<List<LineDepthDTO>> lineDepthSynchronize(@RequestParam("collect") List<String> collect) {
        return (Result<List<LineDepthDTO>>) callbackResult;
    }

    /**
     * time and riverId are ignored too, so a failure for one month or river looks the same as for
     * any other.
     */
    @Override
    public Result<List<LineDepthDTO>> lineDepthSynchronizeByTime(List<String> collect, String time, Long riverId) {
        return (Result<List<LineDepthDTO>>) callbackResult;
    }

    /**
     * 根据水体获取每日点信息
     *
     * @param collect 水体名称
     */
    @Override
    public Result<List<PointListDTO>> pointSynchronize(@RequestParam("collect") List<String> collect) {
        return (Result<List<PointListDTO>>) callbackResult;
    }


}
