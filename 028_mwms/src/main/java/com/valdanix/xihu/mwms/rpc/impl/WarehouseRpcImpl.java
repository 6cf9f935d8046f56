/*
 * Serves an internal HTTP GET endpoint under feign/warehouse that takes a set of warehouse ids and
 * returns their details from WarehouseService, wrapped in a success Result.
 */
package com.valdanix.xihu.mwms.rpc.impl;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.api.rpc.WarehouseRpc;
import com.valdanix.xihu.mwms.service.WarehouseService;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/warehouse")
@Api(tags = "仓库-内部")
public class WarehouseRpcImpl implements WarehouseRpc {

    private static final Logger log = LoggerFactory.getLogger(WarehouseRpcImpl.class);

    @Resource
    private WarehouseService warehouseService;

    @Override
    @GetMapping("list")
    public Result<List<WareHouseResponseDTO>> list(@RequestParam("ids")Long[] ids) {
        // Starts as an empty list, so a call with no ids still gets a success Result carrying an
        // empty list rather than null.
        List<WareHouseResponseDTO> dtos = new ArrayList<>();
        List<Long>idList=new ArrayList<>();
        // The service is called only when at least one id arrives. The array is copied element by
        // element because listByIds takes a List.
        if (ids!=null&&ids.length>0){
            for (Long aLong : ids) {
                idList.add(aLong);
            }
            dtos=warehouseService.listByIds(idList);
        }
        return Result.success(dtos);
    }
}
