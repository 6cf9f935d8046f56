/*
 * Handles panoramas and the pump-station three-dimensional views built on them. findOneByEntityId,
 * saveAndModify and remove return the service's Result as is, while the other handlers wrap raw
 * service values in Result.success. Export calls pageStation in the same object, numbers the
 * returned records 1..n in their id field and writes them as a spreadsheet into the HTTP response.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaThreeDimenDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.PanoramaService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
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
 * 全景图
 *
 */
@Api(tags = "全景图")
@RestController
@RequestMapping("/panorama")
public class PanoramaController {

    /**
     * The only collaborator, shared by every handler.
     */
    @Resource
    private PanoramaService panoramaService;

    @GetMapping(value = "/findOneByEntityId")
    @ApiOperation("详情")
    @OperationLog(action = "全景图-详情")
    public Result<PanoramaDTO> findOneByEntityId(@RequestParam BusinessTypeEnum type, @RequestParam Long entityId) {
        // The type parameter is converted to BusinessTypeEnum by constant name, so a name that
        // matches no constant fails binding before the service is called.
        return panoramaService.findOneByEntityId(type, entityId);
    }

    @PostMapping(value = "/saveAndModify")
    @ApiOperation("保存")
    @OperationLog(action = "全景图-保存")
    public Result<Panorama> saveAndModify(@RequestBody PanoramaDTO dto) {
        // The body is not annotated @Valid, so no bean validation runs before the service receives
        // the DTO.
        return panoramaService.saveAndModify(dto);
    }


    @PostMapping(value = "/updateViewAngleById")
    @ApiOperation("根据id更新三维视角")
    @OperationLog(action = "全景图-根据id更新三维视角")
    public Result<Boolean> updateViewAngleById(@RequestBody PanoramaDTO dto) {
        return Result.success(panoramaService.updateViewAngleById(dto));
    }


    @GetMapping(value = "/remove")
    @ApiOperation("删除")
    @OperationLog(action = "全景图-删除")
    public Result remove(@RequestParam Long id) {
        // Deletion is done through a GET request, and the service's Result comes back unchanged.
        return panoramaService.remove(id);
    }



    @GetMapping(value = "/pageStation")
    @ApiOperation("分页:闸泵站三维分页")
    @OperationLog(action = "全景图-分页:闸泵站三维分页")
    public Result<Page<StaThreeDimenDTO>> pageStation(StaThreeDimenRequest request) {
        // The request has no @RequestParam or @Valid, so its fields are filled from query
        // parameters without any constraint checks.
        return Result.success(panoramaService.pageStation(request));
    }


    @GetMapping(value = "/detailStation")
    @ApiOperation("详情：闸泵站三维详情")
    @OperationLog(action = "全景图-详情：闸泵站三维详情")
    public Result<StaThreeDimenDTO> detailStation(@RequestParam Long id) {
        return  Result.success(panoramaService.detailStation(id));
    }


    @GetMapping(value = "/findList")
    @ApiOperation("列表：闸泵站三维列表")
    @OperationLog(action = "全景图-列表：闸泵站三维列表")
    public Result<List<StaThreeDimenDTO>> findList() {
        return Result.success(panoramaService.findList());
    }


    @PostMapping(value = "/batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "全景图-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest request) {
        // Only @Valid guards this body; unlike the staff batch delete, the controller adds no
        // check of its own for an empty id list.
        return Result.success(panoramaService.batchDelete(request));
    }


    @GetMapping(value = "/export")
    @ApiOperation("导出：闸泵站三维导出")
    @OperationLog(action = "全景图-导出：闸泵站三维导出")
    public Result export(HttpServletResponse response, StaThreeDimenRequest request) {

        // Export reuses the paged query, so only the page selected by the paging fields in the
        // request is exported, not every matching record.
        Result<Page<StaThreeDimenDTO>> page = pageStation(request);
        List<StaThreeDimenDTO> list = null;
        // With no records, list stays null and is still passed to ExcelHelper, so an export is
        // attempted even when nothing matched.
        if (page != null && !CollectionUtils.isEmpty(page.getData().getRecords())) {
            list = page.getData().getRecords();
            // 导出时以行号作为序号
            for (int i = 0; i < list.size(); i++) {
                // The id field is overwritten with the row number, for example three records get
                // ids 1, 2 and 3 whatever their stored ids were. These DTOs are not used after the
                // export.
                list.get(i).setId((long) (i + 1));
            }
        }


        ExportParams exportParams = new ExportParams();
        exportParams.setTitle("闸泵站三维信息");
        exportParams.setSheetName("三维信息");

        // A write failure becomes UnifiedException with a fixed message, and the IOException is
        // not kept as its cause.
        try {
            ExcelHelper.exportExcel(response, StaThreeDimenDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("闸泵站三维信息导出失败");
        }

        return Result.success();
    }




}
