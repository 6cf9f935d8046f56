/*
 * Serves data warning configuration operations under feign/dataWarningConfig. Each handler
 * delegates to DataWarningConfigService and wraps its return value in Result.success. The handlers
 * bind input in two ways. page and list read a JSON body. batchSave, add, batchDelete and activate
 * have no @RequestBody, so Spring fills those objects from request parameters or form fields and
 * then checks them with @Valid. batchSave unwraps its request and hands only the saves collection
 * to the service.
 */
package com.valdanix.xihu.ewc.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigPageRequest;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.service.DataWarningConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 数据指标预警配置内部接口实现
 */
@RestController
@RequestMapping("feign/dataWarningConfig")
@Api(tags = "数据指标预警配置-内部")
public class DataWarningConfigApiImpl implements DataWarningConfigApi {

    private static final Logger log = LoggerFactory.getLogger(DataWarningConfigApiImpl.class);

    @Resource
    private DataWarningConfigService dataWarningConfigService;

    /**
     * Validation runs on the whole wrapper, but only the result of getSaves reaches the service.
     */
    @PostMapping("batchSave")
    @ApiOperation("批量保存")
    public Result<Boolean> batchSave(@Valid DataWarningConfigBatchSaveRequest req) {
        return Result.success(dataWarningConfigService.batchSave(req.getSaves()));
    }

    /**
     * Bound from request parameters like batchSave, not from a JSON body; the Boolean result is
     * decided entirely by the service.
     */
    @Override
    @PostMapping("add")
    public Result<Boolean> add(@Valid DataWarningConfigDTO req) {
        return Result.success(dataWarningConfigService.add(req));
    }

    @PostMapping("page")
    @ApiOperation("分页")
    public Result<Page<DataWarningConfigDTO>> page(@RequestBody DataWarningConfigPageRequest req) {
        return Result.success(dataWarningConfigService.page(req));
    }

    @PostMapping("list")
    @ApiOperation("列表")
    public Result<List<DataWarningConfigDTO>> list(@RequestBody DataWarningConfigListRequest req) {
        return Result.success(dataWarningConfigService.list(req));
    }

    /**
     * Unlike batchSave, the whole BatchDeleteRequest object is passed to the service. It is bound
     * from parameters and validated first.
     */
    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    public Result<Boolean> batchDelete(@Valid BatchDeleteRequest req) {
        return Result.success(dataWarningConfigService.batchDelete(req));
    }

    /**
     * 详情
     *
     * @param id 主键id
     * @return 详情
     */
    @GetMapping("detail")
    @ApiOperation("详情")
    public Result<DataWarningConfigDTO> detail(Long id) {
        // id has no @RequestParam, so Spring binds it by parameter name as optional; a request
        // without id passes null to detail unchanged.
        return Result.success(dataWarningConfigService.detail(id));
    }

    /**
     * 预警配置启用
     *
     * @param req req
     * @return 启用结果
     */
    @PostMapping("activate")
    @ApiOperation("启用")
    public Result<Boolean> activate(@Valid DataWarningConfigActivateRequest req) {
        // The activation request is bound from parameters, validated, and passed whole; the
        // service's Boolean is returned as the outcome.
        return Result.success(dataWarningConfigService.activate(req));
    }

}
