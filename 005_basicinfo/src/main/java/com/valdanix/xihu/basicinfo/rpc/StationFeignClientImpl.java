/*
 * Serves internal station lookups: one station's detail, a flat list of stations and a tree of
 * stations. Detail and tree come directly from StationService. The flat list asks the service for
 * rows with isDeleted equal to 0, then copies each one into a StationDTO. All three results are
 * wrapped with Result.success.
 */
package com.valdanix.xihu.basicinfo.rpc;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.StationFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationTreeDTO;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 河道关联站点信息模块 内部接口类
 */
@RestController
@RequestMapping("feign/station")
@Api(tags = "河道关联站点信息-内部")
public class StationFeignClientImpl implements StationFeignClient {
    private static final Logger log = LoggerFactory.getLogger(StationFeignClientImpl.class);

    @Resource
    private StationService stationService;

    @Override
    public Result<StationDetailInfoDTO> findOne(@NotNull(message = "闸泵站唯一标识为空") Long id) {
        return Result.success(stationService.findOne(id));
    }

    @Override
    public Result<List<StationDTO>> listAll() {
        List<StationDTO> dtos = new ArrayList<>();
        // Only rows whose isDeleted is 0 are returned, so a deleted station, or one with a null
        // flag, never appears in this list.
        List<Station> list = stationService.list(new LambdaQueryWrapper<Station>()
                .eq(Station::getIsDeleted, 0));
        // CollUtil.isNotEmpty is false for both null and empty lists, and either case gives an
        // empty list.
        if (CollUtil.isNotEmpty(list)) {
            list.forEach(s -> {
                StationDTO dto = new StationDTO();
                // Each DTO gets the station's same-named, type-compatible properties and nothing
                // else.
                BeanUtils.copyProperties(s,dto);
                dtos.add(dto);
            });
        }
        return Result.success(dtos);
    }

    @GetMapping("listStationTree")
    @Override
    public Result<List<StationTreeDTO>> listStationTree() {
        // The tree is built entirely in StationService.stationTree and is returned here unchanged.
        List<StationTreeDTO> stationTreeDTOS = stationService.stationTree();
        return Result.success(stationTreeDTOS);
    }
}
