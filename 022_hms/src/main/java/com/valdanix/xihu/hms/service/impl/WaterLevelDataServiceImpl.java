/*
 * Serves water-level monitoring data by passing paged real-time, history and export queries to
 * WaterLevelDataMapper, then trimming or renumbering the returned rows. It also lists hydrology
 * stations filtered by monitor type, and works out how far each water-level station's real value
 * sits from its warning and ensure levels. Warning records come from the remote WarningRecordApi
 * and are joined with all local stations by entity id to add a site code. The class keeps no
 * mutable state of its own, only the injected mappers and the API client.
 */
package com.valdanix.xihu.hms.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordPageRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationRealDataRequest;
import com.valdanix.xihu.hms.api.dto.request.WarnInfoPageRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.SiteInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.WarnInfoPageResponseDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataExportDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.service.WaterLevelDataService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Extending ServiceImpl gives the base CRUD operations on WaterLevelData, while the injected
 * waterLevelDataMapper field is used for the custom paged queries below.
 */
@Service
public class WaterLevelDataServiceImpl extends ServiceImpl<WaterLevelDataMapper, WaterLevelData> implements WaterLevelDataService {
    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    /**
     * Remote client for warning records, whose page results come wrapped in a Result.
     */
    @Resource
    private WarningRecordApi warningRecordApi;
    @Override
    public Page<WaterLevelDataDTO>  realTimePage(WaterLevelRequestDTO requestDTO){
        // The Page carries only size and current, and the mapper fills in the records and total
        // for that page.
        Page<WaterLevelDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        Page<WaterLevelDataDTO> waterLevelDataDTOPage = this.waterLevelDataMapper.realTimePage(page,requestDTO);
        if(waterLevelDataDTOPage!=null
                && !CollectionUtils.isEmpty(waterLevelDataDTOPage.getRecords())){
            // Values are held as strings, so each non-null one is parsed as a double and rounded
            // to two decimals, so "3.14159" becomes "3.14"; null values are left as they are.
            waterLevelDataDTOPage.getRecords().forEach(t->{
                if(t.getValue()!=null) {
                    t.setValue(NumberUtil.roundStr(Double.parseDouble(t.getValue()), 2));
                }
            });
        }
        return waterLevelDataDTOPage;

    }
    @Override
    public Page<WaterLevelDataDTO> historyPage(WaterLevelRequestDTO requestDTO){
        Page<WaterLevelDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        // Copies the start and end times into the dateTimestamp fields that the history query
        // reads, which changes the caller's request object, and this must happen before the mapper
        // call.
        requestDTO.setDateTimestamp(requestDTO.getStartTime());
        requestDTO.setDateTimestampEnd(requestDTO.getEndTime());
        return this.waterLevelDataMapper.historyPage(page,requestDTO);
    }
    @Override
    public List<SiteInfoDTO> findList(){
        // Returns the mapper's site list with no filtering.
        return this.waterLevelDataMapper.selectSiteList();
    }
    @Override
    public List<HydrologyStation> stationList(Integer type, CommonIdsRequest req){
        // A null type is rejected, types 1, 2 and 3 each select one monitor-type string, and any
        // other value adds no type condition, so stations of every type come back.
        if(null==type) {
            throw new UnifiedException("请输入类型值");
        }
        LambdaQueryWrapper<HydrologyStation> queryWrapper = new LambdaQueryWrapper<>();
        if(type==1){
            queryWrapper.eq(HydrologyStation::getMonitorType,"水位");
        }else if(type==2){
            queryWrapper.eq(HydrologyStation::getMonitorType,"雨量");
        }else if(type==3){
            queryWrapper.eq(HydrologyStation::getMonitorType,"流量");
        }
        // The request itself must be non-null because getIds is called on it, and a null or empty
        // id list applies no id restriction.
        if (!CollectionUtils.isEmpty(req.getIds())) {
            queryWrapper.in(HydrologyStation::getId, req.getIds());
        }
        return this.hydrologyStationMapper.selectList(queryWrapper);
    }
    @Override
    public List<HydrologyStationRealDataDTO> stationListRealData(HydrologyStationRealDataRequest req){
        List<HydrologyStationRealDataDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<HydrologyStation> queryWrapper = new LambdaQueryWrapper<>();
        // Only water-level stations are considered, using the same monitor-type string as type 1
        // in stationList, and the optional filters below are joined with AND.
        queryWrapper.eq(HydrologyStation::getMonitorType,"水位");
        if(req.getBelongObjType()!=null){
            queryWrapper.eq(HydrologyStation::getBelongObjType,req.getBelongObjType());
        }
        if(req.getRelateObjId()!=null){
            queryWrapper.eq(HydrologyStation::getRelateObjId,req.getRelateObjId());
        }
        if (!CollectionUtils.isEmpty(req.getIds())) {
            queryWrapper.in(HydrologyStation::getId, req.getIds());
        }
        List<HydrologyStation> hydrologyStations = this.hydrologyStationMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(hydrologyStations)){
            hydrologyStations.forEach(t->{
                HydrologyStationRealDataDTO dataDTO = new HydrologyStationRealDataDTO();
                // Same-named properties are copied first, and the two derived deviations are set
                // afterwards.
                BeanUtils.copyProperties(t,dataDTO);
                // Both deviations stay unset when the real value is null, and each one also stays
                // unset when its own threshold is null.
                if(t.getRealValue()!=null){
                    if(t.getWarningLevel()!=null){
                        // A positive result means the reading is above the warning level, so a
                        // real value of 5.2 against a warning level of 4.8 gives about 0.4.
                        dataDTO.setOverWarningLevel(t.getRealValue()-t.getWarningLevel());
                    }
                    if(t.getEnsureLevel()!=null){
                        dataDTO.setOverEnsureLevel(t.getRealValue()-t.getEnsureLevel());
                    }

                }
                dtos.add(dataDTO);
            });
        }

        return dtos;
    }

    @Override
    public Page<WaterLevelDataExportDTO> realTimeExport(WaterLevelRequestDTO requestDTO){
        Page<WaterLevelDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        // The mapper receives a Page sized from the request but returns a page of export rows.
        Page<WaterLevelDataExportDTO> waterLevelDataDTOS = this.waterLevelDataMapper.realTimeExport(page,requestDTO);
        if(waterLevelDataDTOS!=null
                && !CollectionUtils.isEmpty(waterLevelDataDTOS.getRecords())){
            // ids are replaced by 1-based row numbers for the export
            for(int i=0;i<waterLevelDataDTOS.getRecords().size();i++){
                // The index is taken within the current page's records, so numbering starts again
                // at 1 on every page, and page 2 starts at 1 rather than size + 1.
                waterLevelDataDTOS.getRecords().get(i).setId(i+1L);
            }
        }
        return waterLevelDataDTOS;
    }

    @Override
    public Page<WaterLevelDataExportDTO> historyExport(WaterLevelRequestDTO requestDTO){
        Page<WaterLevelDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        Page<WaterLevelDataExportDTO> waterLevelDataDTOS = this.waterLevelDataMapper.historyExport(page,requestDTO);
        if(waterLevelDataDTOS!=null
                && !CollectionUtils.isEmpty(waterLevelDataDTOS.getRecords())){
            for(int i=0;i<waterLevelDataDTOS.getRecords().size();i++){
                // Numbering works as in realTimeExport, restarting at 1 for each page.
                waterLevelDataDTOS.getRecords().get(i).setId(i+1L);
            }
        }
        return waterLevelDataDTOS;
    }

    @Override
    public Page<WarnInfoPageResponseDTO> warnInfoPage(WarnInfoPageRequestDTO requestDTO){
        // Loads every station with no filter so records can be matched to a station by id, and
        // Collectors.toMap throws IllegalStateException if two stations share an id.
        List<HydrologyStation> hydrologyStations = this.hydrologyStationMapper.selectList(null);
        Map<Long, HydrologyStation> map = hydrologyStations.stream().collect(Collectors.toMap(t -> t.getId(), d -> d));
        WarningRecordPageRequest pageRequest = new WarningRecordPageRequest();
        pageRequest.setEntityId(requestDTO.getId());
        pageRequest.setEntityType(requestDTO.getType());
        pageRequest.setCurrent(requestDTO.getCurrent());
        pageRequest.setSize(requestDTO.getSize());
        // The request's warnLevel is sent as the warning type, and its dateTimestampStart and
        // dateTimestampStartEnd bound the time range.
        pageRequest.setWarningType(requestDTO.getWarnLevel());
        pageRequest.setStartTime(requestDTO.getDateTimestampStart());
        pageRequest.setEndTime(requestDTO.getDateTimestampStartEnd());
        Result<Page<WarningRecordDTO>> page = this.warningRecordApi.page(pageRequest);
        Page<WarnInfoPageResponseDTO> responsePage = new Page<>();
        // When the call returns null, has no data, or has no records, an empty Page with default
        // paging values is returned instead of the request's current and size.
        if(page!=null&&page.getData()!=null && !CollectionUtils.isEmpty(page.getData().getRecords())){
            List<WarnInfoPageResponseDTO> list =  new ArrayList<>();
            for(WarningRecordDTO p:page.getData().getRecords()){
                WarnInfoPageResponseDTO dto = new WarnInfoPageResponseDTO();
                dto.setId(p.getId());
                dto.setSiteName(p.getEntityName());
                dto.setWarnLevel(p.getWarningType());
                dto.setWarnTimestampStart(p.getTime());
                dto.setCurrentWaterLevel(p.getRealValue());
                dto.setWarnContent(p.getContent());
                // The site code is set only when the record's entity id matches a local station,
                // and otherwise it stays unset.
                if (map.get(p.getEntityId())!=null){
                    dto.setSiteCode(map.get(p.getEntityId()).getCode());
                }
                list.add(dto);
            }
            responsePage.setRecords(list);
            // Current and size are echoed from the request, while the page count and total come
            // from the remote result.
            responsePage.setCurrent(requestDTO.getCurrent());
            responsePage.setSize(requestDTO.getSize());
            responsePage.setPages(page.getData().getPages());
            responsePage.setTotal(page.getData().getTotal());
        }
        return responsePage;
    }

    @Override
    public WaterLevelDataDTO newest(String code){
        WaterLevelDataDTO dataDTO = new WaterLevelDataDTO();
        // When no row is found, an empty DTO is returned rather than null.
        WaterLevelData waterLevelData = this.waterLevelDataMapper.newest(code);
        if(waterLevelData != null){
            BeanUtils.copyProperties(waterLevelData,dataDTO);
            // The value is converted to a string after copying because the DTO holds it as text.
            dataDTO.setValue(waterLevelData.getValue().toString());
        }
        return dataDTO;
    }

    @Override
    public WaterLevelDataDTO newestBeforeTime(String code, LocalDateTime time){
        WaterLevelDataDTO dataDTO = new WaterLevelDataDTO();
        // Works like newest, but the row is whatever the mapper's newest-before-time query returns
        // for the given code and time.
        WaterLevelData waterLevelData = this.waterLevelDataMapper.selectNewestBeforeTime(code, time);
        if(waterLevelData != null){
            BeanUtils.copyProperties(waterLevelData,dataDTO);
            dataDTO.setValue(waterLevelData.getValue().toString());
        }
        return dataDTO;
    }
}
