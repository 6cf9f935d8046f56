/*
 * Exposes staff records over REST under two base paths, "/orgStaff" and "/feign/orgStaff", so
 * every handler answers on both. Each handler hands its input to the injected OrgStaffService and
 * wraps the service's return value in Result.success. Paging, listing, detail, add, update and
 * single or batch delete are thin pass-throughs. Export runs the same query as list and writes the
 * rows as a spreadsheet straight into the HTTP response. An empty batch delete and a failed export
 * both surface as UnifiedException.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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
 * 员工信息 前端控制器
 * </p>
 */
@RestController
@RequestMapping({"/orgStaff", "/feign/orgStaff"})
@Api(tags = "员工信息")
public class OrgStaffController {

    // The only collaborator, injected by @Resource and shared by all handlers; the controller
    // keeps no other state.
    @Resource
    private OrgStaffService orgStaffService;

    // Without @RequestBody, the query parameters are bound into OrgStaffPageRequest, and @Valid
    // checks its constraints before the service is called, so invalid input never reaches page().
    @GetMapping(value = "page")
    @ApiOperation("员工分页")
    @OperationLog(action = "员工信息-员工分页")
    public Result<Page<OrgStaffPage>> page(@Valid OrgStaffPageRequest request) {

        return Result.success(orgStaffService.page(request));
    }

    @GetMapping(value = "export")
    @ApiOperation("员工导出")
    @OperationLog(action = "员工信息-员工导出")
    public Result export(HttpServletResponse response, @Valid OrgStaffListRequest request) {
        // Uses the same service call and request type as the list endpoint, so the exported rows
        // match what list returns for the same query parameters.
        List<OrgStaffDTO> list = orgStaffService.list(request);
        String sheetName = "人员信息";
        String title = "西湖人员信息";
        // The two-argument constructor takes the title shown above the data first and the sheet
        // name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        // ExcelHelper writes into the supplied response; an IOException is rethrown as
        // UnifiedException without the original exception attached as its cause.
        try {
            ExcelHelper.exportExcel(response, OrgStaffDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("部门导出失败");
        }
        // Reached only after ExcelHelper has finished writing without an IOException.
        return Result.success();
    }

    @GetMapping(value = "delete/{id}")
    @ApiOperation("删除")
    @OperationLog(action = "员工信息-删除")
    public Result<Boolean> delete(@NotNull(message = "id不能为空！") @PathVariable("id") Long id) {

        // The Boolean from the service is passed on unchanged; this handler never turns a false
        // result into an error.
        return Result.success(orgStaffService.delete(id));
    }

    @PostMapping(value = "batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "员工信息-批量删除")
    public Result<Boolean> batchDelete(@NotNull(message = "id不能为空！") @RequestBody BatchDeleteRequest request) {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so both a missing
        // body field and {"ids": []} are rejected before the service runs.
        if (request == null || CollectionUtils.isEmpty(request.getIds())) {
            throw new UnifiedException("删除列表不能为空！");
        }

        return Result.success(orgStaffService.batchDelete(request.getIds()));
    }

    @PostMapping("add")
    @ApiOperation("新增员工")
    @OperationLog(action = "员工信息-新增员工")
    public Result<OrgStaffDTO> add(@RequestBody @Valid OrgStaffSaveRequest request) {
        // Any id the client sends is cleared, so the service always receives an add request with a
        // null id, whatever the body contained.
        if (request.getId() != null) {
            request.setId(null);
        }

        return Result.success(orgStaffService.add(request));
    }

    @PutMapping("update")
    @ApiOperation("修改员工信息")
    @OperationLog(action = "员工信息-修改员工信息")
    public Result<OrgStaffDTO> update(@RequestBody @Valid OrgStaffSaveRequest request) {

        // Unlike add, update keeps the id from the body and passes the same request type through
        // untouched.
        return Result.success(orgStaffService.update(request));
    }

    @GetMapping(value = "list")
    @ApiOperation("查询员工列表")
    @OperationLog(action = "员工信息-查询员工列表")
    public Result<List<OrgStaffDTO>> list(@Valid OrgStaffListRequest request) {

        return Result.success(orgStaffService.list(request));
    }

    @GetMapping("detail")
    @ApiOperation("员工详情")
    @OperationLog(action = "员工信息-员工详情")
    public Result<OrgStaffDetail> detail(@NotNull(message = "员工id不能为空") @RequestParam(value = "id") Long id) {

        // Here the id comes from the "id" query parameter, while delete takes it from the path.
        return Result.success(orgStaffService.detail(id));
    }
}
