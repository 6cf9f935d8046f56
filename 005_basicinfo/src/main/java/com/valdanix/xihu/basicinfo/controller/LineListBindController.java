/*
 * REST endpoints under /lineBind for river sections: paged listing, picture saving and listing,
 * Excel export, an on-demand sync, and warning-threshold configuration. Most handlers pass the
 * request straight to LineListBindService and wrap what it returns in Result.success. The sync
 * endpoint instead calls LineListJob. Export and getRiverList both read rows through the service's
 * export method. The only state is the two injected beans, so the handlers do not depend on each
 * other or on call order.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineWarningConfigDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineWarningConfigParamTypeDTO;
import com.valdanix.xihu.basicinfo.enums.LineWarningParamCodeEnum;
import com.valdanix.xihu.basicinfo.job.LineListJob;
import com.valdanix.xihu.basicinfo.service.LineListBindService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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
 * 河流断面绑定 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/lineBind")
@Api(tags = "河流断面绑定")
public class LineListBindController {
    /**
     * Job bean whose updateLineList is called directly by the synchronize endpoint.
     */
    @Resource
    private LineListJob lineListJob;
    @Resource
    private LineListBindService lineListBindService;

    @GetMapping("page")
    @ApiOperation("断面列表")
    public Result<IPage<LineListDTO>> page(LineBindRequestDTO dto) {
        IPage<LineListDTO> page = lineListBindService.findLineBindPage(dto);
        return Result.success(page);
    }

    @GetMapping("synchronize")
    @ApiOperation("触发同步任务")
    @OperationLog(action = "河流断面-触发同步任务")
    public Result<?> synchronize() {
        // Runs in the request thread, so the response is sent only after updateLineList returns,
        // and any exception it throws fails this request.
        lineListJob.updateLineList();
        return Result.success();
    }

    @PostMapping("saveAndModifyPic")
    @ApiOperation("新增和编辑图片")
    @OperationLog(action = "河道淤积断面-新增和编辑")
    public Result<Long> saveAndModifyPic(@RequestBody LineBindRequestDTO dto) {
        // The Long from the service is passed through unchanged as the result data.
        Long aLong = lineListBindService.saveAndModifyPic(dto);
        return Result.success(aLong);
    }

    @GetMapping("/listPic")
    @ApiOperation("图片列表查看")
    @OperationLog(action = "图片列表查看-列表")
    public Result<List<PicSpacePage>> list(LineBindRequestDTO dto){

        List<PicSpacePage> picSpacePages = lineListBindService.listPic(dto);
        return Result.success(picSpacePages);

    }

    @GetMapping("/export")
    @ApiOperation("导出当前页")
    @OperationLog(action = "导出当前页-导出")
    public Result<?> export(HttpServletResponse response, LineBindRequestDTO dto) {
        // The caller's DTO, including its current and size fields, goes to the service unchanged,
        // so the request decides which rows are exported.
        List<LineListDTO> list = lineListBindService.export(dto);
        // Both a null and an empty list stop here with UnifiedException, before anything is
        // written to the response.
        if (CollectionUtils.isEmpty(list)){
            throw new UnifiedException("断面数据为空～");
        }
        String sheetName = "河道淤积断面信息";
        String title = "西湖河道淤积断面信息";

        // The easypoi ExportParams takes the title first and the sheet name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // LineListDTO.class drives the column layout, and the workbook is written through the
            // servlet response.
            ExcelHelper.exportExcel(response,
                    LineListDTO.class,
                    list,
                    exportParams);
        } catch (IOException e) {
            // The IOException is replaced by a UnifiedException with a fixed message, and the
            // original cause is not attached.
            throw new UnifiedException("河道淤积断面信息导出失败");
        }
        // Returns null rather than a Result because the file content goes out through the response
        // handed to ExcelHelper.
        return null;
    }

    /**
     * Builds one "riversId&lineOrder" string per exported row, for example riversId 12 and
     * lineOrder 3 give "12&3". A null field shows up as the text "null", and duplicates and
     * service order are kept.
     */
    private List<String> getRiverListString(){
        LineBindRequestDTO dto = new LineBindRequestDTO();
        //全量导出
        dto.setCurrent(1);
        // A single page this large makes one call cover every row instead of just one screen.
        dto.setSize(9999999);
        List<LineListDTO> export = lineListBindService.export(dto);
        return export.stream().map(t -> t.getRiversId()+"&" +t.getLineOrder()).collect(Collectors.toList());
    }

    @GetMapping("getRiverList")
    @ApiOperation("河流id以及断面id")
    public Result<?> getRiverList() {
        return Result.success(getRiverListString());
    }

    @GetMapping("/listWarningConfigParamType")
    @ApiOperation("参数类型列表")
    @OperationLog(action = "河流断面绑定-参数类型列表")
    public Result<List<LineWarningConfigParamTypeDTO>> listWarningConfigParamType() {
        // Lists the warning parameter types offered for sections, filtered down to the codes
        // collected in types.
        List<LineWarningConfigParamTypeDTO> dtos = new ArrayList<>();
        //取出需要的code
        List<String> types = new ArrayList<>();
        // Only the LB_WARNING code is allowed, so every enum constant carrying that code is
        // returned, in declaration order.
        types.add(LineWarningParamCodeEnum.LB_WARNING.getCode());
        for (LineWarningParamCodeEnum i : LineWarningParamCodeEnum.values()) {
            if (types.contains(i.getCode())) {
                LineWarningConfigParamTypeDTO dto = new LineWarningConfigParamTypeDTO();
                dto.setCode(i.getCode());
                dto.setName(i.getName());
                dtos.add(dto);
            }
        }

        return Result.success(dtos);
    }

    @GetMapping("/detailWarningConfig")
    @ApiOperation("配置超预警阈值")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityId", value = "断面id"),
            @ApiImplicitParam(name = "warningMsgLevel", value = "等级： 默认为1  @values 1.提醒 2.准备 3.立即 ")
    })
    @OperationLog(action = "河流断面绑定-配置超预警阈值")
    public Result<LineWarningConfigDTO> detailWarningConfig(@RequestParam Long entityId
            , @RequestParam(value = "warningMsgLevel", required = false) Integer warningMsgLevel) {

        // entityId is required. If warningMsgLevel is omitted, null reaches the service, so any
        // default level is up to the service.
        return Result.success(lineListBindService.detailWarningConfig(entityId, warningMsgLevel));
    }

    @PostMapping("/addWarningConfig")
    @ApiOperation("新增超预警阈值")
    @OperationLog(action = "河流断面绑定-新增超预警阈值")
    public Result<Boolean> addWarningConfig(@RequestBody LineWarningConfigParamDTO req) {

        // The body is bound without @Valid, so field checks, if any, are left to the service.
        return Result.success(lineListBindService.addWarningConfig(req));
    }

    @PostMapping("/batchDeleteWarningConfig")
    @ApiOperation("批量删除预警指标配置")
    @OperationLog(action = "河流断面绑定-批量删除预警指标配置")
    public Result<Boolean> batchDeleteWarningConfig(@RequestBody @Valid BatchDeleteRequest req) {

        return Result.success(lineListBindService.batchDeleteWarningConfig(req));
    }

    @PostMapping("/activateWarningConfig")
    @ApiOperation("启用预警指标配置")
    @OperationLog(action = "河流断面绑定-启用预警指标配置")
    public Result<Boolean> activateWarningConfig(@RequestBody @Valid DataWarningConfigActivateRequest req) {

        return Result.success(lineListBindService.activateWarningConfig(req));
    }

    @PostMapping("/saveOrUpdateWarningConfig")
    @ApiOperation("预警指标配置保存")
    @OperationLog(action = "河流断面绑定-预警指标配置保存")
    public Result<Boolean> saveOrUpdateWarningConfig(@RequestBody LineWarningConfigParamReqDTO req) {

        // Returns the service's Boolean result as is.
        return Result.success(lineListBindService.saveOrUpdateWarningConfig(req));
    }

    @PostMapping("/modifyWarningStaff")
    @ApiOperation("预警人员配置修改")
    @OperationLog(action = "河流断面绑定-预警人员配置修改")
    public Result<Boolean> modifyWarningParam(@RequestBody LineWarningStaffDTO requestDTO) {

        return Result.success(lineListBindService.modifyWarningStaff(requestDTO));
    }

}
