/*
 * Serves two read-only endpoints under /factor that wrap factor-standard data in a success Result.
 * A single-value lookup goes through FactorStandardHelper, and the full list comes from
 * FactorStandardValueService. Neither endpoint catches exceptions or changes its result.
 */
package com.valdanix.xihu.waterenv.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.api.dto.response.FactorStandardDTO;
import com.valdanix.xihu.waterenv.helper.FactorStandardHelper;
import com.valdanix.xihu.waterenv.service.FactorStandardValueService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/factor")
@Api(tags = "因子标准")
public class FactorStandardController {

    /**
     * Used only by getFactorStandard, for the single measured-value lookup.
     */
    @Resource
    private FactorStandardHelper factorStandardHelper;
    /**
     * Used only by getStandardList.
     */
    @Resource
    private FactorStandardValueService factorStandardValueService;

    @ApiOperation("获取因子标准值")
    @GetMapping("/getFactorStandard")
    public Result<Long> getFactorStandard(@RequestParam("value") Double value, @RequestParam("factorId") Long factorId){
        return Result.success(factorStandardHelper.getFactorStandard(value, factorId));
    }

    @ApiOperation("获取因子标准列表")
    @GetMapping("/getStandardList")
    public Result<List<FactorStandardDTO>> getStandardList(){
        return Result.success(factorStandardValueService.getStandardList());
    }

}
