/*
 * Serves elevation point endpoints under /elevation for paging, listing, detail, save, batch
 * delete, Excel export and import, each delegating to ElevationService. Saving stores the
 * attribute record first and then its point geometry under the object id that the save returns.
 * Export reuses the paging query and writes its records through ExcelHelper straight into the
 * servlet response.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.ElevationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.ElevationSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.ElevationDTO;
import com.valdanix.xihu.basicinfo.service.ElevationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 高程点Controller
 *
 */
@RestController
@RequestMapping("/elevation")
@Api(tags = "高程点")
public class ElevationController {

  @Resource
  private ElevationService elevationService;

  /**
   * 分页
   */
  @GetMapping("page")
  @ApiOperation("分页")
  @OperationLog(action = "高程点-分页")
  public Result<Page<ElevationDTO>> page(ElevationSearchDTO searchDTO) {
    // Search fields bind from query parameters by name.
    return Result.success(elevationService.page(searchDTO));
  }

  /**
   * 列表
   */
  @GetMapping("listObjects")
  @ApiOperation("列表")
  @OperationLog(action = "高程点-列表")
  public Result<List<ElevationDTO>> listObjects() {
    return Result.success(elevationService.listObjects());
  }

  /**
   * 详情
   */
  @GetMapping("detail")
  @ApiOperation("详情")
  @OperationLog(action = "高程点-详情")
  public Result<ElevationDTO> detail(@RequestParam Long objectId) {
    return Result.success(elevationService.detail(objectId));
  }

  /**
   * 新增和修改
   */
  @PostMapping("saveAndModify")
  @ApiOperation("新增和修改")
  @OperationLog(action = "高程点-新增和修改")
  public Result<ElevationReqDTO> saveAndModify(@RequestBody ElevationReqDTO reqDTO) {
    // Geometry is updated after the save so it can use the objectid that the save returns; with no
    // geometry, only the record changes. The response body carries no data.
    ElevationReqDTO elevationReqDTO = elevationService.saveAndModify(reqDTO);
    if (reqDTO.getGeometry()!=null){
      GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
      geoModel.setObjectId(elevationReqDTO.getObjectid());
      elevationService.updateGeoInfo(geoModel, new HashMap<>());
    }

    return Result.success();
  }

  /**
   * 批量删除
   */
  @PostMapping("deleteBatches")
  @ApiOperation("批量删除")
  @OperationLog(action = "高程点-批量删除")
  public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
    return Result.success(elevationService.deleteBatches(request));
  }

  /**
   * 导出
   */
  @GetMapping("/export")
  @ApiOperation("导出")
  @OperationLog(action = "高程点-导出")
  public Result export(HttpServletResponse response, ElevationSearchDTO searchDTO) {
    // Export runs the same query as page, so only the records of the page that searchDTO selects
    // are written.
    Page<ElevationDTO> page = elevationService.page(searchDTO);
    String sheetName = "高程点信息";
    String title = "高程点";
    if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
      // Object ids are overwritten with 1-based row numbers before export, so three records show
      // 1, 2 and 3 in the sheet. The DTOs from the page are changed in place.
      for (int i = 0; i < page.getRecords().size(); i++) {
        page.getRecords().get(i).setObjectid((long) (i+1));
      }
    }
    ExportParams exportParams = new ExportParams(title, sheetName);
    try {
      ExcelHelper
          .exportExcel(response, ElevationDTO.class, page.getRecords(), exportParams);
    } catch (IOException e) {
      // An IOException while writing the workbook becomes a UnifiedException with an
      // export-failure message.
      throw new UnifiedException("高程点信息导出失败");
    }
    return Result.success();
  }

  /**
   * 导入
   */
  @PostMapping("importData")
  @ApiOperation("导入高程点")
  @OperationLog(action = "高程点-导入高程点")
  public Result<List<ElevationDTO>> importData(
      @RequestParam(value = "file", required = false) MultipartFile file) {
    // The file part is optional, so a null MultipartFile can reach the service.
    return Result.success(elevationService.importData(file));
  }
}
