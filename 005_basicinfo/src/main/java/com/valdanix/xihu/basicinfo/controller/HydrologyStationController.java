/*
 * Exposes the HTTP endpoints for maintaining hydrology monitoring stations (water level, rainfall
 * and flow), each reachable under both the plain and the feign base path. Most handlers pass their
 * parameters straight to HydrologyStationService and wrap the return value in Result.success. A
 * few do their own work: add saves the station before attaching its geometry, deleteBatch parses
 * the id list and unbinds the entity records once removal succeeds, and the two export handlers
 * build Excel downloads through ExcelHelper. The controller keeps no state of its own beyond the
 * three injected collaborators.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BindStationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationCommonBindDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.HydrologySationRainOrderDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationByDefenseDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationListDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationRainDivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.SiteWarnStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.HydrologyMonitorAreaDTO;
import com.valdanix.xihu.basicinfo.dto.vo.HydrologyStationImportVo;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.job.WaterLevelJob;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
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
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.assertj.core.util.Strings;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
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
 * <p>
 * 水文监测站明建设基础信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping({"/hydrologyStation","/feign/hydrologyStation"})
@Api(tags = "水文监测站基础信息维护")
public class HydrologyStationController {

    // Service behind almost every endpoint: paging, listing, binding, statistics, rain reports and
    // import.
    @Autowired
    private HydrologyStationService hydrologyStationService;

    // Used only by doJob, so the station-state refresh can be started on demand.
    @Resource
    private WaterLevelJob waterLevelJob;

    // Used only by delete, to remove the entity records kept for each deleted station.
    @Resource
    private EntityInfoHelper entityInfoHelper;

    @GetMapping("/page")
    @ApiOperation(value = "分页查询")
    @OperationLog(action = "水文监测站基础信息维护-分页查询")
    public Result<IPage<HydrologyStationPageDTO>> pageList(HydrologyStationRequestDTO requestDTO) {
        // The service builds the whole page; paging and filter fields come from query parameters
        // bound into requestDTO, since there is no @RequestBody.
        return Result.success(hydrologyStationService.pageList(requestDTO));
    }
    @GetMapping("/list")
    @ApiOperation(value = "列表查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "检测功能"),
            @ApiImplicitParam(name = "objectType", value = "所属主体"),
            @ApiImplicitParam(name = "objectId", value = "关联对象id")
    })
    @OperationLog(action = "水文监测站基础信息维护-列表查询")
    public Result<List<HydrologyStationPageDTO>> list(String monitorType, String objectType, Long objectId) {
        // All three filters are optional query parameters; a missing one reaches the service as
        // null.
        return Result.success(hydrologyStationService.list(monitorType,objectType,objectId));
    }

    @GetMapping("/listAll")
    @ApiOperation(value = "查询所有的数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "检测功能"),
            @ApiImplicitParam(name = "orderByWarnState", value = "需要根据预警排序 0 不排序 1 排序"),
            @ApiImplicitParam(name = "belongObjType", value = "所属主体")
    })
    @OperationLog(action = "水文监测站基础信息维护-查询所有的数据列表")
    public Result<List<HydrologyStationListDTO>> listAll(String monitorType,Integer orderByWarnState ,String belongObjType) {
        // orderByWarnState is passed through as given; the documented values are 0 for no ordering
        // and 1 for ordering by warning state.
        return Result.success(hydrologyStationService.listAll(monitorType,orderByWarnState,belongObjType));
    }

    @GetMapping("/statistic")
    @ApiOperation(value = "在线设备统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "检测功能")
    })
    @OperationLog(action = "水文监测站基础信息维护-在线设备统计")
    public Result<StatisticOnlineDevicesDTO> statistic(@RequestParam String monitorType) {
        // monitorType is a required query parameter, so Spring rejects the request before the
        // service is called when it is absent.
        return Result.success(hydrologyStationService.statistic(monitorType));
    }

    @PostMapping("add")
    @ApiOperation("新增")
    @OperationLog(action = "水文监测站基础信息维护-新增")
    public Result< HydrologyStation> add(@RequestBody @Valid HydrologyStationSaveRequest request) {
        // Clears any client-supplied id so that the service treats the request as a new station.
        if(request.getId() != null){
            request.setId(null);
        }
        // The station must be saved first because the geometry below needs the id it was given.
        HydrologyStation detail = hydrologyStationService.add(request);

        // Geometry is optional; without it only the station row is written.
        GeoModel<GeoSinPoint> geoModel = request.getGeometry();
        if (geoModel != null) {
            // Links the geometry to the newly created station; updateGeo is called with a new
            // empty map.
            geoModel.setObjectId(detail.getId());
            hydrologyStationService.updateGeo(geoModel, new HashMap<>());
        }
        // The response carries the saved station, including its generated id.
        return Result.success(detail);
    }

    @PostMapping("update")
    @ApiOperation("更新")
    @OperationLog(action = "水文监测站基础信息维护-更新")
    public Result<HydrologyStation> update(@RequestBody @Valid HydrologyStationSaveRequest request) {
        // Rejects a missing, zero or negative id with UnifiedException before the service is
        // reached, so update never falls through to creating a station.
        if(request.getId() == null || request.getId() <=0){
            throw new UnifiedException("监测站id不能为空");
        }

        // Unlike add, this handler does not call updateGeo here.
        return Result.success(hydrologyStationService.update(request));
    }

    @DeleteMapping("/deleteBatch/{ids}")
    @ApiOperation(value = "批量删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "主键使用,(逗号)分割")
    })
    @OperationLog(action = "水文监测站基础信息维护-批量删除")
    public Result<?> delete(@PathVariable("ids") String ids) {
        // Guards against an empty path segment before the list is parsed.
        if(StringUtils.isEmpty(ids)){
            throw new UnifiedException("ids不能为空！");
        }

        // Splits on commas and parses each part as a Long, e.g. "3,7,12" becomes [3, 7, 12]. A
        // part that is not a number, such as the empty piece in "3,,7", makes Long.parseLong throw
        // NumberFormatException, so nothing is removed.
        List<Long> idList = Arrays.stream(ids.split(",")).map(Long::parseLong).collect(Collectors.toList());

        // Entity records are removed for each id only when removeByIds reports success; each id is
        // cleared for the flow, water level and rainfall entity types together.
        if (hydrologyStationService.removeByIds(idList)) {
            // 先删除后解绑
            idList.forEach(t -> entityInfoHelper.delete(t,
                    EntityTypeCodeEnum.MONITOR_STA_FLUX,
                    EntityTypeCodeEnum.MONITOR_STA_WATER_LEVEL,
                    EntityTypeCodeEnum.MONITOR_STA_RAIN_FALL));
            return Result.success("删除成功");
        }
        // Returned when removeByIds reports false, in which case no entity records are touched.
        return Result.fail("删除失败");

    }

    @GetMapping("/export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "水文监测站基础信息维护-导出")
    public void export(HydrologyStationRequestDTO requestDTO, HttpServletResponse response) {
        // Reuses the paged query, so the file holds only the records of the page that pageList
        // returns for the request's paging fields.
        List<HydrologyStationPageDTO> hydrologyStationDTOS = hydrologyStationService.pageList(requestDTO).getRecords();
        List<HydrologyStationExportDTO> exportList = hydrologyStationDTOS.stream().map(x -> {
            HydrologyStationExportDTO temp = new HydrologyStationExportDTO();
            // Copies the matching properties from the page row into the export row before the
            // derived columns below are filled in.
            BeanUtils.copyProperties(x, temp);
            // The object name column depends on the owner type: river stations take the river name
            // and gate/pump stations take the gate/pump name. For any other owner type, objName
            // keeps whatever copyProperties put there.
            if ("河道".equals(temp.getBelongObjType())) {
                temp.setObjName(x.getRiverName());
            } else if ("闸泵站".equals(temp.getBelongObjType())) {
                temp.setObjName(x.getGatePumpName());
            }

            // Missing coordinates become empty strings, so the location is always "lon,lat". For
            // example, longitude "120.1" with a null latitude gives "120.1,", and both missing
            // give ",".
            String longitude = Strings.isNullOrEmpty(x.getMonitorLongitude()) ? "" : x.getMonitorLongitude();
            String latitude = Strings.isNullOrEmpty(x.getMonitorLatitude()) ? "" : x.getMonitorLatitude();
            temp.setLocation(longitude + "," + latitude);

            return temp;
        }).collect(Collectors.toList());

        String sheetName = "水文监测站";
        String title = "水文监测站";
        // Title and sheet name share the same text.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // ExcelHelper writes the workbook to the servlet response, so this handler returns
            // nothing. An IOException is rethrown as UnifiedException with a fixed message.
            ExcelHelper.exportExcel(response, HydrologyStationExportDTO.class, exportList, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("导出失败");
        }
    }

    @GetMapping("/detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "水文监测站基础信息维护-详情")
    public Result<List<HydrologyStationExportDTO>> detail(@RequestParam Long id, @RequestParam String time, @RequestParam Integer type) {
        // All three parameters are required; time and type are passed to the service as given.
        return Result.success(hydrologyStationService.detail(id, time, type));
    }

    @GetMapping("/findById")
    @ApiOperation(value = "根据主键查询详情")
    @OperationLog(action = "水文监测站基础信息维护-根据主键查询详情")
    public Result< HydrologyStationPageDTO> findById(@RequestParam Long id) {
        // Returns the same DTO shape used by the page query.
        return Result.success(hydrologyStationService.findById(id));
    }

    @GetMapping("/unBindRiverList")
    @ApiOperation(value = "查询未绑定河道的水文监测站点")
    @OperationLog(action = "水文监测站基础信息维护-查询未绑定河道的水文监测站点")
    public Result<List<HydrologyStation>> unBindRiverList() {
        // Lists the stations that are not yet bound to a river.
        return Result.success(hydrologyStationService.unBindRiverList());
    }

    @PostMapping("/bind")
    @ApiOperation(value = "绑定没有河道的水文站")
    @OperationLog(action = "水文监测站基础信息维护-绑定没有河道的水文站")
    public Result<Boolean> bind(@RequestBody BindStationReqDTO reqDTO) {
        // Binds a station that has no river; the service's boolean outcome is wrapped as data, so
        // a false result still comes back as a success response.
        return Result.success(hydrologyStationService.bind(reqDTO)) ;
    }

    @PostMapping("commonBind")
    @ApiOperation(value = "绑定水文站")
    @OperationLog(action = "水文监测站基础信息维护-绑定水文站")
    public Result<Boolean> commonBind(@RequestBody @Valid HydrologyStationCommonBindDTO req) {
        // The body is validated with @Valid before the service is reached; as with bind, the
        // boolean outcome is returned as data.
        return Result.success(hydrologyStationService.commonBind(req));
    }

    @GetMapping("/unBindList")
    @ApiOperation(value = "查询未绑定水文监测站点")
    @OperationLog(action = "水文监测站基础信息维护-查询未绑定水文监测站点")
    public Result<List<HydrologyStation>> unBindList() {
        // Unlike unBindRiverList, this takes no owner-type filter.
        return Result.success(hydrologyStationService.unBindList());
    }

    @GetMapping("relationList")
    @ApiOperation("关联的列表")
    @ApiImplicitParams({
            // objectType is expected as Chinese text, either gate/pump station or river, as the
            // parameter note says.
            @ApiImplicitParam(name = "objectType", value = "主体类型 @values 闸泵站｜河道 (中文表示，比较特殊)"),
            @ApiImplicitParam(name = "objectId", value = "主体id 例如：闸泵站id"),
    })
    @OperationLog(action = "水文监测站基础信息维护-关联的列表")
    public Result<List<HydrologyStationPageDTO>> relationList(@RequestParam String objectType, @RequestParam String objectId) {
        // objectId is taken here as a String and passed on unchanged, while the other object-id
        // endpoints take a Long.
        return Result.success(hydrologyStationService.relationList(objectType, objectId));
    }

    @GetMapping("/doJob")
    @ApiOperation(value = "触发定时任务")
    @OperationLog(action = "水文监测站基础信息维护-触发定时任务")
    public Result doJob() {
        // Runs the water-level station state update on request and returns an empty success once
        // the call returns. Any exception it throws propagates to the caller.
        waterLevelJob.updateWaterLevelStationState();
        return Result.success();
    }

    @GetMapping("listMonitorArea")
    @ApiOperation("查询监测区域列表")
    @ApiImplicitParams({
            // monitorType is documented as the Chinese word for water level, rainfall or flow.
            @ApiImplicitParam(name = "monitorType", value = "水位、雨量、流量（输入中文）")
    })
    @OperationLog(action = "水文监测站基础信息维护-查询监测区域列表")
    public Result<List<HydrologyMonitorAreaDTO>> listMonitorArea(@RequestParam  @NotEmpty(message = "查询类型不能为空") String monitorType){

       // The result comes from the service unchanged.
       return Result.success(hydrologyStationService.listMonitorArea(monitorType));
    }



    @GetMapping("/listByObjectId")
    @ApiOperation("根据主体id查询河道下的水文监测站点（区分所属河关联）")
    @ApiImplicitParams({
            // The parameter order here differs from the service call below, which takes objectType
            // first.
            @ApiImplicitParam(name = "objectType", value = "所属主体"),
            @ApiImplicitParam(name = "objectId", value = "关联对象id")
    })
    @OperationLog(action = "水文监测站基础信息维护-根据主体id查询河道下的水文监测站点（区分所属河关联）")
    public Result<List<HydrologyStationPageDTO>> listByObjectId(@RequestParam @NotNull(message = "关联对象id") Long objectId,@RequestParam @NotEmpty(message = "所属主体不能为空") String objectType) {
        // Note the argument swap: the service is called as (objectType, objectId).
        return Result.success(hydrologyStationService.listByObjectId(objectType,objectId));
    }

    @GetMapping("relieveSubordinate")
    @ApiOperation("解除所属关系")
    @OperationLog(action = "水文监测站基础信息维护-解除所属关系")
    public Result<Boolean>  relieveSubordinate(@RequestParam @NotNull(message = "站点id不能为空") Long stationId){
      // Removes the ownership link for one station; the boolean outcome is returned as data.
      boolean  b =  hydrologyStationService.relieveSubordinate(stationId);
        return Result.success(b);
    }

    @GetMapping("statisticWarnNum")
    @ApiOperation("统计预警个数")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "雨量 水位 流量")
    })
    @OperationLog(action = "水文监测站基础信息维护-统计预警个数")
    public Result<SiteWarnStatisticDTO> statisticWarnNum(@RequestParam("monitorType") String monitorType){
       // Counts warnings for the single monitoring type given, documented as rainfall, water level
       // or flow.
       SiteWarnStatisticDTO siteWarnStatisticDTO =  hydrologyStationService.statisticWarnNum(monitorType);
        return Result.success(siteWarnStatisticDTO);
    }

    @GetMapping("/listByDefense")
    @ApiOperation("查询水文列表数据（历史记录）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "检测功能：水位、雨量、流量"),
            @ApiImplicitParam(name = "startTime", value = "开始时间（可不填）"),
            @ApiImplicitParam(name = "endTime", value = "结束时间（可不填）")
    })
    @OperationLog(action = "水文监测站基础信息维护-查询水文列表数据（历史记录）")
    public Result< List<HydrologyStationByDefenseDTO>> listByDefense(@RequestParam(required = true) String monitorType,
        @RequestParam(required = false) LocalDateTime startTime, @RequestParam(required = false) LocalDateTime endTime){
        // startTime and endTime are optional and reach the service as null when omitted.
        return Result.success(hydrologyStationService.listByDefense(monitorType, startTime, endTime));
    }

    @GetMapping("/listMagnitudeRainReal")
    @ApiOperation("雨量量级统:实时")
    @OperationLog(action = "水文监测站基础信息维护-雨量量级统:实时")
    public Result<List<HydrologySationRainOrderDTO>> listMagnitudeRainReal(){
        // Real-time rainfall grouped by magnitude, with no time range.
        return Result.success(hydrologyStationService.listMagnitudeRainReal());
    }



    @GetMapping("/listDivisionRainReal")
    @ApiOperation("雨量区域平均:实时")
    @OperationLog(action = "水文监测站基础信息维护-雨量区域平均:实时")
    public Result<List<HydrologyStationRainDivisionDTO>> listDivisionRainReal(){
        // Real-time average rainfall per area, with no time range.
        return Result.success(hydrologyStationService.listDivisionRainReal());
    }

    @GetMapping("/listMagnitudeRain")
    @ApiOperation("雨量量级统:历史记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间")
    })
    @OperationLog(action = "水文监测站基础信息维护-雨量量级统:历史记录")
    public Result<List<HydrologySationRainOrderDTO>> listMagnitudeRain(@RequestParam(required = false) LocalDateTime startTime, @RequestParam(required = false) LocalDateTime endTime){
        // Historical counterpart of listMagnitudeRainReal; either bound may be null when omitted.
        return Result.success(hydrologyStationService.listMagnitudeRain(startTime, endTime));
    }

    @GetMapping("/listDivisionRain")
    @ApiOperation("雨量区域平均:历史记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间")
    })
    @OperationLog(action = "水文监测站基础信息维护-雨量区域平均:历史记录")
    public Result<List<HydrologyStationRainDivisionDTO>> listDivisionRain(@RequestParam(required = false) LocalDateTime startTime, @RequestParam(required = false) LocalDateTime endTime){
        // Historical counterpart of listDivisionRainReal; either bound may be null when omitted.
        return Result.success(hydrologyStationService.listDivisionRain(startTime, endTime));
    }

    @GetMapping("statisticWarnNumList")
    @ApiOperation("统计预警个数列表")
    @OperationLog(action = "水文监测站基础信息维护-统计预警个数列表")
    public Result<List<SiteWarnStatisticDTO>> statisticWarnNumList(){
        // Unlike statisticWarnNum, this takes no monitor type and returns a list of statistics.
        List<SiteWarnStatisticDTO> siteWarnStatisticDTOS =  hydrologyStationService.statisticWarnNumList();
        return Result.success(siteWarnStatisticDTOS);
    }

    @ApiOperation("导出模板")
    @GetMapping("/export/template")
    public void export(HttpServletResponse response) {
        // The empty list means the download has only the title and the column layout of
        // HydrologyStationImportVo, with no data rows.
        List<HydrologyStationImportVo> list = new ArrayList<>();
        String sheetName = "水文监测站";
        String title = "水文监测站";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // This method overloads the filtered export by taking only the response, and is mapped
            // to a separate path.
            ExcelHelper.exportExcel(response, HydrologyStationImportVo.class, list, exportParams);
        } catch (IOException e) {
            // An IOException is reported with a message specific to the template download.
            throw new UnifiedException("水文监测站模板导出失败");
        }
    }

    @ApiOperation("导入")
    @PostMapping("/importExcel")
    public Result importExcel(@RequestParam("file") MultipartFile file) {
        // The service's boolean outcome becomes Result.success or Result.fail with no payload. The
        // file content and row handling are left entirely to importData.
        return hydrologyStationService.importData(file) ? Result.success() : Result.fail();
    }
}
