/*
 * Exposes data warning operations over HTTP under feign/dataWarning. Each handler passes its input
 * straight to DataWarningService and wraps whatever comes back in Result.success. No handler adds
 * logic of its own, so paging, persistence and the meaning of each return value belong to the
 * service. save is the only handler that runs bean validation on its JSON body.
 */
package com.valdanix.xihu.ewc.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.service.DataWarningService;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 数据报警配置服务内部接口实现
 */
@RestController
@RequestMapping("feign/dataWarning")
@Api(tags = "数据报警配置-内部")
public class DataWarningApiImpl implements DataWarningApi {

    private static final Logger log = LoggerFactory.getLogger(DataWarningApiImpl.class);

    @Resource
    private DataWarningService dataWarningService;

    @PostMapping("save")
    @ApiOperation("保存")
    public Result<Long> save(@RequestBody @Valid DataWarningDTO req) {
        return Result.success(dataWarningService.save(req));
    }

    @PostMapping("page")
    @ApiOperation("分页")
    public Result<Page<DataWarningDTO>> page(@RequestBody DataWarningPageRequest req) {
        return Result.success(dataWarningService.page(req));
    }

    @PostMapping("list")
    @ApiOperation("列表")
    public Result<List<DataWarningDTO>> list(@RequestBody DataWarningListRequest req) {
        return Result.success(dataWarningService.list(req));
    }

    @GetMapping("delete")
    @ApiOperation("删除")
    public Result<Boolean> delete(@RequestParam("id") Long id) {
        return Result.success(dataWarningService.delete(id));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    public Result<DataWarningDTO> detail(@RequestParam("id") Long id) {
        return Result.success(dataWarningService.detail(id));
    }

}
