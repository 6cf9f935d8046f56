/*
 * Serves the station endpoints for listing, counting, detail, tree views, data-code binding and
 * real-time data. Most handlers pass their input to StationService and wrap the return value in
 * Result.success, and each one carries an OperationLog action label. exportAuto builds a
 * spreadsheet from the automated-station list and writes it into the servlet response. doJob runs
 * StationJob's online-status update when a request asks for it, and stationAuto cuts a findOne
 * result down to a smaller object.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.station.AutoStationBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.AutoStationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StationListRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverStationTreeDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.AutoStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.AutoStationExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.ErrorStatusNumDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDataCode;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationTreeDTO;
import com.valdanix.xihu.basicinfo.job.StationJob;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/station", "feign/station"})
@Api(tags = "站点")
public class StationController {
    @Resource
    private StationService stationService;
    @Resource
    private StationJob stationJob;

    @GetMapping(value = "listAll")
    @ApiOperation(value = "所有站点列表")
    @OperationLog(action = "站点-所有站点列表")
    public Result<List<StationDTO>> listAll(StationListRequest req) {
        return Result.success(stationService.listAll(req));
    }

    @GetMapping(value = "listUnbind")
    @ApiOperation(value = "所有未接入自动化列表")
    @OperationLog(action = "站点-所有未接入自动化列表")
    public Result<List<StationDTO>> listUnbind() {
        return Result.success(stationService.listUnbind());
    }

    @GetMapping(value = "listAuto")
    @ApiOperation(value = "所有接入自动化的列表")
    @OperationLog(action = "站点-所有未接入自动化列表")
    public Result<List<AutoStationDTO>> listAuto(AutoStationListRequest req) {
        // Only the name field of the request reaches the service.
        return Result.success(stationService.listAuto(req.getName()));
    }

    @GetMapping(value = "exportAuto")
    @ApiOperation(value = "导出所有接入自动化的列表")
    @OperationLog(action = "站点-导出所有接入自动化的列表")
    public Result<List<StationDTO>> exportAuto(HttpServletResponse response, AutoStationListRequest req) {
        List<AutoStationDTO> list = stationService.listAuto(req.getName());

        List<AutoStationExportDTO> exportDTOS = new ArrayList<>();

        String sheetName = "自动化闸泵站";
        String title = "自动化闸泵站";

        // For a null or empty list the loop is skipped, and an empty exportDTOS list is still
        // passed to ExcelHelper.
        if(!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                AutoStationDTO dto = list.get(i);
                // This numbers rows from one in list order, so the third station gets index 3. It
                // writes into the DTO the service returned, before that DTO is copied.
                dto.setIndex(i + 1);
                // Only an isOnline value equal to 1 gets the online label. A null value, 0 or any
                // other number all get the offline label.
                if(dto.getIsOnline() != null && dto.getIsOnline().equals(1)) {
                    dto.setIsOnlineStr("在线");
                } else {
                    dto.setIsOnlineStr("离线");
                }
                AutoStationExportDTO exportDTO = new AutoStationExportDTO();
                // BeanUtils.copyProperties copies the properties whose names and types match. The
                // receive time is set on the next line as a formatted string.
                BeanUtils.copyProperties(dto, exportDTO);
                // The time is formatted as a 24-hour "yyyy-MM-dd HH:mm:ss" string, and a null time
                // becomes an empty string.
                exportDTO.setLastRecieveTime(dto.getLastRecieveTime() != null ? dto.getLastRecieveTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : "");
                exportDTOS.add(exportDTO);
            }
        }
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // An IOException from writing the workbook is rethrown as UnifiedException with an
            // export-failure message.
            ExcelHelper.exportExcel(response, AutoStationExportDTO.class, exportDTOS, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("自动化闸泵站导出失败");
        }
        return Result.success();
    }

    @PostMapping("bindDataCode")
    @ApiOperation("绑定数据编码")
    @OperationLog(action = "站点-绑定数据编码")
    public Result<Boolean> bindDataCode(@RequestBody AutoStationBindRequest req) {
        // The binding request is read from the JSON request body, and the service's boolean result
        // is returned as it is.
        return Result.success(stationService.bindDataCode(req));
    }

    @GetMapping("count")
    @ApiOperation("闸泵站列表统计信息")
    @OperationLog(action = "站点-闸泵站列表统计信息")
    public Result<StationCountInfoDTO> count() {
        return Result.success(stationService.countInfo());
    }

    @GetMapping("findOne")
    @ApiOperation("单个闸泵站详情")
    @OperationLog(action = "站点-单个闸泵站详情")
    public Result<StationDetailInfoDTO> findOne(@NotNull(message = "闸泵站唯一标识为空") @RequestParam Long id) {
        // The id is a required query parameter, so a request without it is rejected before this
        // method runs.
        return Result.success(stationService.findOne(id));
    }

    @GetMapping("listByRiverId")
    @ApiOperation("河道的所有闸泵站")
    @OperationLog(action = "站点-河道的所有闸泵站")
    public Result<List<StationDetailInfoDTO>> listByRiverId(@NotNull(message = "河道唯一标识为空") @RequestParam Long id) {
        return Result.success(stationService.listByRiverId(id));
    }

    @GetMapping("riverStationTree")
    @ApiOperation("河道闸泵站树")
    @OperationLog(action = "站点-河道闸泵站树")
    public Result<List<RiverStationTreeDTO>> riverStationTree() {
        return Result.success(stationService.riverStationTree());
    }

    @GetMapping("doJob")
    @ApiOperation("触发定时任务")
    @OperationLog(action = "站点-触发定时任务")
    public Result<?> doJob() {
        // The job runs on the request thread, so the response comes back only after the status
        // update has finished.
        stationJob.updateStationIsOnline();
        return Result.success();
    }

    /**
     * 泵闸站自动化接入跳转
     */
    @GetMapping(value = "/stationAuto")
    @ApiOperation(value = "闸泵站自动化")
    @OperationLog(action = "站点-闸泵站自动化")
    public Result<StationDataCode> stationAuto(@RequestParam Long objectId) {
        StationDetailInfoDTO one = stationService.findOne(objectId);
        // Only id, dataCode, type and name are copied from the detail DTO. The id is stored in the
        // field named objectid.
        StationDataCode dataCode = new StationDataCode();
        dataCode.setObjectid(one.getId());
        dataCode.setDataCode(one.getDataCode());
        dataCode.setType(one.getType());
        dataCode.setName(one.getName());
        return Result.success(dataCode);
    }

    @GetMapping(value = "/realData")
    @ApiOperation(value = "实时数据")
    @OperationLog(action = "站点-实时数据")
    public Result<StationRealDTO> realData(@RequestParam Long objectid) {
        return Result.success(stationService.realData(objectid));
    }

    @GetMapping(value = "/errorStatusNum")
    @ApiOperation(value = "闸泵、泵站故障统计")
    @OperationLog(action = "站点-闸泵、泵站故障统计")
    public Result<ErrorStatusNumDTO> errorStatusNum() {
        return Result.success(stationService.errorStatusNum());
    }

    @GetMapping(value = "/stationTree")
    @ApiOperation(value = "闸泵站点树")
    @OperationLog(action = "站点-闸泵站点树")
    public Result<List<StationTreeDTO>> stationTree() {
        return Result.success(stationService.stationTree());
    }

}
