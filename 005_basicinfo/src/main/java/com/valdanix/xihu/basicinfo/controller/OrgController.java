/*
 * Exposes organisation-unit operations over HTTP: tree views with or without staff, paged and
 * unpaged lists, Excel export, create, update, single and batch delete, and lookups by type, code,
 * id, department and the caller's login token. Each handler passes its request data to OrgService
 * and wraps the return value in Result.success; DictionaryService is used only to turn a type code
 * into the value the staff tree query expects. Creating a unit takes two service calls, the insert
 * and then the geometry write, because the geometry needs the new unit's id. Every handler carries
 * an OperationLog action label.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgTreeDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both "/org" and "/feign/org" map to the same handlers, so a path added here answers under both
 * prefixes.
 */
@RestController
@RequestMapping(value = {"/org", "/feign/org"})
@Api(tags = "组织单位")
public class OrgController {
    // Injected by field name through @Resource; orgService serves every endpoint,
    // dictionaryService only getTreeStaffByCode.
    @Resource
    private OrgService orgService;
    @Resource
    private DictionaryService dictionaryService;

    // The code parameter is optional and reaches getTree as null when the query omits it.
    @GetMapping("getTree")
    @ApiOperation("获取组织架构树")
    @OperationLog(action = "组织单位-获取组织架构树")
    public Result<List<OrgTreeDTO>> getTree(@ApiParam("单位类型编码") @RequestParam(value = "code", required = false) String code){
        return Result.success(orgService.getTree(code));
    }

    @GetMapping("getTreeStaffByCode")
    @ApiOperation("根据组织类型获取组织架构人员树")
    @OperationLog(action = "组织单位-根据组织类型获取组织架构人员树")
    public Result<List<OrgTreeDTO>> getTreeStaffByCode(@ApiParam("单位类型编码") @RequestParam(value = "code", required = true) String code){
        // With only a wrapper argument, MyBatis-Plus getOne expects at most one dictionary row
        // with this code; null means no match.
        Dictionary d = dictionaryService.getOne(new LambdaQueryWrapper<Dictionary>().eq(Dictionary::getCode, code));
        if(d == null){
            throw new UnifiedException("编码不存在");
        }
        // The tree is built from the dictionary entry's value, not from the code the caller sent,
        // so a code with no dictionary entry never reaches the service.
        return Result.success(orgService.getTreeWithStaff(d.getValue()));
    }

    @GetMapping("page")
    @ApiOperation("单位分页")
    @OperationLog(action = "组织单位-单位分页")
    public Result<Page<OrgPage>> page(@Valid OrgPageRequest request){
        return Result.success(orgService.page(request));
    }

    @GetMapping("list")
    @ApiOperation("单位列表")
    @OperationLog(action = "组织单位-单位列表")
    public Result<List<OrgPage>> list(@Valid OrgPageRequest request){
        return Result.success(orgService.list(request));
    }

    // The workbook is streamed into the servlet response, so the Excel file is the HTTP body
    // rather than a JSON Result.
    @GetMapping("export")
    @ApiOperation("单位导出")
    @OperationLog(action = "组织单位-单位导出")
    public Result<Page<OrgPage>> export(HttpServletResponse response, @Valid OrgPageRequest request){
        // Uses the same unpaged query as the list endpoint, so the export holds every row matching
        // the filter, not one page.
        List<OrgPage> list = orgService.list(request);
        String sheetName = "组织单位";
        String title = "西湖单位信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response,OrgPage.class, list, exportParams);
        } catch (IOException e) {
            // An IOException from writing the sheet becomes a UnifiedException carrying the
            // export-failed message.
            throw new UnifiedException("单位导出失败");
        }
        // Returns null because the response body has already been written by ExcelHelper.
        return null;
    }

    // Deletion is bound to GET with the unit id taken from the path.
    @GetMapping("delete/{id}")
    @ApiOperation("删除")
    @OperationLog(action = "组织单位-删除")
    public Result<Boolean> delete(@NotNull(message = "组织单位id不能为null") @PathVariable(value = "id")Long id){
        return Result.success(orgService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "组织单位-批量删除")
    public Result<Boolean> batchDelete(@NotNull(message = "组织单位id不能为null") @RequestBody BatchDeleteRequest request){
        // A missing body or an empty or null id list is rejected before any service call.
        if(request == null || CollectionUtils.isEmpty(request.getIds())){
            throw new UnifiedException("删除列表不能为空！");
        }else{
            return Result.success(orgService.batchDelete(request.getIds()));
        }
    }

    @PostMapping("add")
    @ApiOperation("新增")
    @OperationLog(action = "组织单位-新增")
    public Result<OrgDTO> add(@RequestBody @Valid OrgSaveRequest request){
        // The unit must be inserted first because the geometry record is keyed by the id this call
        // assigns.
        OrgDTO orgDTO = orgService.add(request);
        GeoModel<GeoSinPoint> geoModel = request.getGeometry();
        if(geoModel != null){
            // Links the submitted geometry to the newly created unit's id before it is stored.
            geoModel.setObjectId(orgDTO.getId());
            // Called with an empty map as the second argument; when the request has no geometry,
            // no geometry write happens at all.
            orgService.updateGeo(geoModel, new HashMap<>());
        }
        return Result.success(orgDTO);
    }

    @PutMapping("update")
    @ApiOperation("修改")
    @OperationLog(action = "组织单位-修改")
    public Result<OrgDTO> update(@RequestBody @Valid OrgSaveRequest request){
        return Result.success(orgService.update(request));
    }

    @GetMapping("listByType")
    @ApiOperation("查询某个类型单位列表")
    @OperationLog(action = "组织单位-查询某个类型单位列表")
    public Result<List<OrgDTO>> listByType(Integer type){
        return Result.success(orgService.listByType(type));
    }

    @GetMapping("listByCode")
    @ApiOperation("根据单位唯一编码查询某个类型单位列表")
    @OperationLog(action = "组织单位-根据单位唯一编码查询某个类型单位列表")
    public Result<List<OrgDTO>> listByCode(@NotEmpty(message = "类型编码不能为空！") String code){
        // Rejects both a missing code and an empty string with the same message before querying.
        if(code == null || code.isEmpty()){
            throw new UnifiedException("类型编码不能为空！");
        }
        return Result.success(orgService.listByCode(code));
    }

    @GetMapping("/findOneByOrgId")
    @ApiOperation("根据id查询单位信息")
    @OperationLog(action = "组织单位-根据id查询单位信息")
    public Result<OrgDTO> findOneByOrgId(@RequestParam Long orgId) {
        return Result.success(orgService.findOneByOrgId(orgId));
    }

    @GetMapping("findListByOrgId")
    @ApiOperation("查询某一单位下的所有人员")
    @OperationLog(action = "组织单位-查询某一单位下的所有人员")
    public Result<List<OrgStaffPage>> findListByOrgId(@RequestParam Long orgId){
        return Result.success(orgService.findListByOrgId(orgId));
    }

    @GetMapping("getOrgDepStaffTree")
    @ApiOperation("根据角色获取单位、部门、人员树")
    @OperationLog(action = "组织单位-根据角色获取单位、部门、人员树")
    public Result<List<OrgTreeDTO>> getOrgDepStaffTree(@RequestHeader("token") String token){
        // The token header is required; the logged-in staff record is resolved from it.
        LoginInDTO staff = StaffHelper.getStaff(token);
        OrgStaffDTO staffInfo = staff.getStaffInfo();
        // The tree's scope comes from the caller's organisation type, not from any request
        // parameter.
        return Result.success(orgService.getOrgDepStaffTree(staffInfo.getOrgType()));
    }

    @GetMapping("getDepartOrCuringOrgOrAll")
    @ApiOperation("查询管理单位、养护单位、所有单位的树（包括人员信息）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "managerOrgId", value = "城管局id"),
            @ApiImplicitParam(name = "curingCode", value = "养护单位编码")
    })
    @OperationLog(action = "组织单位-查询管理单位、养护单位、所有单位的树（包括人员信息）")
    public Result<List<OrgTreeDTO>> getDepartOrCuringOrgOrAll(@RequestParam(required = false) Long managerOrgId,
                                                              @RequestParam(required = false) String curingCode) {
        return Result.success(orgService.getDepartOrCuringOrgOrAll(managerOrgId, curingCode));
    }

    @GetMapping("/findStaffsByDepId")
    @ApiOperation("根据部门id查询该部门下的人员")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "depId", value = "部门id")
    })
    @OperationLog(action = "组织单位-根据部门id查询该部门下的人员")
    public Result<List<OrgStaffDTO>> findStaffsByDepId(@RequestParam Long depId){
        return Result.success(orgService.findStaffsByDepId(depId));
    }

    @GetMapping("getHandlerRoleTree")
    @ApiOperation("获取处置人角色的树")
    @OperationLog(action = "组织单位-获取处置人角色的树")
    public Result<List<OrgTreeDTO>> getHandlerRoleTree(){
        // Takes no input; the service builds the whole handler-role tree.
        return Result.success(orgService.getHandlerRoleTree());
    }
}
