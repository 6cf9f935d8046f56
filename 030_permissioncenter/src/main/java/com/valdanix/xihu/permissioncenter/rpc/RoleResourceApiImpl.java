/*
 * An internal HTTP endpoint under feign/roleResource implementing RoleResourceApi. Its single GET,
 * getAllByStaffId, takes a required staffId query parameter and returns what
 * RoleResourceService.getAllByStaffId gives, wrapped in Result.success.
 */
package com.valdanix.xihu.permissioncenter.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleResourceApi;
import com.valdanix.xihu.permissioncenter.service.RoleResourceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/roleResource")
@Api(tags = "角色资源-内部")
public class RoleResourceApiImpl implements RoleResourceApi {

    private static final Logger log= LoggerFactory.getLogger(RoleResourceApiImpl.class);

    @Resource
    private RoleResourceService roleResourceService;


    @GetMapping("getAllByStaffId")
    @ApiOperation("根据员工id获取所有")
    @Override
    public Result<RoleResourceDTO> getAllByStaffId(@RequestParam("staffId") Long staffId){
        // The service result goes straight into Result.success. Any exception the service throws
        // passes out of this method uncaught.
        return Result.success(roleResourceService.getAllByStaffId(staffId));
    }
}
