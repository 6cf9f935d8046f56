/*
 * Handles notebook entries attached to a subject under /notice; a subject is identified by a
 * numeric subject type and a subject id. Listing, detail and batch delete pass their inputs
 * straight to NoticeService. Save-or-modify first resolves the caller from the token header
 * through StaffHelper. It then stamps that staff member's id as creator on the request, so the
 * creator the service receives comes from the login and not from the body.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.NoticeReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.NoticeDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.NoticeService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/notice")
@Api(tags = "记事本")
public class NoticeController {

    @Resource
    private NoticeService noticeService;

    @GetMapping("listObjects")
    @ApiOperation("列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityType", value = "主体类型 1.水质、2.水位、3;雨量、4.流量、5.监控、6.车船 、7.排放口、8.窨井、9.管线、10.篦子、11.河道、12.闸泵站、13.防御任务、14.积水点"),
            @ApiImplicitParam(name = "entityId", value = "主体id"),
    })
    @OperationLog(action = "记事本-列表")
    public Result<List<NoticeDTO>> listObjects(@RequestParam(required = false) @NotNull(message = "主体类型不能为空") Integer entityType,
                                               @RequestParam(required = false) @NotNull(message = "主体id不能为空") Long entityId) {
        // Both parameters are optional at binding, so a missing one arrives as null. The @NotNull
        // annotations are the only non-null rule declared on them, and they carry the error
        // messages.
        return Result.success(noticeService.listObjects(entityType, entityId));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "记事本-详情")
    public Result<NoticeDTO> detail(@RequestParam("id") Long id) {
        return Result.success(noticeService.detail(id));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "记事本-新增和修改")
    public Result<NoticeReqDTO> saveAndModify(@RequestHeader(value = "token") String token,
                                              @RequestBody NoticeReqDTO reqDTO) {
        // The token header is required by the mapping. The staff info inside the lookup result is
        // read directly on the next line, so the lookup must yield a staff entry for this request
        // to continue.
        LoginInDTO staff = StaffHelper.getStaff(token);
        // Overwrites any creator supplied in the body, for new entries and edited ones alike.
        reqDTO.setCreator(staff.getStaffInfo().getId());
        return Result.success(noticeService.saveAndModify(reqDTO));
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "记事本-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        return Result.success(noticeService.deleteBatches(request));
    }
}
