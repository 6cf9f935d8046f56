/*
 * Returns every micro water body row to internal callers as DTOs. listAll loads the whole table
 * through MicroWaterMapper with no condition and copies each entity into a MicroWaterDTO by
 * matching property names.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.MicroWaterApi;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterMapper;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 小微水体内部feign调用
 */
@RestController
@Api(tags = "小微水体-内部")
public class MicroWaterApiImpl implements MicroWaterApi {

    @Resource
    private MicroWaterMapper microWaterMapper;

    /**
     * 查询所有小微水体
     */
    public Result<List<MicroWaterDTO>> listAll(){
        List<MicroWaterDTO> retList = new ArrayList<>();
        // A null wrapper means no WHERE clause, so the whole table is loaded without paging.
        List<MicroWater> microWaters = microWaterMapper.selectList(null);
        // An empty table yields an empty list rather than null.
        if (!CollectionUtils.isEmpty(microWaters)) {
            microWaters.forEach(m -> {
                MicroWaterDTO microWaterDTO = new MicroWaterDTO();
                // Spring's BeanUtils copies only properties whose names match and whose types are
                // assignable; any other DTO field keeps its default.
                BeanUtils.copyProperties(m,microWaterDTO);
                retList.add(microWaterDTO);
            });
        }
        return Result.success(retList);
    }
}
