/*
 * REST endpoints for sedimentation monitoring data; each one passes its arguments to
 * AccumulateMonitorDataService and wraps the result in Result.success. Besides paging, there is an
 * unpaged list that takes only a Sort, and both default to createTime descending. Template
 * download writes an empty workbook shaped by AccumulateMonitorDataImportVo for filling in and
 * returning through importExcel. Export runs the same paging query, renumbers the ids of the
 * returned records and streams them as Excel into the response. Any IOException raised while
 * writing is turned into a UnifiedException.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataQuery;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.AccumulateMonitorDataDTO;
import com.valdanix.xihu.basicinfo.dto.vo.AccumulateMonitorDataImportVo;
import com.valdanix.xihu.basicinfo.service.AccumulateMonitorDataService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.web.PageableDefault;
import org.springframework.data.web.SortDefault;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;


@RestController
@RequestMapping("/accumulateMonitorData")
@Validated
@Api(tags = "淤积监测")
public class AccumulateMonitorDataController {

    /**
     * Despite its name, this field holds the monitoring-data service; every endpoint here calls
     * it.
     */
    @Resource
    private AccumulateMonitorDataService archivesService;

    /**
     * Sorted by createTime descending unless the caller sends a sort parameter. The query object
     * binds from request parameters, and the request argument goes unused.
     */
    @ApiOperation("分页查询")
    @GetMapping("/page")
    public Result<IPage<AccumulateMonitorDataDTO>> page(@PageableDefault(sort = "createTime",
      direction = Sort.Direction.DESC) Pageable pageable,
                                                        AccumulateMonitorDataQuery query,
                                                        HttpServletRequest request) {
        return Result.success(archivesService.page(pageable, query));
    }

    @ApiOperation("列表查询")
    @GetMapping("/list")
    public Result<List<AccumulateMonitorDataDTO> > list(@SortDefault(sort = "createTime",
      direction = Sort.Direction.DESC) Sort sort,
                                                        AccumulateMonitorDataQuery query,
                                                        HttpServletRequest request) {
        return Result.success(archivesService.list(sort,query));
    }

    @ApiOperation("详情")
    @ApiImplicitParam(name = "id", value = "化ID")
    @GetMapping("/detail")
    public Result<AccumulateMonitorDataDTO> detail(@RequestParam Long id) {
        return Result.success(archivesService.detail(id));
    }

    @ApiOperation("保存")
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody AccumulateMonitorDataSaveDTO req) {
        return Result.success(archivesService.save(req));
    }


    @ApiOperation("修改")
    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody AccumulateMonitorDataSaveDTO req) {
        return Result.success(archivesService.update(req));
    }


    /**
     * The body is a JSON array of ids collected into a Set, so duplicate ids are passed to the
     * service only once.
     */
    @ApiOperation("删除")
    @PostMapping("delete")
    public Result<Boolean> delete(@RequestBody Set<Long> ids){
        return Result.success(archivesService.delete(ids));
    }

    /**
     * Parsing and saving the uploaded workbook happen in the service, and whatever it returns is
     * sent back wrapped in Result.
     */
    @ApiOperation("导入")
    @PostMapping("/importExcel")
    public Result importExcel(@RequestParam("file")MultipartFile file) throws Exception {
        return Result.success(archivesService.importExcel(file));
    }

    /**
     * The list is empty, so the response carries only the title row and the column headers taken
     * from AccumulateMonitorDataImportVo.
     */
    @ApiOperation("模板下载")
    @RequestMapping(value = "download_template", method = RequestMethod.GET)
    public void download(HttpServletResponse res) {
        List<AccumulateMonitorDataImportVo> list = new ArrayList<>();
        String sheetName = "淤积监测";
        String title = "淤积监测";
        ExportParams exportParams = new ExportParams(title, sheetName);

        try {
            ExcelHelper.exportExcel(res, AccumulateMonitorDataImportVo.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("淤积监测模板导出失败");
        }
    }

    /**
     * Writes only the page that page() returns for these parameters. Without a size parameter,
     * that is the 10 newest records by createTime.
     */
    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "导出")
    public Result export(HttpServletResponse response, @PageableDefault(sort = "createTime",
      direction = Sort.Direction.DESC) Pageable pageable,AccumulateMonitorDataQuery query) {
        IPage<AccumulateMonitorDataDTO> page = archivesService.page(pageable, query);
        String sheetName = "淤积监测";
        String title = "淤积监测";

        // Replaces each record's id with its 1-based row position; for example, five records
        // become ids 1 through 5. This happens only when the page exists and holds records.
        if(page != null && !CollectionUtils.isEmpty(page.getRecords())){
            for (int i = 0; i < page.getRecords().size(); i++) {
                page.getRecords().get(i).setId(Long.valueOf(i + 1));
            }
        }
        // The title and sheet name are both the same fixed Chinese label used by the template
        // download.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response , AccumulateMonitorDataDTO.class, page.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("高程点信息导出失败");
        }

        return Result.success();
    }

}
