/*
 * Serves river base-information endpoints over RiverService: paging, lists by district, town or
 * level, detail lookup, save, single and batch delete, statistics, spatial filtering and warnings.
 * Every route is reachable under both /river and /feign/river. Most handlers only forward
 * parameters, then either return the service's Result as is or wrap a plain value with
 * Result.success. Two handlers do more. saveAndModify saves the river first and then sends each
 * supplied geometry, keyed by the saved river's objectId, to the spatial update methods. export
 * reruns the paging query and streams its records as an Excel sheet into the HTTP response.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dto.EventAndWarnByRiverDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverListRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverMultipleDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPage;
import com.valdanix.xihu.basicinfo.dto.response.TypeCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.UrbanManagementEventsDTO;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 河道基础信息
 */
@RestController
@RequestMapping({"/river", "/feign/river"})
@Api(tags = "河道基础信息")
public class RiverController {

    @Resource
    private RiverService riverService;

    // Filters and paging fields are bound from query parameters into RiverRequest. The export
    // endpoint below reuses this same query.
    @GetMapping("/page")
    @ApiOperation("分页以及查询")
    @OperationLog(action = "河道基础信息-分页以及查询")
    public Result<Page<RiverBasicInfo>> page(RiverRequest request) {
        return riverService.findAllByPage(request);
    }

    // The service returns a bare list of maps, so it is wrapped here as a success result.
    @GetMapping("/riverLevelList")
    @ApiOperation("河道等级枚举列表")
    @OperationLog(action = "河道基础信息-河道等级枚举列表")
    public Result<List<Map<String, String>>> riverLevelList() {
        return Result.success(riverService.riverLevelList());
    }


    @GetMapping("/findOneById")
    @ApiOperation("根据id查询某一河道的全部基础信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectId", value = "id")
    })
    @OperationLog(action = "河道基础信息-根据id查询某一河道的全部基础信息")
    public Result<RiverDTO> findOneById(Long objectId) {
        return riverService.findOneById(objectId);
    }

    // Unlike the construction save, this request body carries no @Valid, so no bean validation
    // runs before the service.
    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "河道基础信息-新增和编辑")
    public Result saveAndModify(@RequestBody RiverDTO riverDTO) {
        // The save must come first: a new river only gets its objectId here, and every geometry
        // below is keyed by it. When the result carries no data, no spatial update runs and the
        // result is returned as is.
        Result r = riverService.saveAndModify(riverDTO);
        if (r.getData() != null) {
            //更新空间信息
            if (riverDTO.getGeometryLine() != null) {
                GeoModel<GeoLine> geometryLine = riverDTO.getGeometryLine();
                // The cast expects the service to put the saved River entity into the result's
                // data.
                geometryLine.setObjectId(((River) r.getData()).getObjectId());
                Map<String, Object> map = new HashMap<>();
                // TYPE 1 marks the solid line, as opposed to TYPE 2 for the dotted variants below.
                // The map holds the attributes handed to the service together with the shape.
                map.put("TYPE", 1);
                map.put("RIVER_NAME", riverDTO.getName());
                map.put("RIVER_LEVEL", riverDTO.getRiverLevel());
                map.put("FLOW_DIRECTION", riverDTO.getFlowDirection());
                riverService.updateGeoLine(geometryLine, map);
            }
            // Polygons get the same attributes as lines except FLOW_DIRECTION.
            if (riverDTO.getGeometryPolygon() != null) {
                GeoModel<GeoPolygon> geometryPolygon = riverDTO.getGeometryPolygon();
                geometryPolygon.setObjectId(((River) r.getData()).getObjectId());
                Map<String, Object> map = new HashMap<>();
                map.put("TYPE", 1);
                map.put("RIVER_NAME", riverDTO.getName());
                map.put("RIVER_LEVEL", riverDTO.getRiverLevel());
                riverService.updateGeoPolygon(geometryPolygon, map);
            }
            // The dotted line reuses updateGeoLine and is told apart from the solid one only by
            // the TYPE value in its map.
            if (riverDTO.getGeometryLineDotted() != null) {
                GeoModel<GeoLine> geometryLine = riverDTO.getGeometryLineDotted();
                geometryLine.setObjectId(((River) r.getData()).getObjectId());
                Map<String, Object> map = new HashMap<>();
                map.put("TYPE", 2); //虚线
                map.put("RIVER_NAME", riverDTO.getName());
                map.put("RIVER_LEVEL", riverDTO.getRiverLevel());
                map.put("FLOW_DIRECTION", riverDTO.getFlowDirection());
                riverService.updateGeoLine(geometryLine, map);
            }
            // The dotted polygon likewise reuses updateGeoPolygon with TYPE 2 and no flow
            // direction.
            if (riverDTO.getGeometryPolygonDotted() != null) {
                GeoModel<GeoPolygon> geometryPolygon = riverDTO.getGeometryPolygonDotted();
                geometryPolygon.setObjectId(((River) r.getData()).getObjectId());
                Map<String, Object> map = new HashMap<>();
                map.put("TYPE", 2); //虚线
                map.put("RIVER_NAME", riverDTO.getName());
                map.put("RIVER_LEVEL", riverDTO.getRiverLevel());
                riverService.updateGeoPolygon(geometryPolygon, map);
            }
        }
        // The caller receives the save result, while the return values of the spatial updates are
        // ignored.
        return r;
    }

    // Single delete by key over GET. The batch delete below shares the Java name remove but has a
    // different parameter type and route.
    @GetMapping("/remove")
    @ApiOperation("根据主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectId", value = "id")
    })
    @OperationLog(action = "河道基础信息-根据主键删除")
    public Result remove(Long objectId) {
        return riverService.remove(objectId);
    }

    // districtId is an optional query parameter, and the service's Result is returned unchanged.
    @GetMapping("/findRiversByDistrictId")
    @ApiOperation("根据片区查询该片区下的河道列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "districtId", value = "片区id")
    })
    @OperationLog(action = "河道基础信息-根据片区查询该片区下的河道列表")
    public Result<List<RiverBasicInfo>> findRiversByDistrictId(Long districtId) {
        return riverService.findRiversByDistrictId(districtId);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "河道基础信息-导出")
    public Result export(HttpServletResponse response, @Valid RiverRequest riverRequest) {
        // Only the records of the page chosen by the request's paging fields are exported, not
        // every matching river.
        Result<Page<RiverBasicInfo>> allByPage = riverService.findAllByPage(riverRequest);
        // When the query returns nothing, or its result or page is missing, no file is written and
        // plain success is returned.
        if (allByPage == null || allByPage.getData() == null
                || CollectionUtils.isEmpty(allByPage.getData().getRecords()))
            return Result.success();
        List<RiverBasicInfo> records = allByPage.getData().getRecords();
        List<RiverPage> list = new ArrayList<>();
        // Row numbers restart at 1 on every export and ignore database keys and page offset. For
        // example, three records get ids "1", "2" and "3".
        for (int i = 0; i < records.size(); i++) {
            RiverPage riverPage = new RiverPage();
            // Properties are copied by matching name and type, so RiverPage fields with no
            // counterpart in RiverBasicInfo stay unset.
            BeanUtils.copyProperties(records.get(i), riverPage);
            riverPage.setId(i + 1 + "");
            list.add(riverPage);
        }
        String sheetName = "河道基础信息";
        String title = "西湖河道基础信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The workbook is written straight into the servlet response. The Result returned
            // afterwards does not carry the file.
            ExcelHelper.exportExcel(response, RiverPage.class, list, exportParams);
        } catch (IOException e) {
            // IOException is rethrown as the unchecked UnifiedException with a fixed message, and
            // the original exception is not attached.
            throw new UnifiedException("河道基础信息导出失败");
        }
        return Result.success();
    }

    // riverId is a required query parameter, so Spring rejects a request without it before the
    // service runs.
    @GetMapping("getRiverMultiple")
    @ApiOperation("获取河道综合信息")
    @OperationLog(action = "河道基础信息-获取河道综合信息")
    public Result<RiverMultipleDTO> getRiverMultiple(@NotNull(message = "河道id不能为空！") @RequestParam(value = "riverId") Long riverId) {
        return Result.success(riverService.getRiverMultiple(riverId));
    }

    @DeleteMapping("/deleteBatches/{ids}")
    @ApiOperation("批量删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "主键字符串之间使用,隔开")
    })
    @OperationLog(action = "河道基础信息-批量删除")
    public Result remove(@PathVariable(value = "ids") String ids) {
        // The id string is split on commas and parsed to longs, then the primitive array is boxed
        // into the List<Long> the service expects. For example, "3,7,12" becomes [3, 7, 12].
        List<Long> collect = Arrays.stream(StrUtil.splitToLong(ids, ",")).boxed().collect(Collectors.toList());
        return riverService.deleteBatches(collect);
    }

    // Filters come from RiverListRequest query parameters, and the service's Result is returned as
    // is.
    @GetMapping("/list")
    @ApiOperation("河道列表")
    @OperationLog(action = "河道基础信息-河道列表")
    public Result<List<RiverBasicInfo>> list(RiverListRequest req) {
        return riverService.findALllist(req);
    }

    // Uses the same request type as the plain list above, but the service applies its level
    // restriction.
    @GetMapping("/listByLevel")
    @ApiOperation("河道列表限制等级")
    @OperationLog(action = "河道基础信息-河道列表限制等级")
    public Result<List<RiverBasicInfo>> listByLevel(RiverListRequest req) {
        return riverService.listByLevel(req);
    }

    // Takes no parameters, and the service builds the whole Result.
    @GetMapping("/countInfo")
    @ApiOperation("河道统计信息")
    @OperationLog(action = "河道基础信息-河道统计信息")
    public Result<RiverCountInfoDTO> countInfo() {
        return riverService.countInfo();
    }

    // Coordinates stay strings here and are passed in latitude, longitude order, with no
    // conversion in this handler.
    @GetMapping("riverFilter")
    @ApiOperation("河道空间过滤")
    @OperationLog(action = "河道基础信息-河道空间过滤")
    public Result<List<RiverDTO>> riverFilter(@RequestParam(value = "latitude") @NotNull(message = "纬度不能为空～") String latitude,
                                              @RequestParam(value = "longitude") @NotNull(message = "经度不能为空～") String longitude) {
        return Result.success(riverService.filterByLocation(latitude, longitude));
    }

    // Wraps the service's list of type counts as a success result.
    @GetMapping("/riverNetworkCount")
    @ApiOperation("河网基础统计")
    @OperationLog(action = "河道基础信息-河网基础统计")
    public Result<List<TypeCountDTO>> riverNetworkCount() {
        return Result.success(riverService.riverNetworkCount());
    }

    // The per-river counts need riverId, a required query parameter.
    @GetMapping("/gisCount")
    @ApiOperation("河道GIS设施数据量统计")
    @OperationLog(action = "河道基础信息-河道GIS设施数据量统计")
    public Result<List<TypeCountDTO>> gisCount(@RequestParam(value = "riverId") @NotNull(message = "河道唯一标识不能为空") Long riverId) {
        return Result.success(riverService.gisCount(riverId));
    }

    // Returns whatever DTO the service builds, wrapped as success.
    @ApiOperation("城管事件-统计(原本是有事件相关的统计信息，已删除)")
    @GetMapping("/urbanManagementEvents")
    @OperationLog(action = "河道基础信息-城管事件-统计")
    public Result<UrbanManagementEventsDTO> urbanManagementEvents() {
        return Result.success(riverService.urbanManagementEvents());
    }

    // type is forwarded unchanged. Per the parameter docs, 1 means river and 2 means gate or pump
    // station, and the service resolves it.
    @GetMapping("/countEventAndWarnByRiverId")
    @ApiOperation("根据河道(闸泵站)查询事件、预警个数")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "objectId", value = "主体id"),
            @ApiImplicitParam(name = "type", value = "1河道 2闸泵站")}
    )
    @OperationLog(action = "河道基础信息-据河道(闸泵站)查询事件、预警个数")
    public Result<EventAndWarnByRiverDTO> countEventAndWarnByRiverId(@RequestParam(value = "objectId") @NotNull(message = "河道唯一标识不能为空") Long objectId,
                                                                     @RequestParam(value = "type") @NotNull(message = "类型不能为空") Integer type) {
        return Result.success(riverService.countEventAndWarnByRiverId(objectId, type));
    }

    // stationType is optional, so when it is omitted the service receives null, which the docs
    // describe as querying every station type.
    @GetMapping("findListByRiverId")
    @ApiOperation("根据河道id查询预警")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "riverId", value = "河道id"),
            @ApiImplicitParam(name = "stationType", value = "监测站点类型：1雨量 2水位 3流量 4水质 5视频 不传查所有")
    })
    @OperationLog(action = "河道基础信息-根据河道id查询预警")
    public Result<List<WarningInfoDTO>> findListByRiverId(@RequestParam(value = "riverId") @NotNull(message = "riverId不能为空") Long riverId,
                                                          @RequestParam(required = false) Integer stationType) {
        return Result.success(riverService.findListByRiverId(riverId, stationType));
    }

    // Unlike findRiversByDistrictId, the service returns a plain list here, and this handler wraps
    // it as success.
    @GetMapping("/findRiversByDivisionId")
    @ApiOperation("根据镇街id查询该镇街下的河道列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "divisionId", value = "镇街id")
    })
    @OperationLog(action = "河道基础信息-根据镇街id查询该镇街下的河道列表")
    public Result<List<RiverBasicInfo>> findRiversByDivisionId(Long divisionId) {
        List<RiverBasicInfo> riversByDivisionId = riverService.findRiversByDivisionId(divisionId);
        return Result.success(riversByDivisionId);
    }

    // Wraps the service's name/value list as a success result. The logged action text lacks the
    // module prefix that the other handlers use.
    @ApiOperation("受纳水体统计")
    @GetMapping("waterCountStatistics")
    @OperationLog(action = "受纳水体统计")
    public Result<List<NameValueDTO>> waterCountStatistics() {

        return Result.success(riverService.waterCountStatistics());
    }

}
