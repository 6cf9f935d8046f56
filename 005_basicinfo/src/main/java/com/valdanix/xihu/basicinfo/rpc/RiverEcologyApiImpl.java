/*
 * Serves three internal read-only lists for river ecology: river facility info, green shorelines
 * and ecological facility implementation records, each copied from its entity into a response DTO
 * and wrapped with Result.success. The facility and record lists are restricted to rivers that
 * pass a name filter. Each of those calls loads the whole river table, keys it by objectId, and
 * keeps only the rows whose riverId appears among those keys. The green shoreline list is not
 * filtered. The class holds no state of its own beyond the injected mappers, so the endpoints can
 * be called in any order.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.RiverEcologyApiFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.GreenShoreline;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFacilitiesInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.GreenShorelineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverEcoFacilitiesRecMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFacilitiesInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 河道生态 内部接口类
 *
 */
@RestController
@RequestMapping("feign/riverEcology")
@Api(tags = "河道生态-内部接口")
public class RiverEcologyApiImpl implements RiverEcologyApiFeignClient {

    @Resource
    private RiverFacilitiesInfoMapper riverFacilitiesInfoMapper;
    @Resource
    private RiverEcoFacilitiesRecMapper riverEcoFacilitiesRecMapper;
    @Resource
    private GreenShorelineMapper greenShorelineMapper;
    @Resource
    private RiverMapper riverMapper;


    /**
     * 河道设施信息列表, 仅保留非导入河道的记录
     */
    @Override
    @GetMapping("listFacilities")
    public Result<List<RiverFacilitiesInfoDetail>> listFacilities() {
        // A null wrapper means no conditions, so every facility row is read, and with no paging
        // the size of the reply grows with the table.
        List<RiverFacilitiesInfo> riverFacilitiesInfos = riverFacilitiesInfoMapper.selectList(null);
        List<River> list = riverMapper.selectList(null);
        // Rivers with a null name or a name starting with "导入河道" are dropped before the map is
        // built. Two remaining rivers with the same objectId make Collectors.toMap throw
        // IllegalStateException, which fails the whole call.
        Map<Long, River> riverMap = list.stream().filter(f -> f.getName() != null && !f.getName().startsWith("导入河道")).collect(Collectors.toList()).stream().collect(Collectors.toMap(River::getObjectId, Function.identity()));
        List<RiverFacilitiesInfoDetail> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(riverFacilitiesInfos)) {
            riverFacilitiesInfos.forEach(r -> {
                // Facilities whose riverId points to an excluded or nonexistent river are skipped.
                // For example, if only river 7 survives the filter, a facility with riverId 9 is
                // left out.
                if (riverMap.containsKey(r.getRiverId())) {
                    RiverFacilitiesInfoDetail detail = new RiverFacilitiesInfoDetail();
                    // Spring copies only properties whose names and types match between the entity
                    // and the DTO; any other DTO property stays at its default.
                    BeanUtils.copyProperties(r, detail);
                    retList.add(detail);
                }
            });
        }
        return Result.success(retList);
    }


    /**
     * 绿色岸线列表
     */
    @GetMapping("listGreen")
    @Override
    public Result<List<GreenShorelineDTO>> listGreen() {
        // Every shoreline row is returned, with no river filter, unlike the two neighbouring
        // lists.
        List<GreenShoreline> greenShorelines = greenShorelineMapper.selectList(null);
        List<GreenShorelineDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(greenShorelines)) {
            greenShorelines.forEach(r -> {
                GreenShorelineDTO detail = new GreenShorelineDTO();
                BeanUtils.copyProperties(r, detail);
                retList.add(detail);
            });
        }
        return Result.success(retList);
    }

    /**
     * 生态设施实施记录
     */
    @Override
    @GetMapping("listEcFa")
    public Result<List<RiverEcoFacRecDetail>> listEcFa() {
        List<River> rivers = riverMapper.selectList(null);
        // This repeats the river filter from listFacilities, so the two lists agree on which
        // rivers count. A change to the name rule has to be made in both places.
        Map<Long, River> riverMap = rivers.stream().filter(f -> f.getName() != null && !f.getName().startsWith("导入河道")).collect(Collectors.toList()).stream().collect(Collectors.toMap(River::getObjectId, Function.identity()));
        // The records come back as detail objects from a custom query, and each kept one is still
        // copied into a fresh instance before it is added.
        List<RiverEcoFacRecDetail> list = riverEcoFacilitiesRecMapper.findList();
        List<RiverEcoFacRecDetail> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(r -> {
                // A record is kept only if its riverId matches a river that passed the filter. An
                // empty river map therefore yields an empty list.
                if (riverMap.containsKey(r.getRiverId())) {
                    RiverEcoFacRecDetail detail = new RiverEcoFacRecDetail();
                    BeanUtils.copyProperties(r, detail);
                    retList.add(detail);
                }
            });
        }
        return Result.success(retList);
    }
}
