/*
 * Exposes REST endpoints under /riverSignboard that create, update, delete, list, page, count and
 * export river signboards. Each endpoint delegates to RiverSignboardService and wraps the outcome
 * in Result. Input is checked in two layers: bean validation on the request objects and
 * parameters, and explicit checks that throw UnifiedException. Creation runs in two steps: it
 * inserts the record first, then saves the point geometry under the id that was just assigned.
 * Export reuses the service's list query and writes an Excel sheet through ExcelHelper.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardCountInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardPage;
import com.valdanix.xihu.basicinfo.service.RiverSignboardService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 标志牌 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverSignboard")
@Api(tags = "河道-设施-标志牌")
public class RiverSignboardController {

    @Resource
    private RiverSignboardService riverSignboardService;

    @PostMapping("add")
    @ApiOperation("新增")
    @OperationLog(action = "河道-设施-标志牌-新增")
    public Result<RiverSignboardDetail> add(@RequestBody @Valid RiverSignboardSaveRequest request) {
        // Any id sent by the client is discarded, so the record is created under an id the service
        // assigns rather than one taken from the request.
        if (request.getObjectid() != null){
            request.setObjectid(null);
        }
        RiverSignboardDetail detail = riverSignboardService.add(request);

        // Geometry is saved only after the insert, because its object id must be the id of the
        // record just created. When the request has no geometry, no geometry update runs.
        GeoModel<GeoSinPoint> geoModel = request.getGeometry();
        if (geoModel != null) {
            geoModel.setObjectId(detail.getObjectid());
            riverSignboardService.updateGeo(geoModel, new HashMap<>());
        }
        return Result.success(detail);
    }

    @GetMapping("delete/{id}")
    @ApiOperation("删除")
    @OperationLog(action = "河道-设施-标志牌-删除")
    public Result<Boolean> delete(@PathVariable("id") @NotNull(message = "id不能为空") Long id) {
        return Result.success(riverSignboardService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "河道-设施-标志牌-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request) {
        // A missing body or an empty id list is rejected before any service call, so the service
        // never receives a null or empty list.
        if(request == null || CollectionUtils.isEmpty(request.getIds())){
            throw new UnifiedException("删除id不能为空！");
        }
        return Result.success(riverSignboardService.batchDelete(request.getIds()));
    }

    @PutMapping("update")
    @ApiOperation("更新")
    @OperationLog(action = "河道-设施-标志牌-更新")
    public Result<RiverSignboardDetail> update(@RequestBody @Valid RiverSignboardSaveRequest request) {
        // Update needs a real id: null, zero and negative ids are all rejected. For example,
        // objectid 0 throws UnifiedException instead of reaching the service.
        if (request.getObjectid() == null || request.getObjectid() <= 0) {
            throw new UnifiedException("标志牌id不能为空");
        }
        return Result.success(riverSignboardService.update(request));
    }

    @GetMapping("listByRiverId")
    @ApiOperation("列表")
    @OperationLog(action = "河道-设施-标志牌-列表")
    public Result<List<RiverSignboardDetail>> listByRiverId(@RequestParam("riverId") @NotNull(message = "riverId不能为空") Long riverId) {
        return Result.success(riverSignboardService.listByRiverId(riverId));
    }

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "河道-设施-标志牌-分页")
    public Result<Page<RiverSignboardPage>> page(@Valid RiverSignboardPageRequest request) {
        return Result.success(riverSignboardService.page(request));
    }

    @GetMapping("export")
    @ApiOperation("导出")
    @OperationLog(action = "河道-设施-标志牌-导出")
    public Result export(HttpServletResponse response, @Valid RiverSignboardPageRequest request) {
        // The export takes the same filter object as the paging endpoint but fetches rows through
        // list rather than page.
        List<RiverSignboardPage> list = riverSignboardService.list(request);
        if (!CollectionUtils.isEmpty(list)) {
            // Each row's objectid is overwritten with its 1-based position, so the sheet shows row
            // numbers instead of database ids. For three rows the values become 1, 2 and 3. An
            // empty or null list skips this step and is exported as it is.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setObjectid((long) (i + 1));
            }
        }
        String sheetName = "河道标志牌";
        String title = "西湖河道标志牌";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // ExcelHelper writes the workbook to the servlet response. An IOException is rethrown
            // as UnifiedException, so the client gets the unified export error message.
            ExcelHelper.exportExcel(response, RiverSignboardPage.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("河道标志牌导出失败");
        }
        return Result.success();
    }

    @GetMapping("countByRiverId")
    @ApiOperation(value = "河道标志牌统计信息")
    @OperationLog(action = "河道-设施-标志牌-河道标志牌统计信息")
    public Result<List<RiverSignboardCountInfo>> countByRiverId(@RequestParam("riverId") @NotNull(message = "riverId不能为空") Long riverId){
        return Result.success(riverSignboardService.countByRiverId(riverId));
    }

}
