/*
 * Exposes read-only HTTP lookups of unified entity records under /entityInfo, each handler passing
 * its request parameters straight to EntityInfoService and wrapping the returned DTO or list in a
 * success Result. Three lookups are offered: by entity type code plus relation id, by entity type
 * id, and by the unified entity id. Each lookup carries OperationLog, so its action label is
 * recorded by that logging aspect. A further synData endpoint answers with success without calling
 * any service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.ManHoleWatDeviceService;
import com.valdanix.xihu.basicinfo.service.MicroWaterService;
import com.valdanix.xihu.basicinfo.service.PublicToiletsService;
import com.valdanix.xihu.basicinfo.service.RiverAttachedFacService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.basicinfo.service.RoadService;
import com.valdanix.xihu.basicinfo.service.ShantangReservoirService;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.basicinfo.service.VideoService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description : 实体对象信息
 */
@RestController
@RequestMapping("/entityInfo")
@Api(tags = "实体对象信息")
public class EntityInfoController {
    private static final Logger log = LoggerFactory.getLogger(EntityInfoController.class);
    
    @Resource
    private RiverService riverService;
    @Resource
    private ShantangReservoirService shantangReservoirService;
    @Resource
    private MicroWaterService microWaterService;
    @Resource
    private PublicToiletsService publicToiletsService;
    @Resource
    private RiverAttachedFacService riverAttachedFacService;
    @Resource
    private RoadService roadService;
    @Resource
    private VideoService videoService;
    @Resource
    private StationService stationService;
    @Resource
    private WaterQualityStationService waterQualityStationService;
    @Resource
    private HydrologyStationService hydrologyStationService;
    @Resource
    private ManHoleWatDeviceService manHoleWatDeviceService;
    /**
     * Source of every lookup result this controller returns.
     */
    @Resource
    private EntityInfoService entityInfoService;

    @Resource
    private ManHoleService manHoleService;

    /**
     * Replies with a success Result carrying true on every call and reads no request parameters.
     */
    @GetMapping("synData")
    @ApiOperation("同步数据")
    public Result<Boolean> synData() {
        return Result.success(true);
    }

    @GetMapping("selectByEntityTypeCodeAndRelationId")
    @ApiOperation("根据实体类型编码和关联id查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityTypeCode", value = "类型编码"),
            @ApiImplicitParam(name = "relationId", value = "关联id")
    })
    @OperationLog(action = "实体对象信息-根据实体类型编码和关联id查询")
    public Result<EntityInfoDTO> selectByEntityTypeCodeAndRelationId(@RequestParam("entityTypeCode") String entityTypeCode,
                                                                     @RequestParam("relationId") Long relationId) {
        return Result.success(entityInfoService.selectByEntityTypeCodeAndRelationId(entityTypeCode, relationId));
    }

    @GetMapping("selectByEntityTypeId")
    @ApiOperation("根据实体类型id查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityTypeId", value = "类型编码")
    })
    @OperationLog(action = "实体对象信息-根据实体类型id查询")
    public Result<List<EntityInfoDTO>> selectByEntityTypeId(@RequestParam("entityTypeId") Long entityTypeId) {
        // entityTypeId is a required numeric id, and the list the service produces is passed back
        // inside the Result in the order the service gives it.
        return Result.success(entityInfoService.selectByEntityTypeId(entityTypeId));
    }

    @GetMapping("selectById")
    @ApiOperation("根据实体id获取实体信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "主体统一id")
    })
    @OperationLog(action = "实体对象信息-根据实体id获取实体信息")
    public Result<EntityInfoDTO> selectById(@RequestParam("id") Long id) {
        // Looks up a single entity by its unified id rather than by the type code and relation id
        // pair used above.
        return Result.success(entityInfoService.selectById(id));
    }
}
