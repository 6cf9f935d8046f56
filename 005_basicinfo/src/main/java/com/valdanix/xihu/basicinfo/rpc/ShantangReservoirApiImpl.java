/*
 * Returns every pond and reservoir row to internal callers. It reads the whole table through the
 * mapper, copies each entity into a ShantangReservoirDTO by matching property names, and wraps the
 * list with Result.success.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.ShantangReservoirApi;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 山塘水库 内部接口类
 */
@RestController
@RequestMapping("/feign/shantangReservoir")
@Api(tags = "山塘水库-内部")
public class ShantangReservoirApiImpl implements ShantangReservoirApi {

    @Resource
    private ShantangReservoirMapper shantangReservoirMapper;

    @Override
    @GetMapping("listAll")
    public Result<List<ShantangReservoirDTO>> listAll() {

        // The result list is created first, so a null or empty query result still produces an
        // empty list rather than null.
        List<ShantangReservoirDTO> retList = new ArrayList<>();
        // A null wrapper applies no conditions, so the whole table is read.
        List<ShantangReservoir> shantangReservoirs = shantangReservoirMapper.selectList(null);
        if (!CollectionUtils.isEmpty(shantangReservoirs)) {
            shantangReservoirs.forEach(s->{
                ShantangReservoirDTO shantangReservoirDTO = new ShantangReservoirDTO();
                // Only properties with the same name and a compatible type are copied, and the
                // rest of each DTO keeps its default values.
                BeanUtils.copyProperties(s,shantangReservoirDTO);
                retList.add(shantangReservoirDTO);
            });
        }
        return Result.success(retList);
    }
}
