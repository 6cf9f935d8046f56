/*
 * Serves internal endpoints for hydrology stations: fetching one or several by id, listing all of
 * them, and setting a station's warnState to zero. Reads copy entity fields into
 * HydrologyStationDTO objects, partly through the service and partly through the mapper directly.
 * The list endpoints answer an empty list when nothing matches, but selectById reports a missing
 * station as a failed result. updateWarnState changes stored data even though it is mapped to GET.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 水文监测站
 */
@RestController
@RequestMapping("feign/hydrologyStation")
@Api(tags = "水文监测站-内部")
public class HydrologyStationApiImpl implements HydrologyStationApi {

    private static final Logger log = LoggerFactory.getLogger(HydrologyStationApiImpl.class);
    @Resource
    private HydrologyStationService hydrologyStationService;

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @GetMapping("selectById")
    public Result<HydrologyStationDTO> selectById(@RequestParam("id") Long id) {
        // The single read goes through the service's base mapper. An unknown id yields null here,
        // which takes the failure branch below.
        HydrologyStation station = hydrologyStationService.getBaseMapper().selectById(id);
        if (station == null) {
            return Result.fail();
        }
        HydrologyStationDTO dto = new HydrologyStationDTO();
        BeanUtils.copyProperties(station, dto);
        return Result.success(dto);
    }

    /**
     * 查询
     * 水文
     */
    @Override
    @GetMapping("selectByIds")
    public Result<List<HydrologyStationDTO>> selectByIds(@RequestParam("ids") Long[] ids) {
        List<HydrologyStationDTO> dtos = new ArrayList<>();
        // A null or empty id array returns an empty list without calling the service.
        if (ids != null && ids.length > 0) {
            dtos.addAll(hydrologyStationService.selectByIds(ids));
        }
        return Result.success(dtos);
    }


    @GetMapping("findList")
    public Result<List<HydrologyStationDTO>> findList() {
        List<HydrologyStationDTO> dtoList = new ArrayList<>();
        // A null wrapper means no conditions, so every station row is loaded and copied.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(null);
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            for (HydrologyStation h : hydrologyStations){
                HydrologyStationDTO hydrologyStationDTO = new HydrologyStationDTO();
                BeanUtils.copyProperties(h,hydrologyStationDTO);
                dtoList.add(hydrologyStationDTO);
            }
        }
        return Result.success(dtoList);
    }

    @GetMapping("updateWarnState")
    public Result<Boolean> updateWarnState(@RequestParam("id") Long id) {
        // Only id and warnState are set on this fresh entity. Under MyBatis-Plus's default
        // not-null field strategy, only warnState is written and the other columns are left
        // untouched.
        HydrologyStation hydrologyStation1 = new HydrologyStation();
        hydrologyStation1.setId(id);
        hydrologyStation1.setWarnState(0);
        int i = hydrologyStationMapper.updateById(hydrologyStation1);
        // updateById returns the number of affected rows, so false means no station had that id.
        return Result.success(i > 0);
    }


}
