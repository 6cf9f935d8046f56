/*
 * Exposes /picSpace endpoints that list, page, link and remove associations between pictures and
 * paths. Each handler hands its bound input to PicSpaceService and returns that service's Result
 * unchanged, so the rules on relations live in the service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dto.pic.PicRelation;
import com.valdanix.xihu.basicinfo.dto.request.PicSpacePageRequest;
import com.valdanix.xihu.basicinfo.dto.request.PicSpaceRelateRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "图片空间")
@RestController
@RequestMapping("/picSpace")
public class PicSpaceController {

    @Resource
    private PicSpaceService picSpaceService;

    /**
     * Both parameters are optional and reach the service as null when absent; the Swagger text
     * shows a sample path.
     */
    @GetMapping("/list")
    @ApiOperation("列表，查询示例：river::41/riverpic/riverdraft")
    public Result<List<PicSpacePage>> list(@RequestParam(required = false) String path,
                                           @RequestParam(required = false) Integer allocated) {
        return picSpaceService.list(path, allocated);
    }

    @PostMapping("/page")
    @ApiOperation("分页")
    public Result<IPage<PicSpacePage>> page(@RequestBody PicSpacePageRequest request) {
        return picSpaceService.page(request);
    }

    /**
     * Its Swagger description says it only adds relations, whereas relateOne and relatePic may
     * also delete.
     */
    @PostMapping("/relateBatch")
    @ApiOperation("批量关联，只新增，不删除")
    public Result relateBatch(@RequestBody PicSpaceRelateRequest dto) {
        return picSpaceService.relateBatch(dto);
    }

    @PostMapping("/removeByFileId")
    @ApiOperation("删除图片文件，及其所有关联关系")
    public Result<Integer> removeByFileId(@RequestBody List<String> fileIds) {
        return picSpaceService.removeByFileId(fileIds);
    }

    /**
     * Unlike removeByFileId, which takes file ids and drops every relation of each file, this
     * takes numeric relation ids, per the descriptions.
     */
    @PostMapping("/removeById")
    @ApiOperation("删除图片的某个关联")
    public Result<Integer> removeById(@RequestBody List<Long> ids) {
        return picSpaceService.removeById(ids);
    }

    /**
     * With no binding annotation, the String is bound as an optional request parameter named path,
     * from the query string or a form body, so a missing value gives null rather than a 400.
     */
    @PostMapping("/removeByPath")
    @ApiOperation("删除某个路径下的所有图片")
    public Result<Integer> removeByPath(String path) {
        return picSpaceService.removeByPath(path);
    }

    @GetMapping("/findByFileId")
    @ApiOperation("查询文件所有的关联信息")
    public Result<List<PicRelation>> findByFileId(@RequestParam String fileId) {
        return picSpaceService.findByFileId(fileId);
    }

    @PostMapping("/relateOne")
    @ApiOperation("一个路径下多个图片的关联，包括：新增、删除")
    public Result relateOne(@RequestParam String path, @RequestBody List<String> pics) {
        return picSpaceService.relateOne(path, pics);
    }

    @PostMapping("/relatePic")
    @ApiOperation("一个图片多个路径的关联，包括：新增、删除")
    public Result relatePic(@RequestParam String pic, @RequestBody Set<String> paths) {
        return picSpaceService.relatePic(pic, paths);
    }
}
