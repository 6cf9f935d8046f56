package com.valdanix.xihu.ewc.api.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.rpc.callback.DataWarningFallCallback;

import javax.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The client is resolved by the service name ewc, and the relative paths are sent to that service.
 * When fallbacks are enabled and a call fails, DataWarningFallCallback supplies the Result.
 */
@FeignClient(name = "ewc", fallback = DataWarningFallCallback.class)
public interface DataWarningApi {

    /**
     * 保存数据预警
     */
    @PostMapping("feign/dataWarning/save")
    Result<Long> save(@RequestBody @Valid DataWarningDTO dto);

    /**
     * 获取数据预警分页
     */
    @PostMapping("feign/dataWarning/page")
    Result<Page<DataWarningDTO>> page(@RequestBody DataWarningPageRequest request);

    /**
     * 获取数据预警列表
     */
    @PostMapping("feign/dataWarning/list")
    Result<List<DataWarningDTO>> list(@RequestBody DataWarningListRequest request);

    /**
     * 删除数据预警
     */
    @GetMapping("feign/dataWarning/delete")
    Result<Boolean> delete(@RequestParam("id") Long id);


    /**
     * 获取数据预警详情
     */
    @GetMapping("feign/dataWarning/detail")
    Result<DataWarningDTO> detail(@RequestParam("id") Long id);
}
