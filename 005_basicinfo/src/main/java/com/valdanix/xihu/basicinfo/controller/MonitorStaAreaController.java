/*
 * Provides the endpoints for monitoring-station areas under /monitorStaArea: paged search, full
 * listing with an optional name, save-or-update, batch update, batch delete and detail by id.
 * Every method forwards its bound input unchanged to MonitorStaAreaService and wraps the service's
 * return value in Result.success. Paging, name matching, the choice between insert and update, and
 * deletion rules all sit in the service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.MonitorStaAreaDTO;
import com.valdanix.xihu.basicinfo.service.MonitorStaAreaService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monitorStaArea")
@Api(tags = "监测站点片区")
public class MonitorStaAreaController {
    @Resource
    private MonitorStaAreaService monitorStaAreaService;

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "监测站点片区-分页")
    public Result<Page<MonitorStaAreaDTO>> page(MonitorStaAreaSearchDTO searchDTO) {
        // Search and paging fields come from query parameters bound into the DTO. The service
        // returns a MyBatis-Plus Page holding the current records along with its paging fields.
        Page<MonitorStaAreaDTO> page = monitorStaAreaService.page(searchDTO);
        return Result.success(page);
    }

    @GetMapping("listAll")
    @ApiOperation("列表")
    @OperationLog(action = "监测站点片区-列表")
    public Result<List<MonitorStaAreaDTO>> listAll(@RequestParam(required = false) String areaName) {
        // areaName is optional, so it reaches the service as null when the query parameter is
        // omitted.
        List<MonitorStaAreaDTO> monitorStaAreaDTOS = monitorStaAreaService.listAll(areaName);
        return Result.success(monitorStaAreaDTOS);
    }

    @PostMapping("saveAndModify")
    @ApiOperation("保存或修改")
    @OperationLog(action = "监测站点片区-保存或修改")
    public Result<MonitorStaAreaReqDTO> saveAndModify(@RequestBody MonitorStaAreaReqDTO reqDTO) {
        // The JSON body goes to the service, and the response carries the DTO the service returns
        // rather than the posted body.
        MonitorStaAreaReqDTO monitorStaAreaReqDTO = monitorStaAreaService.saveAndModify(reqDTO);
        return Result.success(monitorStaAreaReqDTO);
    }

    @PostMapping("modfiyBatches")
    @ApiOperation("批量修改")
    @OperationLog(action = "监测站点片区-批量修改")
    public Result<Boolean> modfiyBatches(@RequestBody List<MonitorStaAreaReqDTO> reqDTOList) {
        // The whole list goes to the service in one call, and its single Boolean is the whole
        // response, so the client gets no result for each item.
        Boolean b = monitorStaAreaService.modifyBatches(reqDTOList);
        return Result.success(b);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量刪除")
    @OperationLog(action = "监测站点片区-批量刪除")
    public Result<Boolean> deleteBatches(@RequestBody List<Long> ids) {
        Boolean batches = monitorStaAreaService.deleteBatches(ids);
        return Result.success(batches);
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "监测站点片区-详情")
    public Result<MonitorStaAreaDTO> detail(@RequestParam Long id) {
        MonitorStaAreaDTO detail = monitorStaAreaService.detail(id);
        return Result.success(detail);
    }
}
