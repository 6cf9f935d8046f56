/*
 * Handles the files linked to a river's strategy plan: saving one, deleting one by id and listing
 * them by river. Saving reads the caller's staff id from the token header through StaffHelper and
 * stamps it on the entity before the service decides between insert and update. The list and save
 * endpoints return the service's Result as it is, while delete builds its own message from the
 * removal outcome.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.RiverStrategyFile;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.RiverStrategyFileService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 一河一策-关联文件
 */

@RestController
@RequestMapping("/riverStrategyFile")
@Api(tags = "河道-河长制-一河一策")
public class RiverStrategyFileController {

    @Resource
    private RiverStrategyFileService riverStrategyFileService;

    @PostMapping("/addOrUpdate")
    @ApiOperation("新增或修改")
    @OperationLog(action = "河道-河长制-一河一策-新增或修改")
    public Result<Long> addOrUpdate(@RequestHeader("token") String token, @RequestBody RiverStrategyFile dto) {
        //从token信息中获取用户id
        LoginInDTO staff = StaffHelper.getStaff(token);
        // The same staff id is written to both the creator and updater fields on every call,
        // whether the service inserts or updates.
        Long staffId = staff.getStaffInfo().getId();
        dto.setUserCreateId(staffId);
        dto.setUserUpdateId(staffId);
        return riverStrategyFileService.addOrUpdate(dto);
    }

    @GetMapping("/delete")
    @ApiOperation("删除")
    @OperationLog(action = "河道-河长制-一河一策-删除")
    public Result delete(Long id) {
        // removeById reports whether a row was removed. A false result produces the failure
        // message rather than an exception.
        boolean f = riverStrategyFileService.removeById(id);
        if (f) {
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");
    }

    @GetMapping("/getAll")
    @ApiOperation("列表查询")
    @ApiImplicitParams(
            @ApiImplicitParam(value = "河道id", name = "riverId")
    )
    @OperationLog(action = "河道-河长制-一河一策-列表查询")
    public Result<List<RiverStrategyFile>> getAll(Long riverId) {
        // riverId has no @RequestParam, so Spring binds it by name as optional and passes null
        // when the request omits it.
        return riverStrategyFileService.getAll(riverId);
    }

}
