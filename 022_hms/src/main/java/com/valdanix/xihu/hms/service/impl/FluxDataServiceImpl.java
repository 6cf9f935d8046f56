/*
 * Serves flux station data through MyBatis-Plus. stationListRealData lists stations whose
 * monitorType is "流量", optionally limited to requested ids, and copies each into a response DTO.
 * realTimePage and historyPage build a Page from the request's size and current number and pass
 * it, with the request, to custom mapper queries. The real-time page has its values normalised
 * afterwards. The history page first narrows the request's start to a single calendar day.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.FluxDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxDataRealDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxStationRealDataDTO;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.service.FluxDataService;
import com.valdanix.xihu.hms.util.DoubleUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FluxDataServiceImpl extends ServiceImpl<FluxDataMapper, FluxData> implements FluxDataService {


    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private FluxDataMapper fluxDataMapper;

    @Override
    public List<FluxStationRealDataDTO> stationListRealData(CommonIdsRequest req) {
        List<FluxStationRealDataDTO> dtos=new ArrayList<>();
        // A null or empty ids list adds no id condition, so every station with monitorType "流量" is
        // returned.
        LambdaQueryWrapper<HydrologyStation> queryWrapper2 = new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "流量");
        if(!CollectionUtils.isEmpty(req.getIds())){
            queryWrapper2.in(HydrologyStation::getId,req.getIds());
        }
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(queryWrapper2);
        if(!CollectionUtils.isEmpty(hydrologyStations)){
            hydrologyStations.forEach(t->{
                FluxStationRealDataDTO dataDTO=new FluxStationRealDataDTO();
                // Properties are copied from the station entity by matching name and compatible
                // type. DTO fields without a counterpart keep their defaults.
                BeanUtils.copyProperties(t,dataDTO );
                dtos.add(dataDTO);
            });
        }
        return dtos;
    }

    @Override
    public Page<FluxDataRealDTO> realTimePage(FluxDataRequestDTO requestDTO) {
        Page<FluxDataRealDTO> page=new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        Page<FluxDataRealDTO> fluxStationRealDataDTOPage = fluxDataMapper.realTimePage(page,requestDTO);
        // If the mapper returns null or an empty page, it is passed back unchanged.
        if (fluxStationRealDataDTOPage != null
                && !CollectionUtils.isEmpty(fluxStationRealDataDTOPage.getRecords())) {
            fluxStationRealDataDTOPage.getRecords().forEach(t -> {
                // Null values are reported as 0 rather than null. All other values go through
                // DoubleUtils.fixNumber with 2 as its digit argument.
                if (t.getValue() == null) {
                    t.setValue(0D);
                } else {
                    t.setValue(DoubleUtils.fixNumber(t.getValue(), 2));
                }
            });
        }
        return fluxStationRealDataDTOPage;
    }

    @Override
    public Page<FluxDataRealDTO> historyPage(FluxDataRequestDTO requestDTO) {
        Page<FluxDataRealDTO> page=new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        if (requestDTO.getDateTimestampStart() != null){
            // The start is truncated to midnight and the end is set to the following midnight. For
            // example, a start of 14:35 on one day queries from 00:00 that day to 00:00 the next.
            // This rewrites the caller's request object, and with no start neither bound is
            // touched.
            LocalDateTime localDateTime = requestDTO.getDateTimestampStart().withHour(0).withMinute(0).withSecond(0).withNano(0);
            requestDTO.setDateTimestampStart(localDateTime);
            requestDTO.setDateTimestampStartEnd(localDateTime.plusDays(1L));
        }
        return fluxDataMapper.historyPage(page,requestDTO);
    }
}
