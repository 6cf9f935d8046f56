/*
 * Serves publicity records for a river, sluice or pump under /publicity with two read endpoints
 * and one write endpoint. Each handler passes its input straight to PublicityService and wraps the
 * service result in Result.success. The two read endpoints take the same pair of query parameters,
 * an entity id and a type code, and differ only in which service method they call. Every handler
 * carries an OperationLog action label.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.publicity.PublicityReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.publicity.PublicityResDTO;
import com.valdanix.xihu.basicinfo.service.PublicityService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/publicity")
@Api(tags = "对外宣传")
public class PublicityController {

    @Resource
    private PublicityService publicityService;

    @ApiOperation("详情")
    @GetMapping("detail")
    @ApiImplicitParams({
            // Per the Swagger text, the type codes are 1 for a river, 2 for a sluice and 3 for a
            // pump. This controller passes any other Integer through to the service without
            // checking it.
            @ApiImplicitParam(name = "entityId", value = "主体id"),
            @ApiImplicitParam(name = "type", value = "类型 河道1 闸2 泵3"),
    })
    @OperationLog(action = "对外宣传-详情")
    public Result<PublicityResDTO> detail(@RequestParam @NotNull(message = "主体id不能为空") Long entityId,
                                          @RequestParam @NotNull(message = "类型不能为空") Integer type) {
        // Both parameters are required by @RequestParam's default, so Spring rejects a request
        // missing either one before this line runs.
        return Result.success(publicityService.detail(entityId,type));
    }

    @ApiOperation("保存和修改")
    @PostMapping("saveAndModify")
    @OperationLog(action = "对外宣传-保存和修改")
    public Result<PublicityReqDTO> saveAndModify(@RequestBody PublicityReqDTO reqDTO) {
        // The service result is returned as PublicityReqDTO, the same type as the body, not as
        // PublicityResDTO.
        return Result.success(publicityService.saveAndModify(reqDTO));
    }

    @ApiOperation("根据实体id查询实体详情")
    @GetMapping("detailByEntityId")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityId", value = "主体id"),
            @ApiImplicitParam(name = "type", value = "类型 河道1 闸2 泵3"),
    })
    @OperationLog(action = "对外宣传-根据实体id查询实体详情")
    public Result<PublicityResDTO> detailByEntityId(@RequestParam @NotNull(message = "主体id不能为空") Long entityId,
                                          @RequestParam @NotNull(message = "类型不能为空") Integer type) {
        // Takes the same parameters as detail but resolves them through the service's
        // detailByEntityId.
        return Result.success(publicityService.detailByEntityId(entityId,type));
    }
}
