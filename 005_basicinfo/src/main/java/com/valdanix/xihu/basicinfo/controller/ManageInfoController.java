/*
 * Serves the ManageInfo endpoints, which address records either by a BusinessTypeEnum together
 * with an entity id or by a plain id, and forwards every call to ManageInfoService. Unlike the
 * other controllers here, this service already returns a Result, so each method passes it through
 * without wrapping.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  管养公共 <br>
 *  管理信息
 * </p>
 *
 */
@Api(tags = "管养公共-管理信息")
@RestController
@RequestMapping("/manageInfo")
public class ManageInfoController {

    @Resource
    private ManageInfoService manageInfoService;

    @GetMapping("/findOneByEntityId")
    @ApiOperation("详情")
    @OperationLog(action = "管养公共-管理信息-详情")
    public Result<ManageInfoDTO> findOneByEntityId(@RequestParam BusinessTypeEnum type, @RequestParam Long entityId) {
        // Spring converts the type query parameter to a BusinessTypeEnum constant. A value that
        // matches no constant fails binding before the service is called.
        return manageInfoService.findOneByEntityId(type, entityId);
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("保存")
    @OperationLog(action = "管养公共-管理信息-保存")
    public Result<ManageInfo> saveAndModify(@RequestBody ManageInfoDTO dto) {
        // One endpoint covers both creating and modifying a record. The body carries no @Valid, so
        // no bean validation runs at this point.
        return manageInfoService.saveAndModify(dto);
    }

    @GetMapping("/remove")
    @ApiOperation("删除")
    @OperationLog(action = "管养公共-管理信息-删除")
    public Result remove(@RequestParam Long id) {
        // The raw Result from the service is returned, and its generic type is left unspecified.
        return manageInfoService.remove(id);
    }
}
