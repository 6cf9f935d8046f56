/*
 * Serves the endpoints under /riverOrganisms for the underwater organism atlas. It handles paging,
 * lookup by id or river, the video monitoring points of a river, saving, single and batch removal,
 * and Excel export. Most methods return the service's Result as it is. finVideoByRiver and
 * removeByIds build their Result from the raw value the service returns. export writes the
 * workbook straight to the servlet response, through ExcelHelper and easypoi export parameters,
 * and then returns an empty success Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.RiverOrganisnsRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsVideoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsPage;
import com.valdanix.xihu.basicinfo.service.RiverOrganismsService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 水下生物图集 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverOrganisms")
@Api(tags = {"水下生物图集"})
public class RiverOrganismsController {

    @Resource
    private RiverOrganismsService riverOrganismsService;

    /**
     * 分页
     */
    @GetMapping("/page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "水下生物图集-分页")
    public Result<Page<RiverOrganisnsDTO>> page(@Valid RiverOrganisnsRequest riverOrganisnsRequest) {
        // The request object is bound from query parameters and checked by Valid before the
        // service runs the paged query.
        return riverOrganismsService.findAllByPage(riverOrganisnsRequest);
    }

    /**
     * 根据id查询水下生物图集
     */
    @GetMapping("/findOneById")
    @ApiOperation(value = "根据id查询水下生物图集")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id"),
    })
    @OperationLog(action = "水下生物图集-根据id查询水下生物图集")
    public Result<RiverOrganisnsDTO> findOneById(Long id) {
        // id comes from the query string and is null when it is absent.
        return riverOrganismsService.findOneById(id);
    }

    /**
     * 根据riverId查询水下生物图集列表
     */
    @GetMapping("/findListByRiverId")
    @ApiOperation(value = "根据riverId查询水下生物图集列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId", value = "河道id"),
    })
    @OperationLog(action = "水下生物图集-根据riverId查询水下生物图集列表")
    public Result<List<RiverOrganisnsDTO>> findListByRiverId(Long riverId) {
        // Returns every atlas entry for the river as a list, with no paging.
        return riverOrganismsService.findListByRiverId(riverId);
    }

    @GetMapping("finVideoByRiver")
    @ApiOperation(value = "根据河道id查询水下生物图集的视频监测点")
    @OperationLog(action = "水下生物图集-根据河道id查询水下生物图集的视频监测点")
    public Result<List<RiverOrganismsVideoDTO>> finVideoByRiver(@RequestParam Long riverId) {
        // The service returns a bare list here, so it is wrapped in Result.success.
        return Result.success(riverOrganismsService.findVideoList(riverId));
    }

    /**
     * 新增和编辑
     */
    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "水下生物图集-新增和编辑")
    public Result saveAndModify(@RequestBody @Valid RiverOrganisnsDTO riverOrganisnsDTO) {
        // The Valid annotation makes Spring reject a body that breaks its constraints before this
        // call.
        return riverOrganismsService.saveAndModify(riverOrganisnsDTO);
    }

    /**
     * 根据id删除
     */
    @GetMapping("/remove")
    @ApiOperation(value = "根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id"),
    })
    @OperationLog(action = "水下生物图集-根据id删除")
    public Result remove(Long id) {
        // Single delete over GET, with the id taken from the query string.
        return riverOrganismsService.remove(id);
    }

    /**
     * 根据id批量删除
     */
    @PostMapping("/removeByIds")
    @ApiOperation(value = "根据id批量删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "id集合"),
    })
    @OperationLog(action = "水下生物图集-根据id批量删除")
    public Result removeByIds(@RequestBody List<Long> ids) {
        // The service reports a boolean: true becomes a success Result with a message, and false
        // becomes a fail Result.
        boolean f = riverOrganismsService.removeByIds(ids);
        if (f) {
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");
    }

    /**
     * 导出
     */
    @GetMapping("/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "水下生物图集-导出")
    public Result export(HttpServletResponse response, @Valid RiverOrganisnsRequest riverOrganisnsRequest) {
        // Uses the same filter type as paging, but the service returns a List instead of a Page.
        List<RiverOrganisnsPage> list = riverOrganismsService.list(riverOrganisnsRequest);
        String sheetName = "河道水下生物图集";
        String title = "西湖河道水下生物图集";
        // Spring's isEmpty is true for null or empty, so the loop is skipped when there are no
        // rows.
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Each row's id is overwritten with its 1-based position, so three rows export
                // with ids 1, 2 and 3 in list order.
                list.get(i).setId(i + 1L);
            }
        }
        // The constructor takes the title first and the sheet name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The workbook is written to the HTTP response. An IOException is turned into a
            // UnifiedException, so the caller gets no success Result.
            ExcelHelper.exportExcel(response, RiverOrganisnsPage.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("河道水下生物图集导出失败");
        }
        return Result.success();
    }
}
