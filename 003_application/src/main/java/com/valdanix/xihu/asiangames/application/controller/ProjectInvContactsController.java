/*
 * Provides the type list for inventory contacts through one GET endpoint backed by
 * ProjectInvContactsService. The list is wrapped in Result.success.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.valdanix.xihu.asiangames.application.service.ProjectInvContactsService;
import com.valdanix.xihu.asiangames.dto.response.InvContactsTypeDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/*
 * 清单负责人
 * */
@RestController
@RequestMapping("projectInvContacts")
@Api(tags = "清单负责人")
public class ProjectInvContactsController {

    @Resource
    private ProjectInvContactsService projectInvContactsService;


    /**
     * Unlike the other controllers' handlers, this one carries no OperationLog annotation, so no
     * action name is attached to it.
     */
    @GetMapping("typeList")
    @ApiOperation(value = "类型列表")
    public Result<List<InvContactsTypeDTO>> typeList(){
        return Result.success(projectInvContactsService.typeList());
    }
}
