/*
 * Serves the electric fence REST endpoints under /electricFence: fence listing, paging, detail,
 * save, batch delete, and city and province statistics for one fence. The list and statistics
 * methods query rows through the MyBatis-Plus services and copy each entity into a DTO with
 * BeanUtils, which fills only DTO properties whose names and types match the entity. Statistics
 * for a given day come from the city and province tables. The newest statistics are read from
 * Redis under keys built from EleFenceJob's prefixes, and doJob runs that job's statistics on
 * demand. Saving writes the fence record first and then its polygon, because the polygon needs the
 * id that the save returns.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenCity;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenProvince;
import com.valdanix.xihu.basicinfo.dao.entity.ElectricFence;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.response.ElectricFenceDTO;
import com.valdanix.xihu.basicinfo.dto.response.ElectricFenceResponseDTO;
import com.valdanix.xihu.basicinfo.dto.response.eleFen.EleFenCityAndProvinceDTO;
import com.valdanix.xihu.basicinfo.dto.response.eleFen.EleFenCityAndProvinceNewestDTO;
import com.valdanix.xihu.basicinfo.dto.response.eleFen.EleFenCityDTO;
import com.valdanix.xihu.basicinfo.dto.response.eleFen.EleFenProvinceDTO;
import com.valdanix.xihu.basicinfo.job.EleFenceJob;
import com.valdanix.xihu.basicinfo.service.EleFenCityService;
import com.valdanix.xihu.basicinfo.service.EleFenProvinceService;
import com.valdanix.xihu.basicinfo.service.ElectricFenceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/electricFence")
@Api(tags = "电子围栏")
public class ElectricFenceController {

    @Resource
    private ElectricFenceService electricFenceService;
    @Resource
    private EleFenCityService eleFenCityService;
    @Resource
    private EleFenProvinceService eleFenProvinceService;

    /**
     * Holds the newest statistics as JSON array strings, keyed by a prefix plus the fence id; this
     * controller only reads them.
     */
    @Resource
    private RedisTemplate<String,String> redisTemplate;

    @Resource
    private EleFenceJob eleFenceJob;

    /**
     * 查询所有电子围栏信息
     *
     * @return
     */
    @GetMapping(value = "listAll")
    @ApiOperation("查询所有")
    @OperationLog(action = "电子围栏-查询所有")
    public Result<List<ElectricFenceDTO>> listAll() {
        // The list starts empty, so an empty table yields an empty list rather than null. Rows
        // come back sorted by orderIndex ascending.
        List<ElectricFenceDTO> electricFenceDTOS = new ArrayList<>();
        List<ElectricFence> electricFences = electricFenceService.list(new LambdaQueryWrapper<ElectricFence>()
                .orderByAsc(ElectricFence::getOrderIndex));
        if (!CollectionUtils.isEmpty(electricFences)) {
            electricFences.forEach(t -> {
                ElectricFenceDTO electricFenceDTO = new ElectricFenceDTO();
                BeanUtils.copyProperties(t, electricFenceDTO);
                electricFenceDTOS.add(electricFenceDTO);
            });
        }
        return Result.success(electricFenceDTOS);
    }

    /**
     * 根据id和采集时间查询电子围栏统计信息(多条)
     *
     * @param electricFenceId 电子围栏id
     * @param dateTime        采集时间
     * @return
     */
    @GetMapping(value = "listCityAndProvince")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "electricFenceId", value = "电子围栏id"),
            @ApiImplicitParam(name = "dateTime", value = "日期 精确到天 如：2019-11-20 00:00:00")
    })
    @OperationLog(action = "电子围栏-根据id日期查询电子围栏城市和省份数据")
    public Result<EleFenCityAndProvinceDTO> listByDaytime(@RequestParam Long electricFenceId, @RequestParam LocalDateTime dateTime) {
        // Both lists are attached to the response before they are filled, so the response carries
        // lists even when no row matches. Rows match only when stcTime equals dateTime exactly, so
        // a midnight value finds only statistics stored with that same midnight timestamp.
        EleFenCityAndProvinceDTO dto = new EleFenCityAndProvinceDTO();
        List<EleFenCityDTO> cityDtos = new ArrayList();
        List<EleFenProvinceDTO> provinceDtos = new ArrayList();
        dto.setCities(cityDtos);
        dto.setProvinces(provinceDtos);
        // 城市
        List<EleFenCity> cities = eleFenCityService.list(new LambdaQueryWrapper<EleFenCity>()
                .eq(EleFenCity::getElectricFenceId, electricFenceId)
                .eq(EleFenCity::getStcTime, dateTime));
        if (!CollectionUtils.isEmpty(cities)) {
            cities.forEach(t -> {
                EleFenCityDTO cityDTO = new EleFenCityDTO();
                BeanUtils.copyProperties(t, cityDTO);
                cityDtos.add(cityDTO);
            });
        }
        // 省份
        List<EleFenProvince> provinces = eleFenProvinceService.list(new LambdaQueryWrapper<EleFenProvince>()
                .eq(EleFenProvince::getElectricFenceId, electricFenceId)
                .eq(EleFenProvince::getStcTime, dateTime));
        if (!CollectionUtils.isEmpty(provinces)) {
            provinces.forEach(t -> {
                EleFenProvinceDTO provinceDTO = new EleFenProvinceDTO();
                BeanUtils.copyProperties(t, provinceDTO);
                provinceDtos.add(provinceDTO);
            });
        }
        return Result.success(dto);
    }

    /**
     * 统计最新的电子围栏信息
     *
     * @param electricFenceId
     * @return
     */
    @GetMapping(value = "listCityAndProvinceNewest")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "electricFenceId", value = "电子围栏id")
    })
    @OperationLog(action = "电子围栏-根据id查询电子围栏城市和省份数据")
    public Result<EleFenCityAndProvinceNewestDTO> listCityAndProvinceNewest(@RequestParam Long electricFenceId) {
        EleFenCityAndProvinceNewestDTO dto = new EleFenCityAndProvinceNewestDTO();
        List<EleFenCityDTO> cityDtos = new ArrayList();
        List<EleFenProvinceDTO> provinceDtos = new ArrayList();
        dto.setCities(cityDtos);
        dto.setProvinces(provinceDtos);
        List<EleFenCity> cities = new ArrayList<>();
        List<EleFenProvince> provinces = new ArrayList<>();
        // Each key is the job's prefix constant followed by the fence id, so fence 12 reads prefix
        // plus "12". A missing key returns null, and the StringUtils check then skips parsing.
        String cityData = redisTemplate.opsForValue().get(EleFenceJob.ELE_FEN_CITY+electricFenceId);
        String provinceData = redisTemplate.opsForValue().get(EleFenceJob.ELE_FEN_PROVINCE+electricFenceId);
        // 从redis中读取
        if (!StringUtils.isEmpty(cityData)){
            // parseArray maps each JSON object to an entity; text that is not a JSON array throws
            // and fails the whole request.
            cities.addAll(JSONArray.parseArray(cityData, EleFenCity.class));
        }
        if (!StringUtils.isEmpty(provinceData)){
            provinces.addAll(JSONArray.parseArray(provinceData, EleFenProvince.class));
        }

        // 城市
        if (!CollectionUtils.isEmpty(cities)) {
            // The first record's stcTime stands for the whole city list. The field stays unset
            // when Redis held no city data.
            dto.setCityStcTime(cities.get(0).getStcTime());
            cities.forEach(t -> {
                EleFenCityDTO eleFenCityDTO = new EleFenCityDTO();
                BeanUtils.copyProperties(t, eleFenCityDTO);
                cityDtos.add(eleFenCityDTO);
            });
        }

        // 省份
        if (!CollectionUtils.isEmpty(provinces)) {
            // As for cities, the first province record supplies the time shown for the list.
            dto.setProvinceStcTime(provinces.get(0).getStcTime());
            provinces.forEach(t -> {
                EleFenProvinceDTO eleFenProvinceDTO = new EleFenProvinceDTO();
                BeanUtils.copyProperties(t, eleFenProvinceDTO);
                provinceDtos.add(eleFenProvinceDTO);
            });
        }
        return Result.success(dto);
    }

    @GetMapping(value = "doJob")
    @ApiOperation("触发定时统计")
    public Result doJob() {
        // Runs the six statistics in this order on the request thread. An exception from one skips
        // the later ones and reaches the caller.
        eleFenceJob.ageStatistic();
        eleFenceJob.cityStatistic();
        eleFenceJob.disStatistic();
        eleFenceJob.gendarStatistic();
        eleFenceJob.provinceStatistic();
        eleFenceJob.realStatistic();
        return Result.success();
    }

    /**
     * 分页
     *
     * @param name
     * @param page
     * @param size
     * @return
     */
    @GetMapping("/page")
    @ApiOperation("分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "page", value = "当前页码，默认1"),
            @ApiImplicitParam(name = "size", value = "每页显示条数，默认10"),
    })
    @OperationLog(action = "电子围栏-分页")
    public Result<Page<ElectricFenceResponseDTO>> page(
            @RequestParam(required = false, value = "name") String name,
            @RequestParam(value = "page", defaultValue = "1") Long page,
            @RequestParam(value = "size", defaultValue = "10") Long size) {
        // The name filter and the page and size defaults of 1 and 10 go straight to the service;
        // an omitted name arrives as null.
        Page<ElectricFenceResponseDTO> page1 = electricFenceService.page(name, page, size);
        return Result.success(page1);
    }

    /**
     * 详情
     *
     * @param id
     * @return
     */
    @GetMapping("/detail")
    @ApiOperation("详情")
    @OperationLog(action = "电子围栏-详情")
    public Result<ElectricFenceResponseDTO> detail(@RequestParam(value = "id", required = false) Long id) {
        // The id is optional, so a null id is handed to the service without a check.
        return Result.success(electricFenceService.detail(id));
    }

    /**
     * 保存和编辑
     *
     * @param responseDTO
     * @return
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("保存和编辑")
    @OperationLog(action = "电子围栏-保存和编辑")
    public Result<ElectricFenceResponseDTO> saveAndModify(@RequestBody ElectricFenceResponseDTO responseDTO) {
        // The record is saved before the polygon because the polygon's objectId is taken from the
        // saved DTO's id. The map carries the fence name under FENCE_NAME as extra data for the
        // geometry update. Without geometry, only the record is saved.
        ElectricFenceResponseDTO electricFenceResponseDTO = electricFenceService.saveAndModify(responseDTO);
        if (responseDTO.getGeometryPolygon() != null) {
            GeoModel<GeoPolygon> geometryPolygon = responseDTO.getGeometryPolygon();
            geometryPolygon.setObjectId(electricFenceResponseDTO.getId());
            Map<String, Object> map = new HashMap<>();
            map.put("FENCE_NAME", electricFenceResponseDTO.getName());
            electricFenceService.updateGeoPolygon(geometryPolygon, map);
        }

        return Result.success(electricFenceResponseDTO);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @GetMapping(value = "/deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "电子围栏-批量删除")
    public Result<Boolean> deleteBatches(String[] ids) {
        // An absent or empty ids parameter is rejected before any service call.
        if (ids == null || ids.length < 1) {
            throw new UnifiedException("请选择删除项");
        }
        // Every id is parsed before deletion starts, so a single non-numeric value throws
        // NumberFormatException and nothing is deleted.
        List<Long> ids2 = Arrays.asList(ids).stream().map(m -> Long.valueOf(m)).collect(Collectors.toList());
        return Result.success(electricFenceService.deleteBatches(ids2));
    }

}
