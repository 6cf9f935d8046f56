/*
 * Exposes HTTP endpoints for image attachments linked to rivers: list by river, save a river's
 * picture ids, delete by ids and list by file id. Only list wraps the service result in
 * Result.success here. save, delete and listByFileId return the Result the service builds itself,
 * so their status and message come from the service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO;
import com.valdanix.xihu.basicinfo.service.RiverFileService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Desc 河道附件(图片)
 */
@RestController
@RequestMapping("/riverFile")
@Api(tags = "河道附件(图片)")
public class RiverFileController {

    /**
     * Injected service behind all four endpoints.
     */
    @Resource
    private RiverFileService riverFileService;

    /**
     * 列表
     *
     * @param riverId 河道id
     * @return com.valdanix.xihu.common.api.Result<java.util.List<com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO>>
     */
    @GetMapping(value = "/list")
    @ApiOperation(value = "列表")
    @OperationLog(action = "河道附件(图片)-列表")
    public Result<List<RiverFileDTO>> list(@RequestParam Long riverId) {
        // riverId is a required query parameter, so a request without it fails at binding before
        // the service is reached.
        return Result.success(riverFileService.list(riverId));
    }

    /**
     * 新增、编辑
     *
     * @param riverId 河道id
     * @param picIds  图片id
     * @return com.valdanix.xihu.common.api.Result
     */
    @PostMapping(value = "/save")
    @ApiOperation(value = "新增、编辑")
    @OperationLog(action = "河道附件(图片)-新增、编辑")
    public Result save(@RequestParam Long riverId, @RequestBody List<String> picIds) {
        // riverId comes from the query string and the picture ids from a JSON array of strings in
        // the body.
        return riverFileService.save(riverId, picIds);
    }

    /**
     * 删除
     *
     * @param ids 河道附件(图片)id
     * @return com.valdanix.xihu.common.api.Result
     */
    @DeleteMapping(value = "/delete")
    @ApiOperation(value = "删除")
    @OperationLog(action = "河道附件(图片)-删除")
    public Result delete(@RequestBody List<Long> ids) {
        // The ids are read from a JSON array in the DELETE request body, not from the URL.
        return riverFileService.delete(ids);
    }

    /**
     * 根据fileId查询列表
     * @param fileId 附件id
     * @return com.valdanix.xihu.common.api.Result<java.util.List<com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO>>
     */
    @GetMapping("/listByFileId")
    @ApiOperation(value = "列表")
    @OperationLog(action = "河道附件(图片)-列表")
    public Result<List<RiverFileDTO>> listByFileId(@RequestParam String fileId) {
        // fileId is a required query parameter, and the service's own Result is returned
        // unchanged.
        return riverFileService.listByFileId(fileId);
    }
}
