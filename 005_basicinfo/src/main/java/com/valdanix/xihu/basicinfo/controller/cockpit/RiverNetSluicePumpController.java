/*
 * Offers read-only GET endpoints under /sluicePump for the river-network map's sluice and
 * pump-station panel: a top-right list, a detail view and a picture. Each handler forwards to
 * RiverNetSluicePumpService and returns that service's Result as is, without wrapping it. The
 * detail and picture calls both take an id plus a type, documented as 1 for a sluice and 2 for a
 * pump station, so the service chooses the record kind from type.
 */
package com.valdanix.xihu.basicinfo.controller.cockpit;

import com.valdanix.xihu.basicinfo.dto.response.rivernet.SluicePumpDetailDTO;
import com.valdanix.xihu.basicinfo.dto.response.rivernet.SluicePumpListDTO;
import com.valdanix.xihu.basicinfo.service.RiverNetSluicePumpService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * <p>
 * 河网水系专题图-水闸、泵站 前端控制器
 * </p>
 *
 */
@Api(tags = "河网水系专题图-闸泵站")
@RestController
@RequestMapping("/sluicePump")
public class RiverNetSluicePumpController {

    @Resource
    private RiverNetSluicePumpService riverNetSluicePumpService;

    @GetMapping("/getRightList")
    @ApiOperation("右上角列表")
    @OperationLog(action = "河网水系专题图-闸泵站-右上角列表")
    public Result<List<SluicePumpListDTO>> getRightList() {
        // The Result comes ready-made from the service, so errors and empty lists are shaped
        // there.
        return riverNetSluicePumpService.getRightList();
    }

    @GetMapping("/getDetail")
    @ApiOperation("左上详情")
    @ApiImplicitParams({
            // required = true here only documents the parameter. Spring binds the unannotated
            // Long/Integer parameters as optional, so a missing id or type reaches the service as
            // null.
            @ApiImplicitParam(name = "id", value = "主键id", required = true),
            @ApiImplicitParam(name = "type", value = "类型 1:水闸 2:泵站", required = true)
    })
    @OperationLog(action = "河网水系专题图-闸泵站-左上详情", message = "类型 1:水闸 2:泵站")
    public Result<SluicePumpDetailDTO> getDetail(Long id, Integer type) {
        // The same id can refer to different records depending on type. For example, id 5 with
        // type 1 selects a sluice, while id 5 with type 2 selects a pump station.
        return riverNetSluicePumpService.getDetail(id, type);
    }

    @GetMapping("/getPic")
    @ApiOperation("左侧图片")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "主键id", required = true),
            @ApiImplicitParam(name = "type", value = "类型 1:水闸 2:泵站", required = true)
    })
    @OperationLog(action = "河网水系专题图-闸泵站-左侧图片", message = "类型 1:水闸 2:泵站")
    public Result getPic(Long id, Integer type) {
        // The raw Result type leaves the picture payload's shape to the service.
        return riverNetSluicePumpService.getPic(id, type);
    }

}
