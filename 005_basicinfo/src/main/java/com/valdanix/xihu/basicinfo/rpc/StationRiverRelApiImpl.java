/*
 * Returns every station-river relation row to internal callers. It reads the whole relation table
 * through the mapper, copies each entity into a StationRiverRelDTO by matching property names, and
 * wraps the list with Result.success.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.RiverStationRelApi;
import com.valdanix.xihu.basicinfo.dao.entity.StationRiverRel;
import com.valdanix.xihu.basicinfo.dao.mapper.StationRiverRelMapper;
import com.valdanix.xihu.basicinfo.dto.response.StationRiverRelDTO;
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
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 河道关联站点信息模块 内部接口类
 * </p>
 *
 */
@RestController
@RequestMapping("feign/rel")
@Api(tags = "河道关联站点信息-内部")
public class StationRiverRelApiImpl implements RiverStationRelApi {
    private static final Logger log = LoggerFactory.getLogger(StationRiverRelApiImpl.class);

    @Resource
    private StationRiverRelMapper stationRiverRelMapper;

    @Override
    @GetMapping("/findList")
    public Result<List<StationRiverRelDTO>> findList() {
        // A null wrapper means no conditions, so all relation rows come back, with no paging.
        List<StationRiverRel> stationRiverRels = stationRiverRelMapper.selectList(null);
        List<StationRiverRelDTO> retList = new ArrayList<>();
        // CollectionUtils.isEmpty already returns true for null, so the explicit null test changes
        // no outcome. Either a null or an empty result leads to an empty list.
        if (stationRiverRels != null && !CollectionUtils.isEmpty(stationRiverRels)){
            stationRiverRels.forEach(s->{
                StationRiverRelDTO dto = new StationRiverRelDTO();
                // Spring copies same-named, type-compatible properties, so a DTO field without a
                // match in the entity stays at its default.
                BeanUtils.copyProperties(s,dto);
                retList.add(dto);
            });
        }
        return Result.success(retList);
    }
}
