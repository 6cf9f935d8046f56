/*
 * Exposes project-information endpoints under asianProject: paged query, save-or-edit, delete,
 * lookup by id and Excel export. The page, saveAndModify, remove and findOneById handlers first
 * resolve the token header to a LoginInDTO through StaffHelper. They pass that staff record to
 * AsianProjectService with the request and wrap the service result in Result.success. Export
 * instead writes the workbook straight into the servlet response and returns nothing. Every
 * endpoint carries an OperationLog action name.
 */
package com.valdanix.xihu.asiangames.application.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.asiangames.application.helper.StaffHelper;
import com.valdanix.xihu.asiangames.application.service.AsianProjectService;
import com.valdanix.xihu.asiangames.common.UnifiedException;
import com.valdanix.xihu.asiangames.common.util.ExcelHelper;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectPageRequest;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectDTO;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectPageDTO;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目信息(AsianProject)
 */
@RestController
@RequestMapping("asianProject")
@Api(tags = "亚运项目")
public class AsianProjectController {
    @Resource
    private AsianProjectService asianProjectService;

    @GetMapping("/page")
    @ApiOperation("查询分页列表")
    @OperationLog(action = "亚运项目-查询分页列表")
    public Result<Page<AsianProjectPageDTO>> page(@RequestHeader("token") String token, AsianProjectPageRequest request) {
        // The page request is bound from query parameters, not a JSON body, since it has no
        // @RequestBody; the resolved staff record is passed alongside it.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(asianProjectService.page(request, loginInDTO));
    }
    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "亚运项目-新增和编辑")
    public Result<AsianProjectSaveRequest> saveAndModify(@RequestHeader("token") String token, @RequestBody @Validated AsianProjectSaveRequest request) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // The body has already passed @Validated constraint checks; the object the service
        // returns, not the incoming body, is what the client receives.
        AsianProjectSaveRequest r = asianProjectService.saveAndModify(request, loginInDTO);
        return Result.success(r);
    }

    @GetMapping("/remove")
    @ApiOperation("删除")
    @OperationLog(action = "亚运项目-删除")
    public Result remove(@RequestHeader("token") String token,@RequestParam Long id) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // The service's return value is wrapped as-is in a raw, untyped Result.
        return Result.success(asianProjectService.remove(id,loginInDTO));
    }

    @GetMapping("/findOneById")
    @ApiOperation("根据id查询")
    @ApiImplicitParams({
            // Documents the id parameter for Swagger only; it does not change binding.
            @ApiImplicitParam(name = "id", value = "id")
    })
    @OperationLog(action = "亚运项目-根据id查询")
    public Result<AsianProjectDTO> findOneById(@RequestHeader("token") String token,
            @RequestParam @NotNull(message = "主键ID不可为空") Long id) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(asianProjectService.findOneById(id,loginInDTO));
    }

    @ApiOperation("导出")
    @GetMapping("export")
    @OperationLog(action = "亚运项目-导出")
    public void export(@RequestHeader("token") String token, HttpServletResponse response) {
        // The token is resolved but the result is not used; exportList takes no staff or filter
        // arguments, so the export list does not depend on the request.
        StaffHelper.getStaff(token);
        List<AsianProjectPageDTO> list = asianProjectService.exportList();
        String sheetName = "项目信息";
        String title = "项目信息";
        // ExportParams(title, sheetName) sets the workbook's title row and sheet name, which are
        // the same text here.
        ExportParams exportParams = new ExportParams(title, sheetName);
        // An IOException while writing to the response is rethrown as the unchecked
        // UnifiedException with an export-failed message, so the handler need not declare it.
        try {
            ExcelHelper.exportExcel(response, AsianProjectPageDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }
    }
}
