package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineDepthDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.PointListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.LineListCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用于巡河结果 封装接口
 */
@FeignClient(name = "third-part", fallback = LineListCallback.class)
public interface LineListApi {
    /**
     * 同步水体信息
     */
    @GetMapping("feign/lineList/syn")
    Result<List<LineListDTO>> synchronize();

    /**
     * 根据水体获取每日真实巡河轨迹
     *
     * @param collect 水体名称
     */
    @GetMapping("feign/lineList/lineDepth")
    Result<List<LineDepthDTO>> lineDepthSynchronize(@RequestParam("collect") List<String> collect);

    /**
     * 根据水体获取指定月份的真实巡河轨迹
     *
     * @param collect 水体名称
     * @param time    月份
     * @param riverId 河道id
     */
    @GetMapping("feign/lineList/lineDepthByTime")
    Result<List<LineDepthDTO>> lineDepthSynchronizeByTime(@RequestParam("collect") List<String> collect,
            @RequestParam("time") String time, @RequestParam("riverId") Long riverId);

    /**
     * 根据水体获取每日点信息
     *
     * @param collect 水体名称
     */
    @GetMapping("feign/lineList/pointList")
    Result<List<PointListDTO>> pointSynchronize(@RequestParam("collect") List<String> collect);
}
