/*
 * Exposes warning-record-extension operations under feign/warningRecordExtend. Each handler
 * forwards to WarningRecordExtendService and wraps the result in Result.success. save and
 * batchSave validate their JSON bodies. list reuses the DTO type itself as its query criteria.
 */
package com.valdanix.xihu.ewc.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordExtendApi;
import com.valdanix.xihu.ewc.service.WarningRecordExtendService;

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
 * @description: 预警纪录扩展内部接口实现
 */
@RestController
@RequestMapping("feign/warningRecordExtend")
@Api(tags = "预警纪录扩展-内部")
public class WarningRecordExtendApiImpl implements WarningRecordExtendApi {

    private static final Logger log = LoggerFactory.getLogger(WarningRecordExtendApiImpl.class);

    @Resource
    private WarningRecordExtendService warningRecordExtendService;

    @PostMapping("save")
    @ApiOperation("保存")
    public Result<Long> save(@RequestBody @Valid WarningRecordExtendDTO req) {
        return Result.success(warningRecordExtendService.save(req));
    }

    /**
     * The extensions arrive as one JSON array and are handed to the service in a single call,
     * which returns a Boolean outcome.
     */
    @PostMapping("batchSave")
    @ApiOperation("批量保存")
    public Result<Boolean> batchSave(@RequestBody @Valid List<WarningRecordExtendDTO> req) {
        return Result.success(warningRecordExtendService.batchSave(req));
    }

    /**
     * The request body is a WarningRecordExtendDTO used as a filter rather than a dedicated
     * request type. The handler is named list but calls the service's findList, which decides
     * which fields take part in matching.
     */
    @PostMapping("list")
    @ApiOperation("列表")
    public Result<List<WarningRecordExtendDTO>> list(@RequestBody WarningRecordExtendDTO req) {
        return Result.success(warningRecordExtendService.findList(req));
    }

}
