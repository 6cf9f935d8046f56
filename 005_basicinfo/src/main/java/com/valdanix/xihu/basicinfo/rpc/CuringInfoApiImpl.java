/*
 * Serves internal GET endpoints for curing-information records, each wrapping a single lookup in a
 * success result. The two listUpToDate endpoints read straight from the mapper. The
 * organisation-scoped, entity-scoped and by-type lookups go through the service instead. No
 * endpoint here checks for an empty result or reshapes it.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.CuringInfoApiFeignClient;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.basicinfo.service.CuringInfoService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 河道养护
 */
@RestController
@RequestMapping("feign/curingInfo")
@Api(tags = "河道养护信息-内部接口")
public class CuringInfoApiImpl implements CuringInfoApiFeignClient {

    /**
     * Used only by the two listUpToDate endpoints; every other lookup goes through
     * curingInfoService.
     */
    @Resource
    private CuringInfoMapper curingInfoMapper;

    @Resource
    private CuringInfoService curingInfoService;

    @GetMapping("listUpToDate")
    public Result<List<CuringInfoDTO>> listUpToDate() {
        return Result.success(curingInfoMapper.listUpToDate());
    }

    @GetMapping("listUpToDateRoad")
    public Result<List<CuringInfoDTO>> listUpToDateRoad() {
        return Result.success(curingInfoMapper.listUpToDateRoad());
    }

    @GetMapping("listRoadsByOrgId")
    public Result<List<RoadDTO>> listRoadsByOrgId(Long curingOrgId) {
        return Result.success(curingInfoService.findRoadsByCuringOrgId(curingOrgId,null));
    }

    @GetMapping("listCurrentByOrgIdAndType")
    public Result<List<CuringInfoDTO>> listCurrentByOrgIdAndType(@RequestParam Long orgId, @RequestParam String type) {
        return Result.success(curingInfoService.listCurrentByOrgIdAndType(orgId,type));
    }

    @GetMapping("listCurrentByEntityIdAndType")
    public Result<List<CuringInfoDTO>> listCurrentByEntityIdAndType(@RequestParam Long entityId, @RequestParam String type) {
        return Result.success(curingInfoService.listCurrentByEntityIdAndType(entityId,type));
    }

    @GetMapping("listByEntityType")
    public Result<List<CuringInfoDTO>> listByEntityType() {
        return Result.success(curingInfoService.listByEntityType());
    }

}
