/*
 * Exposes department operations under "/orgDepartment": paging, unpaged listing, Excel export,
 * create, update, single and batch delete, staff lookup by department id, and sub-department
 * lookup by code. Each handler passes its request to OrgDepartmentService and wraps the result in
 * Result.success. Export reuses the list query and streams the rows into the HTTP response as a
 * workbook. Creating a department inserts the record first, then stores any submitted geometry
 * under the id that insert returns.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.service.OrgDepartmentService;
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
 * Unlike the organisation controller, this one is mapped under a single path prefix.
 */
@RestController
@RequestMapping("/orgDepartment")
@Api(tags = "组织部门")
public class OrgDepartmentController {
    /**
     * The only collaborator; every endpoint delegates to it.
     */
    @Resource
    private OrgDepartmentService orgDepartmentService;

    @GetMapping("page")
    @ApiOperation("部门分页")
    @OperationLog(action = "组织部门-部门分页")
    public Result<Page<OrgDepPage>> page(@Valid OrgDepPageRequest request){
        return Result.success(orgDepartmentService.page(request));
    }

    /**
     * The workbook is written into the servlet response, so the downloaded file is the real
     * payload.
     */
    @GetMapping("export")
    @ApiOperation("部门导出")
    @OperationLog(action = "组织部门-部门导出")
    public Result export(HttpServletResponse response,@Valid OrgDepListRequest request){
        // The export uses the list request type and list query, so it holds all matching
        // departments rather than one page.
        List<OrgDepPage> list = orgDepartmentService.list(request);
        String sheetName = "部门";
        String title = "西湖部门信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response,OrgDepPage.class, list, exportParams);
        } catch (IOException e) {
            // An IOException while writing the sheet becomes a UnifiedException with the
            // export-failed message.
            throw new UnifiedException("部门导出失败");
        }
        // Returns an empty success Result after the workbook has been written to the response.
        return Result.success();
    }

    /**
     * Deletion is bound to GET with the department id taken from the path.
     */
    @GetMapping("delete/{id}")
    @ApiOperation("删除")
    @OperationLog(action = "组织部门-删除")
    public Result<Boolean> delete(@NotNull(message = "部门id不能为空")@PathVariable(value = "id")Long id){
        return Result.success(orgDepartmentService.delete(id));
    }
    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "组织部门-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request){
        // A missing body or an empty or null id list is rejected before the service is called.
        if(request == null || CollectionUtils.isEmpty(request.getIds())){
            throw new UnifiedException("删除列表不能为空！");
        }else{
            return Result.success(orgDepartmentService.batchDelete(request.getIds()));
        }
    }

    @PostMapping("add")
    @ApiOperation("新增部门")
    @OperationLog(action = "组织部门-新增部门")
    public Result<OrgDepDTO> add(@RequestBody @Valid OrgDepSaveRequest request){
        // The department is inserted first; its returned id is needed to key the geometry below.
        OrgDepDTO orgDepDTO = orgDepartmentService.add(request);
        GeoModel<GeoSinPoint> geoModel = request.getGeometry();
        if(geoModel != null){
            // Links the submitted geometry to the new department's id before it is stored.
            geoModel.setObjectId(orgDepDTO.getId());
            // Called with an empty map as the second argument; the step is skipped entirely when
            // the request has no geometry.
            orgDepartmentService.updateGeo(geoModel, new HashMap<>());
        }
        return Result.success(orgDepDTO);
    }

    @PutMapping("update")
    @ApiOperation("修改")
    @OperationLog(action = "组织部门-修改")
    public Result<OrgDepDTO> update(@RequestBody @Valid OrgDepSaveRequest request){
        return Result.success(orgDepartmentService.update(request));
    }

    @GetMapping("list")
    @ApiOperation("查询部门列表")
    @OperationLog(action = "组织部门-查询部门列表")
    public Result<List<OrgDepPage>> list(@Valid OrgDepListRequest request){
        return Result.success(orgDepartmentService.list(request));
    }

    @GetMapping("listById")
    @ApiOperation("根据部门id查询部门下的人员信息")
    @OperationLog(action = "组织部门-根据部门id查询部门下的人员信息")
    public Result<List<OrgStaffPage>> listById(Long objectId){
        return Result.success(orgDepartmentService.listById(objectId));
    }

    @GetMapping("findByCode")
    @ApiOperation("根据部门code,查询该部门下的子部门列表")
    @OperationLog(action = "组织部门-根据部门code,查询该部门下的子部门列表")
    public Result<List<OrgDepPage>> findByCode(@RequestParam String code){
        return Result.success(orgDepartmentService.findByCode(code));
    }
}
