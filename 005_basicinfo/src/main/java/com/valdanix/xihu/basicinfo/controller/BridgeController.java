/*
 * Exposes REST endpoints under /bridge to page, list, view, save, batch-delete, export and import
 * bridge records, passing each request to BridgeService and wrapping the outcome in Result. Saving
 * takes two steps: the bridge is stored first, and the object id it comes back with is then
 * attached to any submitted geometry before the geometry update. Export runs the same paged query
 * as /page and writes an Excel workbook straight to the servlet response. A test endpoint runs the
 * manhole daily job's value generation on demand.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.response.BridgeDTO;
import com.valdanix.xihu.basicinfo.dto.response.BridgePageDTO;
import com.valdanix.xihu.basicinfo.job.ManHoleDayJob;
import com.valdanix.xihu.basicinfo.service.BridgeService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.formula.functions.T;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 桥梁-表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bridge")
@Api(tags = "桥梁")
public class BridgeController {

    /**
     * Used by importData to record the cause of a failed upload before it is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(BridgeController.class);

    @Resource
    private BridgeService bridgeService;
    /**
     * Injected so the /test endpoint can call the job's generation method directly, outside any
     * schedule.
     */
    @Resource
    private ManHoleDayJob manHoleDayJob;


    /**
     * 分页查询
     */
    @GetMapping("/page")
    @ApiOperation("分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "名称", value = "name"),
            @ApiImplicitParam(name = "页码", value = "page"),
            @ApiImplicitParam(name = "每页条数", value = "size")
    })
    public Result<Page<BridgePageDTO>> page(@RequestParam(value = "name", required = false) String name,
                                            @RequestParam(value = "page", defaultValue = "1") Long page,
                                            @RequestParam(value = "size", defaultValue = "10") Long size) {
        // When the query string leaves them out, page falls back to 1 and size to 10. The name,
        // possibly null, is passed to the service unchanged.
        return Result.success(bridgeService.page(name, page, size));
    }


    /**
     * 查询全部
     */
    @GetMapping("/list")
    @ApiOperation("列表")
    public Result<List<BridgeDTO>> list() {
        return Result.success(bridgeService.findList());
    }


    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperation("详情")
    public Result<BridgeDTO> detail(Long objectId) {
        // objectId is bound from the query parameter of the same name and reaches the service as
        // null when that parameter is absent.
        return Result.success(bridgeService.detail(objectId));
    }


    /**
     * 保存修改
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("保存和修改")
    public Result<BridgeDTO> saveAndModify(@RequestBody BridgeDTO dto) {
        // The bridge is saved before the geometry so that a newly created bridge already has the
        // object id that the geometry update needs.
        BridgeDTO bridgeDTO1 = bridgeService.saveAndModify(dto);
        if (dto.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = dto.getGeometry();
            // The geometry is keyed by the id of the saved bridge, not by anything the client sent
            // inside the geometry. For example, a new bridge saved as id 42 gets its geometry
            // stored against 42.
            geoModel.setObjectId(bridgeDTO1.getObjectid());
            bridgeService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(bridgeDTO1);
    }

    /**
     * 批量删除
     */
    @GetMapping("/deleteBatches")
    @ApiOperation("批量删除")
    public Result<Boolean> deleteBatches(String[] ids) {
        // A missing or empty id array is rejected here before any parsing or service call.
        if (ids == null || ids.length < 1) {
            throw new UnifiedException("请选择删除项");
        }
        // Each id string is parsed with Long.valueOf, so a value such as "abc" throws
        // NumberFormatException before any delete reaches the service.
        List<Long> ids2 = Arrays.asList(ids).stream().map(m -> Long.valueOf(m)).collect(Collectors.toList());
        return Result.success(bridgeService.deleteBatches(ids2));
    }


    /**
     * 导出
     */
    @GetMapping("/export")
    @ApiOperation("导出")
    public Result export(HttpServletResponse response, @RequestParam(value = "name", required = false) String name,
                         @RequestParam(value = "page", defaultValue = "1") Long page,
                         @RequestParam(value = "size", defaultValue = "10") Long size) {
        // Only the requested page is exported, so with the defaults the workbook holds at most the
        // first 10 matching rows.
        Page<BridgePageDTO> dtoPage = bridgeService.page(name, page, size);
        List<BridgePageDTO> records = dtoPage.getRecords();
        if (dtoPage != null && !CollectionUtil.isEmpty(dtoPage.getRecords())) {
            // objectid is overwritten with 1-based row positions so the sheet shows sequence
            // numbers. For example, three records become 1, 2 and 3. Nothing here saves these
            // values back.
            for (int i = 0; i < records.size(); i++) {
                records.get(i).setObjectid((long)(i+1));
            }
        }
        String sheetName = "基础信息";
        String title = "西湖桥梁基础信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // An IOException while writing the workbook is turned into UnifiedException, so the
            // client gets an error instead of a partial success.
            ExcelHelper.exportExcel(response, BridgePageDTO.class, records, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("道路桥梁信息导出失败");
        }
        // The workbook has already been written to the response body at this point.
        return Result.success();
    }

    @ApiOperation("导出模版")
    @GetMapping("exportTemplate")
    public void exportTemplate(HttpServletResponse response) {
        // The service writes the template file into the response itself, which is why this method
        // returns nothing.
        bridgeService.exportTemplate(response);
    }

    @ApiOperation("导入数据")
    @PostMapping("importData")
    public Result<Boolean> importData(@RequestParam("file") MultipartFile multipartFile) {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(multipartFile.getBytes());
            List<T> bridgeDTOS = ExcelHelper.getInputList(multipartFile.getInputStream(), T.class, 1, 1);
        } catch (Exception e) {
            // Any failure while reading the upload is logged with its stack trace and then turned
            // into a single UnifiedException.
            log.error(e.getMessage(), e);
            throw new UnifiedException("数据导入失败～");
        }
        return Result.success();
    }

    @ApiOperation("测试定时器")
    @GetMapping("test")
    public Result test() {
        // The generation runs synchronously inside the request thread, so the response waits until
        // it finishes.
        manHoleDayJob.generateManHoleValue();
        return Result.success();
    }
}
