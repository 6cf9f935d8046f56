/*
 * Exposes water quality monitoring station operations over HTTP and hands nearly every one to
 * WaterQualityStationService, wrapping each result in Result. Creating a station chains three
 * service calls: save the row, attach its geometry, then build its default scope. Batch delete
 * removes rows in the request thread and clears scopes and entity attribute records afterwards on
 * the shared task executor. Export endpoints fetch a page of data from the service and stream it
 * as an Excel workbook through ExcelHelper. Two endpoints run scheduled job methods on demand, and
 * one endpoint imports stations from an uploaded file.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAll;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAllDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.BindStationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityScopeBatchUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationFactorValueDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.SiteWarnStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationByDefenseDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationDetail;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityDataRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityMonitorAreaDTO;
import com.valdanix.xihu.basicinfo.dto.vo.WaterQualityStationImportVo;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.job.StationOnlineStatisticsJob;
import com.valdanix.xihu.basicinfo.job.WaterQualityJob;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Both base paths map to the same handlers, so a call under /feign/waterQualityStation reaches
 * exactly the same code as the plain path.
 */
@RestController
@RequestMapping(value = { "/waterQualityStation", "/feign/waterQualityStation" })
@Api(tags = "水质监测站基础信息")
public class WaterQualityStationController {

    /** 线程池 */
    @Resource(name = "taskExecutor")
    private Executor executor;

    // Backs almost every endpoint, including the inherited updateById and count calls used by the
    // warning endpoints near the end.
    @Autowired
    private WaterQualityStationService waterQualityStationService;

    // Used only by doJob, which runs its station state update on request instead of waiting for
    // the schedule.
    @Resource
    private WaterQualityJob waterQualityJob;
    
    // Used only by batch delete, to remove the entity attribute records of the deleted stations
    // under the water quality station entity type.
    @Resource
    private EntityInfoHelper entityInfoHelper;
    // Used only by doStatisticJon, which runs the online statistics job on request.
    @Resource
    private StationOnlineStatisticsJob stationOnlineStatisticsJob ;

    /**
     * @description 分页查询
     */
    @GetMapping(value = "/page")
    @ApiOperation(value = "分页查询")
    @OperationLog(action = "水质监测站基础信息-分页查询")
    public Result<IPage<WaterQualityStationDTO>> pageList(WaterQualityStationRequestDTO requestDTO) {
        // The same service method also feeds the export endpoint, so paging and filters behave the
        // same in both.
        return Result.success(waterQualityStationService.pageList(requestDTO));
    }

    /**
     * @description 列表查询
     */
    @GetMapping(value = "/list")
    @ApiOperation(value = "列表查询")
    @ApiImplicitParams({@ApiImplicitParam(name = "riverId", value = "河道id"), @ApiImplicitParam(name = "orderByWarnState", value = "需要根据预警排序 0 不排序 1 排序")})
    @OperationLog(action = "水质监测站基础信息-列表查询")
    public Result<List<WaterQualityStationDetail>> list(Long riverId, Integer orderByWarnState) {
        // Both parameters pass through unchanged; per the parameter docs, orderByWarnState 1 asks
        // for sorting by warning and 0 leaves the order as is.
        return Result.success(waterQualityStationService.list(riverId, orderByWarnState));
    }


    /**
     * @description 劣五类报警解除
     */
    @GetMapping(value = "/releaseSixLevelAlarm")
    @ApiOperation(value = "劣五类报警解除")
    @ApiImplicitParams({@ApiImplicitParam(name = "stationId", value = "水质站id")})
    @OperationLog(action = "劣五类报警解除")
    public Result<Boolean> releaseSixLevelAlarm(Long stationId) {
        // The Boolean from the service is wrapped as is, so a false result still comes back as a
        // success response carrying false.
        return Result.success(waterQualityStationService.releaseSixLevelAlarm(stationId));
    }


    /**
     * @description 新增
     */
    @PostMapping(value = "add")
    @ApiOperation(value = "新增")
    @OperationLog(action = "水质监测站基础信息-新增")
    public Result<?> add(@RequestBody @Valid WaterQualityStationSaveRequest request) {
        // Any id sent by the client is dropped, so the save always creates a new station rather
        // than reusing or overwriting a key.
        if(request.getId()!=null){
            request.setId(null);
        }
        // The returned entity carries the new id, which the geometry link and the default scope
        // below rely on, so these steps must follow the save.
        WaterQualityStation detail = waterQualityStationService.add(request);
        GeoModel<GeoSinPoint> geoModel = request.getGeometry();
        if(geoModel != null){
            // The geometry is bound to the new station through objectId before updateGeo runs; an
            // empty map is passed as the extra argument map.
            geoModel.setObjectId(detail.getId());
            waterQualityStationService.updateGeo(geoModel, new HashMap<String, Object>());
        }
        // Runs whether or not geometry was sent, using the saved station and its belonging river
        // id.
        waterQualityStationService.addDefaultScope(detail, detail.getBelongRiverId());

        return Result.success(detail);
    }


    /**
     * @description 更新影响范围
     */
    @PostMapping(value = "updatesScope")
    @ApiOperation(value = "更新影响范围")
    @OperationLog(action = "水质监测站基础信息-更新影响范围")
    public Result<Boolean> updatesScope(@RequestBody @Valid WaterQualityScopeBatchUpdateRequest request) {
        // Only the list of updates inside the wrapper request is forwarded; the service result is
        // returned as is.
        return Result.success(waterQualityStationService.updateStationScope(request.getUpdates()));
    }


    /**
     * @description 更新
     */
    @PostMapping(value = "update")
    @ApiOperation(value = "更新")
    @OperationLog(action = "水质监测站基础信息-更新")
    public Result<WaterQualityStation> update(@RequestBody @Valid WaterQualityStationSaveRequest request) {
        // Rejects a missing id and any id of zero or below, such as 0 or -1, before the service is
        // called, so update never falls through to creating a record.
        if(request.getId() == null || request.getId() <= 0){
            throw new UnifiedException("监测站id不能为空");
        }
        return Result.success(waterQualityStationService.update(request));
    }


    /**
     * @description 批量删除
     */
    @DeleteMapping(value = "/deleteBatch/{ids}")
    @ApiOperation(value="批量删除")
    @ApiImplicitParams({@ApiImplicitParam(name = "ids", value = "主键使用,(逗号)分割")})
    @OperationLog(action = "水质监测站基础信息-批量删除")
    public Result<?> delete(@PathVariable("ids") String ids) {
        // The path value is split on commas and each part parsed, so "3,7" gives [3, 7]; an empty
        // or non-numeric part, as in "3,,7", throws NumberFormatException before anything is
        // deleted.
        List<Long> idList = Arrays.stream(ids.split(",")).map(Long::parseLong).collect(Collectors.toList());
        // Cleanup is scheduled only when removeByIds reports success; otherwise a failure result
        // is returned and nothing else runs.
        if (waterQualityStationService.removeByIds(idList)){
            //删除影响范围和实体属性信息
            executor.execute(() -> {
                // This runs on the task executor after the rows are removed: default scopes are
                // deleted one id at a time, then entity attribute records in one batch call. Its
                // errors never reach the response.
                idList.forEach(t -> waterQualityStationService.deleteDefaultScope(t));
                entityInfoHelper.batchDelete(idList, EntityTypeCodeEnum.MONITOR_STA_WATER_QUALITY);
            });
            // Success is returned without waiting for the asynchronous cleanup, so the scopes and
            // attributes may still exist briefly after the reply.
            return Result.success("删除成功");
        } else {
            return Result.fail("删除失败");
        }
    }


    /**
     * @description 导出
     */
    @GetMapping(value = "/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "水质监测站基础信息-导出")
    public void export(WaterQualityStationRequestDTO requestDTO, HttpServletResponse response) {
        // getRecords returns only the page chosen by the request's paging fields, so the workbook
        // holds that page and not every matching station.
        List<WaterQualityStationDTO> waterDTOS = waterQualityStationService.pageList(requestDTO).getRecords();
        String sheetName = "水质监测站";
        String title = "水质监测站信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // ExcelHelper writes the workbook straight to the servlet response using the columns
            // defined on WaterQualityStationDTO.
            ExcelHelper.exportExcel(response, WaterQualityStationDTO.class, waterDTOS, exportParams);
        } catch (IOException e) {
            // An IOException while writing becomes a UnifiedException, so the caller gets the
            // module's normal error handling instead of a checked exception.
            throw new UnifiedException("导出失败");
        }
    }


    /**
     * @description 站点列表查询
     */
    @GetMapping(value = "/findStationList")
    @ApiOperation(value = "站点列表查询")
    @OperationLog(action = "水质监测站基础信息-站点列表查询")
    public Result<List<WaterQualityStation>> findStationList() {
        return Result.success(waterQualityStationService.findStationList());
    }

    /**
     * @description 获取设备在线统计
     */
    @GetMapping(value = "/statistic")
    @ApiOperation(value = "在线设备统计")
    @OperationLog(action = "水质监测站基础信息-在线设备统计")
    public Result<StatisticOnlineDevicesDTO> statistic() {
        return Result.success(waterQualityStationService.statistic());
    }

    @PostMapping(value = "/stationPage")
    @ApiOperation(value = "自动监测站数据分页：每个闸站最新数据")
    @OperationLog(action = "水质监测站基础信息-自动监测站数据分页：每个闸站最新数据")
    public Result<Page<AutoMonitorStationInfoDTO>> stationPage(@RequestBody AutoMonitorStationRequestDTO requestDTO) {
        // Takes the latest record per station, whereas stationPageAll below pages through every
        // record.
        return Result.success(waterQualityStationService.stationPage(requestDTO));
    }

    @PostMapping(value = "/stationPageAll")
    @ApiOperation(value = "自动监测站数据分页:所有数据")
    @OperationLog(action = "水质监测站基础信息-自动监测站数据分页:所有数据")
    public Result<Page<AutoMonitorStationInfoDTO>> stationPageAll(@RequestBody AutoMonitorStationRequestAllDTO requestDTO) {
        return Result.success(waterQualityStationService.stationPageAll(requestDTO));
    }

    @GetMapping(value = "/stationList")
    @ApiOperation(value = "自动监测站数据列表")
    @OperationLog(action = "水质监测站基础信息-自动监测站数据列表")
    public Result<List<AutoMonitorStationInfoDTO>> stationList() {
        // Returns the station data as a plain list with no request parameters.
        return Result.success(waterQualityStationService.stationList());
    }

    @PostMapping(value = "/diagram")
    @ApiOperation(value = "自动监测站图表")
    @OperationLog(action = "水质监测站基础信息-自动监测站图表")
    public Result<List<AutoMonitorStationFactorValueDTO>> diagram(@RequestBody AutoMonitorStationRequestAll requestDTO) {
        // Takes the same style of request as the paged queries and returns factor values for
        // charting.
        return Result.success(waterQualityStationService.diagram(requestDTO));
    }

    /**
     * @description 列表导出
     */
    @GetMapping(value = "/exportList")
    @ApiOperation(value = "列表导出")
    @OperationLog(action = "水质监测站基础信息-列表导出")
    public Result exportList(HttpServletResponse response,
                             @RequestParam(defaultValue = "1") Integer current,
                             @RequestParam(defaultValue = "10") Integer size,
                             @RequestParam(value = "siteCode",required = false) String siteCode,
                             @RequestParam(value = "pDateBegin",required = false) LocalDateTime pDateBegin,
                             @RequestParam(value = "pDateEnd",required = false) LocalDateTime pDateEnd
    ) {
        // This endpoint is a GET, so the query parameters are copied into the same request object
        // that stationPageAll takes in its POST form.
        AutoMonitorStationRequestAllDTO requestAll = new AutoMonitorStationRequestAllDTO();
        requestAll.setSiteCode(siteCode);
        requestAll.setPDateBegin(pDateBegin);
        requestAll.setPDateEnd(pDateEnd);
        // current and size default to 1 and 10, so a call without them exports only the first 10
        // records.
        requestAll.setCurrent(current);
        requestAll.setSize(size);
        // The type filter is always the eight codes 1 through 8; unlike exportDiagram, the caller
        // cannot narrow the types here.
        List<Integer> objects = new ArrayList<>();
        objects.add(1);
        objects.add(2);
        objects.add(3);
        objects.add(4);
        objects.add(5);
        objects.add(6);
        objects.add(7);
        objects.add(8);
        requestAll.setTypes(objects);
        Page<AutoMonitorStationInfoDTO> autoMonitorStationInfoDTOPage = waterQualityStationService.stationPageAll(requestAll);

        List<AutoMonitorStationInfoDTO> list = autoMonitorStationInfoDTOPage.getRecords();
        // The row number is 1-based within the exported page, so the third record gets 3; page 2
        // also starts at 1 because current is not added in.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setXuhao((long)i+1);
        }
        String sheetName = "自动监测列表信息";
        String title = "自动监测列表信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, AutoMonitorStationInfoDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("自动监测列表信息导出失败");
        }
        // The workbook is already written to the response by this point; the Result is returned
        // only after the export succeeds.
        return Result.success();
    }
    /**
     * @description 图表导出
     */
    @GetMapping(value = "/exportDiagram")
    @ApiOperation(value = "图表导出")
    @OperationLog(action = "水质监测站基础信息-图表导出")
    public Result exportDiagram(HttpServletResponse response,
                                @RequestParam(value = "siteCode",required = false)String siteCode,
                                @RequestParam(value = "pDateBegin",required = false) LocalDateTime pDateBegin,
                                @RequestParam(value = "pDateEnd",required = false) LocalDateTime pDateEnd,
                                @RequestParam(value = "types",required = false) List<Integer> types
    ) {
        // Same flow as exportList, but current and size are never set, so paging falls to whatever
        // defaults the request object holds.
        AutoMonitorStationRequestAllDTO requestAll = new AutoMonitorStationRequestAllDTO();
        requestAll.setSiteCode(siteCode);
        requestAll.setPDateBegin(pDateBegin);
        requestAll.setPDateEnd(pDateEnd);
        // Types come from the caller and may be null, which is passed on unchanged.
        requestAll.setTypes(types);
        Page<AutoMonitorStationInfoDTO> autoMonitorStationInfoDTOSPage = waterQualityStationService.stationPageAll(requestAll);

        List<AutoMonitorStationInfoDTO> list = autoMonitorStationInfoDTOSPage.getRecords();
        for (int i = 0; i < list.size(); i++) {
            // Rows are numbered from 1 in list order, the same way as in exportList.
            list.get(i).setXuhao((long)i+1);
        }
        String sheetName = "自动监测图表信息";
        String title = "自动监测图表信息";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, AutoMonitorStationInfoDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("自动监测图表信息导出失败");
        }
        return Result.success();
    }


    /**
     * @description 查询详情
     */
    @GetMapping(value = "/detail")
    @ApiOperation(value = "查询详情")
    @OperationLog(action = "水质监测站基础信息-查询详情")
    public Result<WaterQualityStationDTO> detail(@RequestParam("objectid") Long objectid) {
        // The query parameter must be named objectid; it is required, so a request without it
        // fails before the service is called.
        return Result.success(waterQualityStationService.detail(objectid));
    }

    /**
     * @description 查询监测区域列表
     */
    @GetMapping(value = "listMonitorArea")
    @ApiOperation(value = "查询监测区域列表")
    @OperationLog(action = "水质监测站基础信息-查询监测区域列表")
    public Result<List<WaterQualityMonitorAreaDTO>> listMonitorArea() {
        return Result.success(waterQualityStationService.listMonitorArea());
    }

    @GetMapping(value = "/findList")
    @ApiOperation(value = "查询列表")
    @OperationLog(action = "水质监测站基础信息-查询列表")
    public Result<List<WaterQualityStationDTO>> findList() {
        // Takes no filters, unlike the paged query above.
        return Result.success(waterQualityStationService.findList());
    }


    /**
     * @description 查询未绑定河道的水质站点
     */
    @GetMapping(value = "/unBindRiverList")
    @ApiOperation(value = "查询未绑定河道的水质监测站点")
    @OperationLog(action = "水质监测站基础信息-查询未绑定河道的水质监测站点")
    public Result<List<WaterQualityStation>> unBindRiverList() {
        // The three unbound list queries take no parameters and differ only in which service
        // method they call.
        return Result.success(waterQualityStationService.unBindRiverList());
    }


    /**
     * @description 查询未绑定水质站因子类型水质监测站点
     */
    @GetMapping(value = "/unBindFactorTypeList")
    @ApiOperation(value = "查询未绑定水质站因子类型水质监测站点")
    @OperationLog(action = "水质监测站基础信息-查询未绑定水质站因子类型水质监测站点")
    public Result<List<WaterQualityStation>> unBindFactorTypeList() {
        return Result.success(waterQualityStationService.unBindFactorTypeList());
    }


    /**
     * @description 查询未绑定水质站功能类型的水质监测站点
     */
    @GetMapping(value = "/unBindFunctionTypeList")
    @ApiOperation(value = "查询未绑定水质站功能类型的水质监测站点")
    @OperationLog(action = "水质监测站基础信息-查询未绑定水质站功能类型的水质监测站点")
    public Result<List<WaterQualityStation>> unBindFunctionTypeList() {
        return Result.success(waterQualityStationService.unBindFunctionTypeList());
    }

    /**
     * @description 绑定没有河道的水质站
     */
    @PostMapping(value = "/bind")
    @ApiOperation(value = "绑定没有河道的水质站")
    @OperationLog(action = "水质监测站基础信息-绑定没有河道的水质站")
    public Result<Boolean> bind(@RequestBody BindStationReqDTO reqDTO) {
        // Attaches stations that have no river, as described in the request DTO.
        return Result.success(waterQualityStationService.bind(reqDTO));
    }

    @GetMapping(value = "/doJob")
    @ApiOperation(value = "触发定时任务")
    @OperationLog(action = "水质监测站基础信息-触发定时任务")
    public Result<Boolean> doJob() {
        // The job method runs in the request thread, so the call blocks until it finishes; true is
        // returned whenever it returns normally.
        waterQualityJob.updateWaterQualityStationState();
        return Result.success(true);
    }

    @GetMapping(value = "/doStatisticJon")
    @ApiOperation(value = "触发定时任务")
    @OperationLog(action = "水质监测站基础信息-触发定时任务")
    public Result<Boolean> doStatisticJon() {
        // Same on-demand pattern as doJob, for the online statistics job.
        stationOnlineStatisticsJob.stationOnlineStatistics();
        return Result.success(true);
    }

    @GetMapping("realData/{id}")
    @ApiOperation(value = "查询站点的实时数据")
    @OperationLog(action = "水质监测站基础信息-查询站点的实时数据")
    public Result<WaterQualityDataRealDTO> realData(@PathVariable Long id){
        // The id comes from the path segment after realData.
        return Result.success(waterQualityStationService.realData(id));
    }


    /**
     * @description 根据河道id查询河道下水质监测站（所属和关联）
     */
    @GetMapping(value = "/listBindByRiverId")
    @ApiOperation(value = "根据河道id查询河道下水质监测站（所属和关联）")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "riverId", value = "河道id")
    })
    @OperationLog(action = "水质监测站基础信息-根据河道id查询河道下水质监测站（所属和关联）")
    public Result<List<WaterQualityStationDetail>> listBindByRiverId(Long riverId) {
        // Covers both the stations that belong to the river and those only linked to it.
        return Result.success(waterQualityStationService.listBindByRiverId(riverId));
    }

    @GetMapping(value = "relieveSubordinate")
    @ApiOperation(value = "解除所属关系")
    @OperationLog(action = "水质监测站基础信息-解除所属关系")
    public Result<Boolean> relieveSubordinate(@RequestParam @NotNull(message = "站点id不能为空") Long stationId) {
        // The station id is required; the @NotNull message applies where method validation is
        // active.
        boolean b = waterQualityStationService.relieveSubordinate(stationId);
        return Result.success(b);
    }

    @GetMapping(value = "updateWarnState")
    @ApiOperation(value = "更新预警状态")
    @OperationLog(action = "水质监测站基础信息-更新预警状态")
    public Result<Boolean> updateWarnState(@RequestParam("objectid") Long objectid) {
        // Only warnState is set, to 0, on an object carrying just the id, so updateById targets
        // that one station.
        WaterQualityStation waterQualityStation = new WaterQualityStation();
        waterQualityStation.setWarnState(0);
        waterQualityStation.setId(objectid);
        // updateById returns false when no row has that id, and that false is returned inside a
        // success result.
        boolean b = waterQualityStationService.updateById(waterQualityStation);
        return Result.success(b);
    }

    @GetMapping(value = "statisticWarnNum")
    @ApiOperation(value = "统计预警个数")
    @OperationLog(action = "水质监测站基础信息-统计预警个数")
    public Result<SiteWarnStatisticDTO> statisticWarnNum(){
        SiteWarnStatisticDTO siteWarnStatisticDTO = new SiteWarnStatisticDTO();
        // Only stations that are online and have warnState 1 are counted, so a warning on an
        // offline station is left out.
        int count = waterQualityStationService.count(new LambdaQueryWrapper<WaterQualityStation>()
                .eq(WaterQualityStation::getIsOnline, 1).eq(WaterQualityStation::getWarnState, 1));
        // Only the warning count is set on the returned DTO.
        siteWarnStatisticDTO.setWarningNum(count);
        return Result.success(siteWarnStatisticDTO);
    }

    /**
     * @description 查询列表数据（历史记录）
     */
    @GetMapping(value = "/listByDefense")
    @ApiOperation(value = "查询列表数据（历史记录）")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "startTime", value = "开始时间（可不填）"),
            @ApiImplicitParam(name = "endTime", value = "结束时间（可不填）")
    })
    @OperationLog(action = "水质监测站基础信息-查询列表数据（历史记录）")
    public Result<List<WaterQualityStationByDefenseDTO>> listByDefense(@RequestParam(required = false) LocalDateTime  startTime,
                                                                       @RequestParam(required = false) LocalDateTime endTime) {
        // Both times are optional and passed through as null when left out.
        return Result.success(waterQualityStationService.listByDefense(startTime, endTime));
    }

    @ApiOperation("导出模板")
    @GetMapping("/export/template")
    public void export(HttpServletResponse response) {
        // The list is empty, so the workbook holds only the title and the columns defined by the
        // import VO class, ready to be filled in and uploaded.
        List<WaterQualityStationImportVo> list = new ArrayList<>();
        String sheetName = "水质监测站";
        String title =  "水质监测站";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, WaterQualityStationImportVo.class, list, exportParams);
        } catch (IOException e) {
            // Write errors are wrapped in UnifiedException, as in the other exports.
            throw new UnifiedException("水质监测站模板导出失败");
        }
    }

    @ApiOperation("导入")
    @PostMapping("/importExcel")
    public Result importExcel(@RequestParam("file") MultipartFile file) {
        // The service's boolean maps to success or failure with no data or message attached, so
        // the caller learns only whether the import worked.
        return waterQualityStationService.importData(file) ? Result.success() : Result.fail();
    }

}
