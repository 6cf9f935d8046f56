/*
 * Exposes maintenance records under /curingInfo, mostly as thin calls into CuringInfoService.
 * Several service methods already return a Result, which is passed back unchanged; the others
 * return plain data that this controller wraps with Result.success. A BusinessTypeEnum parameter
 * picks which kind of maintained object a query concerns. Export fetches the full unpaged list for
 * a type and name and writes it to the response as an Excel sheet.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.SluiceAndPumpDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.CuringInfoService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 维保、养护
 */
@Api(tags = "管养公共-养护信息")
@RestController
@RequestMapping("/curingInfo")
public class CuringInfoController {

    @Resource
    private CuringInfoService curingInfoService;


    @GetMapping("/findOneById")
    @ApiOperation("详情")
    public Result<CuringInfoDTO> findOneById(@RequestParam Long id) {
        // The service builds the Result itself, so its status and message are decided there, not
        // here.
        return curingInfoService.findOneById(id);
    }


    @GetMapping("/findOneByEntityId")
    @ApiOperation("列表查询")
    public Result<List<CuringInfoDTO>> findOneByEntityId(@RequestParam BusinessTypeEnum type,
                                                         @RequestParam Long entityId) {
        // type is bound from the request by enum constant name, so a value that matches no
        // constant fails binding before the service is called.
        return curingInfoService.findOneByEntityId(type,entityId);
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("保存")
    public Result<CuringInfo> saveAndModify(@RequestBody CuringInfoDTO dto) {
        return curingInfoService.saveAndModify(dto);
    }

    @GetMapping("/generatePlan")
    @ApiOperation("生成计划")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "主键id"),
            @ApiImplicitParam(name = "type",value = "对象类型")
    })
    public Result generatePlan(Long id,BusinessTypeEnum type) {
        return curingInfoService.generatePlan(id,type);
    }

    @GetMapping("/remove")
    @ApiOperation("删除")
    public Result remove(@RequestParam Long id) {
        return curingInfoService.remove(id);
    }

    @GetMapping("/removeByIds")
    @ApiOperation("批量删除")
    public Result removeByIds(@RequestParam List<Long> ids) {
        // Unlike remove, the boolean outcome is turned into a Result here. For example, ids=1,2,3
        // given as a comma-separated list binds to three ids.
        boolean f = curingInfoService.removeByIds(ids);
        if (f)return Result.success("删除成功");
        return Result.fail("删除失败");
    }

    @GetMapping("/getAll")
    @ApiOperation("分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type",value = "对象类型"),
            @ApiImplicitParam(name = "name",value = "名称"),
            @ApiImplicitParam(name = "current",value = "页码",required = true),
            @ApiImplicitParam(name = "size",value = "页数",required = true)
    })
    public Result<IPage<CuringInfoDTO>> getAll(Integer current,Integer size,BusinessTypeEnum type,String name) {

        return curingInfoService.getAll(current,size,type,name);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    public void export(BusinessTypeEnum type, String name, HttpServletResponse response) {
        // The list is not paged; it holds everything the service matches for the given type and
        // name.
        List<CuringInfoDTO> infoDTOS = curingInfoService.export(type, name);
        String sheetName = "养护";
        String title = "养护信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The sheet is written straight into the response. An IOException becomes
            // UnifiedException because a void method has no Result to carry the failure.
            ExcelHelper.exportExcel(response,CuringInfoDTO.class, infoDTOS, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }
    }

    @GetMapping("/findSluiceAndPumpsByCuringOrgId")
    @ApiOperation("根据养护单位id查询闸泵站")
    public Result<List<SluiceAndPumpDTO>> findSluiceAndPumpsByCuringOrgId(@RequestParam Long curingOrgId,
            @RequestParam(value = "stationName", required = false) String stationName) {
        // stationName is optional and, when given, is passed through as an extra filter.
        return Result
                .success(curingInfoService.findSluiceAndPumpsByCuringOrgId(curingOrgId, stationName));
    }

    @GetMapping("/findRoadsByCuringOrgId")
    @ApiOperation("根据养护单位id查询道路")
    public Result<List<RoadDTO>> findRoadsByCuringOrgId(@RequestParam Long curingOrgId,
            @RequestParam(value = "roadName", required = false) String roadName) {
        // roadName is optional and passed through the same way.
        return Result.success(curingInfoService.findRoadsByCuringOrgId(curingOrgId, roadName));
    }

    @GetMapping("/findRiversOrSluicesByCuringOrgId")
    @ApiOperation("查询养护单位下的河道或者闸泵站、道路")
    public Result<List<CuringInfoDTO>> findRiversOrSluicesByCuringOrgId(@RequestParam Long curingOrgId,
            @RequestParam BusinessTypeEnum type) {
        // One endpoint serves several object kinds, and the service chooses among them by type.
        return Result.success(curingInfoService.findRiversOrSluicesByCuringOrgId(curingOrgId, type));
    }

    @GetMapping("/findCuringInfo")
    @ApiOperation("根据养护单位、河道/道路id、保洁日期查询养护单位")
    public Result<CuringInfoDTO> findCuringInfo(@RequestParam Long curingOrgId, @RequestParam Long id,
            @RequestParam LocalDate time, @RequestParam BusinessTypeEnum type) {
        // All four parameters are required, and time must convert into a LocalDate during binding.
        return Result.success(curingInfoService.findCuringInfo(curingOrgId, id, time, type));
    }
}
