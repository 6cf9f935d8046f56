/*
 * Exposes warning publish configuration operations under feign/warningPublish. Each handler
 * delegates to WarningPublishService and wraps the returned value in Result.success. Only save
 * validates its JSON body. page and list take unvalidated bodies, and delete and detail read a
 * required id from the query string.
 */
package com.valdanix.xihu.ewc.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningPublishApi;
import com.valdanix.xihu.ewc.service.WarningPublishService;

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
 * @description: 预警发布配置内部接口实现
 */
@RestController
@RequestMapping("feign/warningPublish")
@Api(tags = "预警发布配置-内部")
public class WarningPublishApiImpl implements WarningPublishApi {

    private static final Logger log = LoggerFactory.getLogger(WarningPublishApiImpl.class);

    @Resource
    private WarningPublishService warningPublishService;

    @PostMapping("save")
    @ApiOperation("保存")
    public Result<Long> save(@RequestBody @Valid WarningPublishDTO req) {
        return Result.success(warningPublishService.save(req));
    }

    @PostMapping("page")
    @ApiOperation("分页")
    public Result<Page<WarningPublishDTO>> page(@RequestBody WarningPublishPageRequest req) {
        return Result.success(warningPublishService.page(req));
    }

    @GetMapping("delete")
    @ApiOperation("删除")
    public Result<Boolean> delete(@RequestParam("id") Long id) {
        return Result.success(warningPublishService.delete(id));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    public Result<WarningPublishDTO> detail(@RequestParam("id") Long id) {
        return Result.success(warningPublishService.detail(id));
    }

    /**
     * The list request body is passed whole to the service, which applies its filter and returns
     * every match without paging.
     */
    @PostMapping("list")
    @ApiOperation("查询")
    public Result<List<WarningPublishDTO>> list(@RequestBody WarningPublishListRequest req) {
        return Result.success(warningPublishService.list(req));
    }

}
