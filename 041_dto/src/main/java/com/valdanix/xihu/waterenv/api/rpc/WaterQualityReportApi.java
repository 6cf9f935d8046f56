package com.valdanix.xihu.waterenv.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 水质报告 内部接口，waterenv 服务实现
 */
@FeignClient(name = "waterenv")
public interface WaterQualityReportApi {

    // 最新一次的报告数据
    @GetMapping("feign/waterQualityReport/lastData")
    Result<List<FractureSurfaceDataDTO>> lastMonthData();
}
