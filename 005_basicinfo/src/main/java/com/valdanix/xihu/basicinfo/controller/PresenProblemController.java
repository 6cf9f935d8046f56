/*
 * Maps /presenProblem endpoints for reported problems onto PresenProblemService. They cover
 * paging, listing by subject, detail, saving and batch deletion. Each handler only binds request
 * data, calls one service method and wraps its result in Result.success under an OperationLog
 * label.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PresentProblemSearDTO;
import com.valdanix.xihu.basicinfo.dto.request.like.PresenProblemReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.like.PresenProblemResDTO;
import com.valdanix.xihu.basicinfo.service.PresenProblemService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 提报问题 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/presenProblem")
@Api(tags = "提报问题")
public class PresenProblemController {

    /**
     * The only dependency; every handler delegates to it.
     */
    @Resource
    private PresenProblemService presenProblemService;

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "提报问题-分页")
    public Result<Page<PresenProblemResDTO>> page(PresentProblemSearDTO searDTO) {
        // searDTO has no @RequestBody, so its filter and paging fields bind from query parameters.
        Page<PresenProblemResDTO> page = presenProblemService.page(searDTO);
        return Result.success(page);
    }

    @GetMapping("getOneByEntityId")
    @ApiOperation("根据主体id和主体类型查询")
    @ApiImplicitParams({
            // The entityType codes documented here (1 river channel, 2 sluice, 3 pump) are passed
            // to the service unchanged; this controller does not check them.
            @ApiImplicitParam(name = "entityId",value = "主体id"),
            @ApiImplicitParam(name = "entityType",value = "主体类型：河道1 闸2 泵3")
    })
    @OperationLog(action = "提报问题-根据主体id和主体类型查询")
    public Result<List<PresenProblemResDTO>> listByEntityId(@RequestParam Long entityId,
                                                            @RequestParam Integer entityType) {
        // Despite the path name, every matching problem is returned as a list; both parameters are
        // required, so a missing one is rejected before this call.
        List<PresenProblemResDTO> oneByEntityId = presenProblemService.listByEntityId(entityId, entityType);
        return Result.success(oneByEntityId);
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "提报问题-详情")
    public Result<PresenProblemResDTO> detail(@RequestParam @Valid Long id) {
        // A missing id is rejected because @RequestParam is required by default.
        PresenProblemResDTO oneByEntityId = presenProblemService.detail(id);
        return Result.success(oneByEntityId);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "提报问题-保存")
    public Result<PresenProblemReqDTO> insert(@RequestBody PresenProblemReqDTO reqDTO) {
        // The object the service hands back is returned in the request DTO type, not a response
        // DTO.
        PresenProblemReqDTO insert = presenProblemService.insert(reqDTO);

        return Result.success(insert);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "提报问题-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        // The ids to remove come from the JSON body, and the service's Boolean outcome is returned
        // unchanged.
        return Result.success(presenProblemService.deleteBatches(request));
    }
}
