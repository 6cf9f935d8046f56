/*
 * Exposes HTTP endpoints for managing per-station data warning thresholds by translating between
 * station-facing request and response DTOs and the generic warning records held behind the remote
 * DataWarningApi. Each record stores its thresholds as a list of params keyed by a param code,
 * with the value in lowerValue, and flux also uses upperValue. page and detail read remote records
 * and join each one with a HydrologyStation to fill in its code and name, while save flattens
 * request fields into params in the reverse direction. page, save and batchDelete treat a remote
 * code of 0 as failure, and detail treats a nonzero code as success.
 */
package com.valdanix.xihu.hms.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.DataEarlyWarningPageRequest;
import com.valdanix.xihu.hms.api.dto.request.DataEarlyWarningRequest;
import com.valdanix.xihu.hms.api.dto.response.DataEarlyWarningDTO;
import com.valdanix.xihu.hms.api.dto.response.DataEarlyWarningPageDTO;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.service.HydrologyStationService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataEarlyWarning")
@Api(tags = "数据预警配置")
public class DataEarlyWarningController {
    private static final Logger log = LoggerFactory.getLogger(DataEarlyWarningController.class);
    /**
     * Remote store of warning configs; every read and write of thresholds in this controller goes
     * through it.
     */
    @Resource
    private DataWarningApi dataWarningApi;
    /**
     * Local station source, used only to attach a station's code and name to warning records.
     */
    @Resource
    private HydrologyStationService hydrologyStationService;

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "数据预警配置-分页")
    public Result<Page<DataEarlyWarningPageDTO>> page(@Valid DataEarlyWarningPageRequest pageDTO){
        // rs stays an empty page with no records set when the remote reply has no data or no
        // record list.
        Page<DataEarlyWarningPageDTO> rs = new Page<>();
        DataWarningPageRequest request = new DataWarningPageRequest();
        // hydType is sent unchanged as the remote entityType and is later compared against
        // WarningEntityTypeEnum types.
        request.setEntityType(pageDTO.getHydType());
        request.setCurrent(pageDTO.getCurrent());
        request.setSize(pageDTO.getSize());
        Result<Page<DataWarningDTO>> page = dataWarningApi.page(request);
        if(page.getCode() == 0){
            throw  new UnifiedException("获取数据失败！");
        }
        // Any hydType other than 2 or 3 falls back to the 雨量 station list; for example, 2 lists 水位
        // stations and 3 lists 流量 stations.
        String monitorType = "雨量";
        if (pageDTO.getHydType() == 2){
            monitorType = "水位";
        }else if(pageDTO.getHydType() == 3){
            monitorType = "流量";
        }
        List<HydrologyStation> hydrologyStations = hydrologyStationService.listAll(monitorType);
        Map<Long,HydrologyStation> hydrologyStationMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(hydrologyStations)){
            // Keyed by station id; Collectors.toMap throws IllegalStateException if two listed
            // stations share an id.
            hydrologyStationMap.putAll(hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId,t->t)));
        }
        if(page.getData() != null && page.getData().getRecords() != null){
            List<DataEarlyWarningPageDTO> dtos = new ArrayList<>();
            rs.setRecords(dtos);
            // Size, current and total are copied from the remote page, but records without a
            // station are dropped below. For example, a remote total of 25 with 10 records, 2 of
            // them unmatched, yields 8 records while total still reads 25.
            rs.setSize(page.getData().getSize());
            rs.setCurrent(page.getData().getCurrent());
            rs.setTotal(page.getData().getTotal());
            page.getData().getRecords().forEach(t->{
                HydrologyStation hydrologyStation = hydrologyStationMap.get(t.getEntityId());
                // Records whose entityId is not among the listed stations are skipped without
                // notice.
                if(hydrologyStation != null){
                     DataEarlyWarningPageDTO dto = new DataEarlyWarningPageDTO();
                    dto.setId(t.getId());
                    dto.setHydId(t.getEntityId());
                    dto.setHydCode(hydrologyStation.getCode());
                    dto.setHydName(hydrologyStation.getName());
                    if(!CollectionUtils.isEmpty(t.getParams())){
                        t.getParams().forEach(k->{
                            // The record's entity type is checked for each param, so a param whose
                            // code does not belong to that type is ignored and leaves its DTO
                            // field null.
                            if (t.getEntityType().equals(WarningEntityTypeEnum.RAIN_FALL.getType())) {
                                if(k.getParamCode().equals(HydWarningParamCodeEnum.RF_SIXTY.getCode())){
                                    dto.setSixtyThreshold(k.getLowerValue());
                                }else if(k.getParamCode().equals(HydWarningParamCodeEnum.RF_EIGHTY.getCode())){
                                    dto.setEightyThreshold(k.getLowerValue());
                                }
                            } else if (t.getEntityType().equals(WarningEntityTypeEnum.WATER_LEVEL.getType())) {
                                // For water level, WL_TWENTY fills dangerThreshold; save writes
                                // dangerThreshold back under the same code.
                                if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_SATETY.getCode())){
                                    dto.setSecurityThreshold(k.getLowerValue());
                                }else if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_WARNING.getCode())){
                                    dto.setWarningThreshold(k.getLowerValue());
                                }else if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_TWENTY.getCode())){
                                    dto.setDangerThreshold(k.getLowerValue());
                                }else if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_FIFTY.getCode())){
                                    dto.setFiftyThreshold(k.getLowerValue());
                                }
                            } else if (t.getEntityType().equals(WarningEntityTypeEnum.FLUX.getType())) {
                                // the flux warning param carries both the upper and the lower bound
                                if(k.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())){
                                    dto.setWarningUpper(k.getUpperValue());
                                    dto.setWarningLower(k.getLowerValue());
                                }
                            }
                        });
                    }
                    dtos.add(dto);
                }
            });
        }
        return Result.success(rs);
    }


    @PostMapping("save")
    @ApiOperation("保存(新增和修改)")
    @OperationLog(action = "数据预警配置-保存")
    public Result<Long> save(@RequestBody @Valid DataEarlyWarningRequest req) {

        if(req.getHydType() == null){
            throw new UnifiedException("请输入类型");
        }
            // Types other than 1, 2 and 3 pass validation and are saved with an empty param list.
            if(req.getHydType() == 1){
            if(req.getSixtyThreshold() == null || req.getEightyThreshold() == null){
                throw new UnifiedException("六十分钟预警阈值、一百八十分钟预警阈值不能为空");
            }
            }else if(req.getHydType() == 2){
            if(req.getDangerThreshold() == null || req.getFiftyThreshold() == null
                    || req.getSecurityThreshold() == null || req.getWarningThreshold() == null
            ){
                throw new UnifiedException("保证水位、警戒水位、二十年洪水位阈值、五十年洪水位阈值不能为空");
            }
            }else if(req.getHydType() == 3){
            if(req.getWarningUpper() == null || req.getWarningLower() == null){
                throw new UnifiedException("预警阈值上限、预警阈值下限不能为空");
            }
        }
        DataWarningDTO dataWarningDTO = new DataWarningDTO();
        dataWarningDTO.setId(req.getId());
        dataWarningDTO.setEntityId(req.getHydId());
        dataWarningDTO.setEntityType(req.getHydType());
        // a new config is rejected when the station already has one
        if(req.getId() == null){
            // The lookup filters by type and station id and sets no paging, and any returned
            // record counts as a duplicate. A null result or null data passes the check, and
            // requests carrying an id skip it entirely.
            DataWarningPageRequest pageRequest = new DataWarningPageRequest();
            pageRequest.setEntityType(req.getHydType());
            pageRequest.setEntityId(req.getHydId());
            Result<Page<DataWarningDTO>> pageResult = dataWarningApi.page(pageRequest);
            if(pageResult != null && pageResult.getData() != null && !CollectionUtils.isEmpty(pageResult.getData().getRecords())){
                throw new UnifiedException("该站点存在数据预警配置！");
            }
        }
        // num is always 3, whatever the type and however many params follow.
        dataWarningDTO.setNum(3);
        // The list is rebuilt from the request on every save, so an update sends the complete set
        // of params for its type rather than only the changed values.
        List<DataWarningParamDTO> params = new ArrayList<>();
        dataWarningDTO.setParams(params);
            if(req.getHydType() == 2){
            DataWarningParamDTO security = new DataWarningParamDTO();
            security.setParamCode(HydWarningParamCodeEnum.WL_SATETY.getCode());
            security.setLowerValue(req.getSecurityThreshold());
            DataWarningParamDTO warning = new DataWarningParamDTO();
            warning.setParamCode(HydWarningParamCodeEnum.WL_WARNING.getCode());
            warning.setLowerValue(req.getWarningThreshold());
            DataWarningParamDTO twenty = new DataWarningParamDTO();
            twenty.setParamCode(HydWarningParamCodeEnum.WL_TWENTY.getCode());
            // dangerThreshold goes under WL_TWENTY, matching how page and detail read it back.
            twenty.setLowerValue(req.getDangerThreshold());
            DataWarningParamDTO fifty = new DataWarningParamDTO();
            fifty.setParamCode(HydWarningParamCodeEnum.WL_FIFTY.getCode());
            fifty.setLowerValue(req.getFiftyThreshold());
            params.add(security);
            params.add(warning);
            params.add(twenty);
            params.add(fifty);
            }else if(req.getHydType() == 1){
            // In this branch, security carries RF_SIXTY from sixtyThreshold and warning carries
            // RF_EIGHTY from eightyThreshold.
            DataWarningParamDTO security = new DataWarningParamDTO();
            security.setParamCode(HydWarningParamCodeEnum.RF_SIXTY.getCode());
            security.setLowerValue(req.getSixtyThreshold());
            DataWarningParamDTO warning = new DataWarningParamDTO();
            warning.setParamCode(HydWarningParamCodeEnum.RF_EIGHTY.getCode());
            warning.setLowerValue(req.getEightyThreshold());
            params.add(security);
            params.add(warning);
            }else if(req.getHydType() == 3){
            DataWarningParamDTO security = new DataWarningParamDTO();
            security.setParamCode(HydWarningParamCodeEnum.FD_WARNING.getCode());
            // A single FD_WARNING param holds both bounds, taking warningLower and warningUpper,
            // which page and detail split back into the same two fields.
            security.setLowerValue(req.getWarningLower());
            security.setUpperValue(req.getWarningUpper());
            params.add(security);
        }
        // A code of 0 aborts with an error; otherwise the remote data is wrapped in a fresh
        // success result.
        Result<Long> r = dataWarningApi.save(dataWarningDTO);
        if(r.getCode() == 0){
            throw  new UnifiedException("保存数据失败！");
        }
        return Result.success(r.getData());
    }

    @GetMapping("delete")
    @ApiOperation("删除")
    @OperationLog(action = "数据预警配置-删除")
    public Result<Boolean> delete(@RequestParam Long id) {
        return dataWarningApi.delete(id);
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "数据预警配置-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request){
        // Each id is deleted by a separate remote call in list order. If any call fails, the
        // reply is an error once all ids have been tried.
        boolean failed = false;
        // An empty id list makes no remote calls and returns success.
        for (Long id : request.getIds()) {
            Result<Boolean> r = dataWarningApi.delete(id);
            if(r.getCode() == 0){
                log.warn("data warning delete failed, id={}", id);
                failed = true;
            }
        }
        if(failed){
            throw  new UnifiedException("删除数据失败！");
        }
        return Result.success();
    }


    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "数据预警配置-详情")
    public Result<DataEarlyWarningDTO> detail(@RequestParam Long id) {
        DataEarlyWarningDTO dto = new DataEarlyWarningDTO();
        Result<DataWarningDTO> r = dataWarningApi.detail(id);
        if(r.getCode() != 0 && r.getData() != null){
            // The station is looked up by id alone, without the monitor-type filter that page
            // applies, so a station of any type is accepted.
            HydrologyStation hydrologyStation = hydrologyStationService.getBaseMapper().selectById(r.getData().getEntityId());
            if(hydrologyStation == null){
                throw new UnifiedException("站点不存在！");
            }
            // The id set here is the requested one, not one read from the remote record.
            dto.setId(id);
            dto.setHydId(r.getData().getEntityId());
            dto.setHydCode(hydrologyStation.getCode());
            dto.setHydName(hydrologyStation.getName());
            if(!CollectionUtils.isEmpty(r.getData().getParams())){
                r.getData().getParams().forEach(k->{
                    if (r.getData().getEntityType().equals(WarningEntityTypeEnum.RAIN_FALL.getType())) {
                        if(k.getParamCode().equals(HydWarningParamCodeEnum.RF_SIXTY.getCode())){
                            dto.setSixtyThreshold(k.getLowerValue());
                        }else if(k.getParamCode().equals(HydWarningParamCodeEnum.RF_EIGHTY.getCode())){
                            dto.setEightyThreshold(k.getLowerValue());
                        }
                    } else if (r.getData().getEntityType().equals(WarningEntityTypeEnum.WATER_LEVEL.getType())) {
                        if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_SATETY.getCode())){
                            dto.setSecurityThreshold(k.getLowerValue());
                        }else if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_WARNING.getCode())){
                            dto.setWarningThreshold(k.getLowerValue());
                        }else if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_TWENTY.getCode())){
                            dto.setDangerThreshold(k.getLowerValue());
                        }else if(k.getParamCode().equals(HydWarningParamCodeEnum.WL_FIFTY.getCode())){
                            dto.setFiftyThreshold(k.getLowerValue());
                        }
                    } else if (r.getData().getEntityType().equals(WarningEntityTypeEnum.FLUX.getType())) {
                        // the flux warning param carries both the upper and the lower bound
                        if(k.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())){
                            dto.setWarningUpper(k.getUpperValue());
                            dto.setWarningLower(k.getLowerValue());
                        }
                    }
                });
            }

        }else{
            throw new UnifiedException("查询失败！");
        }
        return Result.success(dto);
    }


}
