/*
 * Exposes the law enforcement squadron records over HTTP, with paging, a full list, detail,
 * save-or-edit and batch delete, each handing its inputs to the injected service and wrapping the
 * service's return in Result.success. The save endpoint makes two service calls in a fixed order:
 * it saves the record first, then, if the request carries a geometry, attaches that geometry to
 * the saved record.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.lawEnforcement.LawEnforcementSquadronRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnforcement.LawEnforcementSquadronDTO;
import com.valdanix.xihu.basicinfo.service.LawEnforcementSquadronService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 执法中队 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/lawEnforcementSquadron")
@Api(tags = {"执法中队"})
public class LawEnforcementSquadronController {

    @Resource
    private LawEnforcementSquadronService lawEnforcementSquadronService;

    @GetMapping("/page")
    @ApiOperation("分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "size", value = "每页展示条数"),
            @ApiImplicitParam(name = "current", value = "当前页码")
    })
    public Result<Page<LawEnforcementSquadronDTO>> page(@RequestParam(name = "name", required = false)String name,
                                                        @RequestParam(name = "size", required = false)Long size,
                                                        @RequestParam(name = "current", required = false)Long current) {
        // All three parameters are optional, so any of them may reach the service as null; how
        // paging defaults are filled in is left to the service.
        return Result.success(lawEnforcementSquadronService.page( name, size, current));
    }

    @GetMapping("/findList")
    @ApiOperation("列表")
    public Result<List<LawEnforcementSquadronDTO>> findList() {
        return Result.success(lawEnforcementSquadronService.findList());
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    public Result<LawEnforcementSquadronRequestDTO> saveAndModify(@RequestBody LawEnforcementSquadronRequestDTO requestDTO) {
        // The save must run before the geometry update because the object id given to the geometry
        // comes from the value this call returns, not from the request.
        LawEnforcementSquadronRequestDTO detailDTO = lawEnforcementSquadronService.saveAndModify(requestDTO);
        if (requestDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = requestDTO.getGeometry();
            // The geometry object from the request body is changed in place to carry the saved
            // record's id before it is passed on.
            geoModel.setObjectId(detailDTO.getObjectid());
            // The second argument is always a new empty map, and the return value of this call is
            // ignored.
            lawEnforcementSquadronService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(detailDTO);
    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectId", value = "主键id")
    })
    public Result<LawEnforcementSquadronDTO> detail( @RequestParam(name = "objectId", required = false)Long objectId) {
        // objectId is optional, so a request without it passes null to the service.
        return Result.success(lawEnforcementSquadronService.detail(objectId));
    }

    @GetMapping("/deleteBatches")
    @ApiOperation("批量删除")
    public Result<Boolean> deleteBatches(String[] objectIds) {
        return Result.success(lawEnforcementSquadronService.deleteBatches(objectIds));
    }

}
