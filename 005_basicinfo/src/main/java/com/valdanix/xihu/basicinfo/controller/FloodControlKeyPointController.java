/*
 * Serves a community's flood and typhoon defence key points over HTTP. The endpoints cover listing
 * by community, batch create-or-update, batch delete, spreadsheet import, template export and the
 * pictures linked to a community's key points. Each endpoint hands its input to
 * FloodControlKeyPointService. Only delete adds checks of its own, turning an empty id list or a
 * failed removal into UnifiedException. Responses are wrapped in Result, except template export,
 * which writes its output straight into the servlet response.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.FloodControlKeyPoint;
import com.valdanix.xihu.basicinfo.dto.CommunityFileDTO;
import com.valdanix.xihu.basicinfo.dto.CommunityFileReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FloodControlKeyPointDTO;
import com.valdanix.xihu.basicinfo.service.FloodControlKeyPointService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 防涝防台-防御重点单位 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/floodControlKeyPoint")
@Api(tags = "防涝防台防御重点")
public class FloodControlKeyPointController {

    @Resource
    private FloodControlKeyPointService  floodControlKeyPointService;

    @GetMapping("getFloodControlKeyPoint")
    @ApiOperation(value = "获取社区防涝防台防御重点")
    @OperationLog(action = "防涝防台防御重点-获取社区防涝防台防御重点")
    public Result<List<FloodControlKeyPointDTO>> getFloodControlKeyPoint(Long communityId) {
        // The communityId is bound from the query string and passed to the service as given.
        return Result.success(floodControlKeyPointService.getFloodControlKeyPoint(communityId));
    }

    @PostMapping("addOrUpdate")
    @ApiOperation(value = "新增或修改防汛防御重点")
    @OperationLog(action = "防涝防台防御重点-新增或修改防汛防御重点")
    public Result addOrUpdate(@RequestBody @Valid List<FloodControlKeyPoint> floodControlKeyPoint) {
        // @Valid checks every entity in the list before the service is called; the boolean that
        // saveOrUpdateBatch returns is sent back as data alongside a fixed success message.
        return Result.success("操作成功!",floodControlKeyPointService.saveOrUpdateBatch(floodControlKeyPoint));
    }

    @PostMapping("delete")
    @ApiOperation(value = "删除防汛防御重点")
    @OperationLog(action = "防涝防台防御重点-删除防汛防御重点")
    public Result delete(@RequestBody List<Long> ids) {
        // A null body or an empty list is rejected here, so removeByIds is called only with at
        // least one id.
        if (ids == null || ids.size() == 0) {
            throw new UnifiedException("未选中删除对象!");
        }
        // A false result from removeByIds is turned into an exception, so a caller gets the
        // success message only when the service reports the removal went through.
        if (floodControlKeyPointService.removeByIds(ids)) {
            return Result.success("删除成功!");
        } else {
            throw new UnifiedException("删除失败");
        }
    }

    @PostMapping("importReport")
    @ApiOperation(value = "导入防御防汛重点负责人报表")
    @OperationLog(action = "防涝防台防御重点-导入防御防汛重点负责人报表")
    public Result importReport(@RequestParam(value = "file", required = false) MultipartFile file,
                                           @RequestParam(value = "communityId", required = false) Long communityId) {
        // Both parameters are optional, so a missing file or community id reaches the service as
        // null.
        return Result.success(floodControlKeyPointService.importFloodControlInfo(file,communityId));
    }

    @ApiOperation("导出模板")
    @GetMapping("/exportTemplate")
    @OperationLog(action = "防涝防台防御重点-导出模板")
    public Result exportTemplate(HttpServletResponse response) {
        // The service writes the template into the response. No Result is returned afterwards,
        // so the response body stays as written.
        floodControlKeyPointService.exportTemplate(response);
        return null;
    }

    @GetMapping("getFloodControlKeyPointPicList")
    @ApiOperation(value = "获取社区防涝防台防御重点的图片列表")
    @OperationLog(action = "防涝防台防御重点-获取社区防涝防台防御重点的图片列表")
    public Result<List<CommunityFileDTO>> getFloodControlKeyPointPicList(Long communityId) {
        // Pictures are looked up by community id, not by a single key point.
        return Result.success(floodControlKeyPointService.getFloodControlKeyPointPicList(communityId));
    }

    @PostMapping("saveAndModifyFloodControlKeyPointPic")
    @ApiOperation(value = "保存或修改社区防涝防台防御重点的图片信息")
    @OperationLog(action = "防涝防台防御重点-保存或修改社区防涝防台防御重点的图片信息")
    public Result<CommunityFileReqDTO> saveAndModifyFloodControlKeyPointPic(@RequestBody CommunityFileReqDTO reqDTO) {
        return Result.success(floodControlKeyPointService.saveAndModifyFloodControlKeyPointPic(reqDTO));
    }

    @GetMapping("deleteFloodControlKeyPointPic")
    @ApiOperation(value = "删除社区防涝防台防御重点的图片")
    @OperationLog(action = "防涝防台防御重点-删除社区防涝防台防御重点的图片")
    public Result<Boolean> deleteFloodControlKeyPointPic(Long id) {
        // The id is the picture record's id from the query string, and this removal is served on a
        // GET request.
        return Result.success(floodControlKeyPointService.deleteFloodControlKeyPointPic(id));
    }



}
