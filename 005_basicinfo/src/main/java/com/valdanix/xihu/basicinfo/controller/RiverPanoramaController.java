/*
 * Serves the river panorama endpoints under /riverPanorama: paging, lookup by id or river id,
 * saving and editing, single and batch removal, and an Excel export. Most handlers delegate to
 * RiverPanoramaService and return its Result as is. Batch removal instead calls PanoramaService
 * directly and turns its boolean into a Result. The export step fetches the filtered rows,
 * renumbers them and streams them to the servlet response through ExcelHelper.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dto.request.RiverPanoramaRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaDTO2;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaPage;
import com.valdanix.xihu.basicinfo.service.PanoramaService;
import com.valdanix.xihu.basicinfo.service.RiverPanoramaService;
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
import org.springframework.web.bind.annotation.RestController;

/**
 * @Title: RiverPanoramaController
 * @Description: 河道全景图
 */
@RestController
@RequestMapping("/riverPanorama")
@Api(tags = "河道全景图")
public class RiverPanoramaController {
    /**
     * Handles every endpoint here except batch removal.
     */
    @Resource
    private RiverPanoramaService riverPanoramaService;
    /**
     * Used only by removeByIds, which deletes the panorama rows in one call.
     */
    @Resource
    private PanoramaService panoramaService;


    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "河道全景图-分页")
    public Result<Page<PanoramaDTO>> page(@Valid RiverPanoramaRequest riverPanoramaRequest) {
        return riverPanoramaService.findAllByPage(riverPanoramaRequest);
    }

    @GetMapping(value = "/findOneById")
    @ApiOperation("根据id查询河道全景图")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", value = "id")})
    @OperationLog(action = "河道全景图-根据id查询河道全景图")
    public Result<Panorama> findOneById(Long id) {
        return riverPanoramaService.findOneById(id);
    }

    @GetMapping(value = "/findOneByRiverId")
    @ApiOperation("根据河道id查询该河道下的全景图信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "riverId", value = "河道id")})
    @OperationLog(action = "河道全景图-根据河道id查询该河道下的全景图信息")
    public Result<PanoramaDTO> findOneByRiverId(Long riverId) {
        return riverPanoramaService.findOneByRiverId(riverId);
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "河道全景图-新增和编辑")
    public Result singleSaveAndModify(@RequestBody @Valid PanoramaDTO panoramaDTO) {
        return riverPanoramaService.saveAndModify(panoramaDTO);
    }

    /**
     * Removal is mapped to GET, with the id taken from the query string.
     */
    @GetMapping("/remove")
    @ApiOperation("根据id删除")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", value = "id")})
    @OperationLog(action = "河道全景图-根据id删除")
    public Result remove(Long id) {
        return riverPanoramaService.remove(id);
    }

    @PostMapping("/removeByIds")
    @ApiOperation("根据id批量删除")
    @ApiImplicitParams({@ApiImplicitParam(name = "ids", value = "id集合")})
    @OperationLog(action = "河道全景图-根据id批量删除")
    public Result removeByIds(@RequestBody List<Long> ids) {
        // The service reports success only as a boolean, so the message is chosen here: true gives
        // a success result and false gives a fail result.
        boolean f = panoramaService.removeByIds(ids);
        if (f) {
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");
    }

    @GetMapping(value = "/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "河道全景图-导出")
    public Result export(HttpServletResponse response, @Valid RiverPanoramaRequest riverPanoramaRequest) {
        // The export uses the same request filters as paging, but it fetches the whole matching
        // list instead of a single page.
        List<RiverPanoramaPage> list = riverPanoramaService.list(riverPanoramaRequest);
        String sheetName = "河道全景图";
        String title = "西湖河道全景图";
        // Spring's CollectionUtils.isEmpty is true for null as well as for an empty list, so the
        // renumbering loop is skipped in either case.
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // This overwrites each row's database id with its 1-based position, so the sheet
                // shows a running sequence. For example, three rows with ids 42, 7 and 19 are
                // exported as 1, 2 and 3.
                list.get(i).setId((long) (i + 1));
            }
        }
        // easypoi's ExportParams takes the title first and the sheet name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RiverPanoramaPage.class, list, exportParams);
        } catch (IOException e) {
            // The checked IOException is rethrown as the unchecked UnifiedException, which carries
            // an export-failure message.
            throw new UnifiedException("河道全景图导出失败");
        }
        return Result.success();
    }

    /**
     * Despite its name, this save is mapped to GET, and RiverPanoramaDTO2 is bound from query
     * parameters and validated.
     */
    @GetMapping("/save")
    @ApiOperation("在某一河道下保存河道全景图")
    @OperationLog(action = "河道全景图-在某一河道下保存河道全景图")
    public Result save(@Valid RiverPanoramaDTO2 riverPanoramaDTO2) {
        return riverPanoramaService.save(riverPanoramaDTO2);
    }
}
