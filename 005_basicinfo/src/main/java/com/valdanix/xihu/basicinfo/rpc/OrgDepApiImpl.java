/*
 * Exposes GET endpoints under feign/orgDep for reading department rows through
 * OrgDepartmentService. Id and organisation lookups copy entities into OrgDepDTO with BeanUtils,
 * while the name search returns the service's OrgDepPage results unchanged.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.OrgDepApi;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepPage;
import com.valdanix.xihu.basicinfo.service.OrgDepartmentService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/orgDep")
@Api(tags = "组织部门-内部")
@Slf4j
public class OrgDepApiImpl implements OrgDepApi {
    
    /**
     * Serves all three endpoints, through listByIds, a lambda-condition list and findByName.
     */
    @Resource
    private OrgDepartmentService orgDepartmentService;

    /**
     * Ids with no matching row are left out, so for example [5, 6] with only 5 present yields one
     * DTO. A null or empty array returns an empty list without a query.
     */
    @GetMapping("listByIds")
    public Result<List<OrgDepDTO>> listByIds(@RequestParam("depIds") Long[] depIds){
        List<OrgDepDTO> orgDepDTOS = new ArrayList<>();
        if (depIds != null && depIds.length > 0) {
            List<Long> l = Arrays.asList(depIds);
            Collection<OrgDepartment> departments = orgDepartmentService.listByIds(l);
            if (!CollectionUtils.isEmpty(departments)){
                departments.forEach(t ->{
                    OrgDepDTO orgDepDTO = new OrgDepDTO();
                    BeanUtils.copyProperties(t,orgDepDTO);
                    orgDepDTOS.add(orgDepDTO);
                });
            }
        }
        return Result.success(orgDepDTOS);
    }

    @GetMapping("listByOrgId")
    public Result<List<OrgDepDTO>> listByOrgId(@RequestParam("orgId") Long orgId){
        List<OrgDepDTO> orgDepDTOS = new ArrayList<>();
        // The null check only returns an empty list. Spring normally rejects a request without
        // orgId before this point, because the parameter is required.
        if (orgId != null) {
            // The condition matches orgId exactly, so only departments of that one organisation
            // come back.
            Collection<OrgDepartment> departments = orgDepartmentService.list(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getOrgId, orgId));
            if (!CollectionUtils.isEmpty(departments)){
                departments.forEach(t ->{
                    OrgDepDTO orgDepDTO = new OrgDepDTO();
                    BeanUtils.copyProperties(t,orgDepDTO);
                    orgDepDTOS.add(orgDepDTO);
                });
            }
        }
        return Result.success(orgDepDTOS);
    }

    /**
     * name is optional and reaches findByName as null when absent. How a null or partial name is
     * matched is left to the service.
     */
    @GetMapping("listAll")
    public Result<List<OrgDepPage>> listAll(@RequestParam(value = "name", required = false) String name){
        List<OrgDepPage> dtos = orgDepartmentService.findByName(name);
        return Result.success(dtos);
    }
}
