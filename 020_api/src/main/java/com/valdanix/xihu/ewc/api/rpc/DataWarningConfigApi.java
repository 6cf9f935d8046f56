/*
 * Feign client for the ewc service's data warning configuration endpoints: batch and single save,
 * paged and plain listing, batch delete, detail lookup and enable/disable. Each method maps to a
 * relative path under feign/dataWarningConfig, with objects sent as the JSON body and ids as query
 * parameters. Every response is wrapped in Result, and when Feign fallbacks are enabled a failed
 * call is answered by DataWarningConfigCallback.
 */
package com.valdanix.xihu.ewc.api.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigPageRequest;
import com.valdanix.xihu.ewc.api.rpc.callback.DataWarningConfigCallback;

import javax.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name ewc is shared with the other warning clients, so all of them target one
 * service; each interface names its own fallback class, which decides what a failed call returns.
 */
@FeignClient(name = "ewc", fallback = DataWarningConfigCallback.class)
public interface DataWarningConfigApi {

    /**
     * 批量保存数据预警配置
     */
    @PostMapping("feign/dataWarningConfig/batchSave")
    Result<Boolean> batchSave(@RequestBody @Valid DataWarningConfigBatchSaveRequest req);

    /**
     * 添加单个数据预警配置
     */
    @PostMapping("feign/dataWarningConfig/add")
    Result<Boolean> add(@RequestBody @Valid DataWarningConfigDTO dto);

    /**
     * 获取数据预警配置分页
     */
    @PostMapping("feign/dataWarningConfig/page")
    Result<Page<DataWarningConfigDTO>> page(@RequestBody DataWarningConfigPageRequest request);

    /**
     * 获取数据预警配置列表
     */
    @PostMapping("feign/dataWarningConfig/list")
    Result<List<DataWarningConfigDTO>> list(@RequestBody DataWarningConfigListRequest request);

    /**
     * 删除数据预警配置
     */
    @PostMapping("feign/dataWarningConfig/batchDelete")
    Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest req);

    /**
     * 获取数据预警配置详情
     */
    @GetMapping("feign/dataWarningConfig/detail")
    Result<DataWarningConfigDTO> detail(@RequestParam("id")Long id);


    /**
     * 启用/禁用
     */
    @PostMapping("feign/dataWarningConfig/activate")
    Result<Boolean> activate(@RequestBody @Valid DataWarningConfigActivateRequest req);

}
