/*
 * Serves an internal endpoint that lists the stations of the "雨量" type and attaches rainfall
 * warning thresholds to each one. Stations come from the mapper and are copied into DTOs by
 * property name. All their ids then go to the data-warning service in one request. The reply is
 * indexed by entity id, and each matching parameter becomes a minute/value config on its station.
 * If the warning reply is null or empty, the stations are still returned, just without configs.
 */
package com.valdanix.xihu.hms.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.hms.api.dto.request.RainFallWarningConfigDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.api.rpc.RainFallStationFeignClient;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/rainfallStation")
@Api(tags = "水位站预警-内部")
public class RainFallStationImpl implements RainFallStationFeignClient {
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private DataWarningApi dataWarningApi;

    @Override
    @GetMapping(value = "findListByType")
    public Result<List<HydrologyStationWarningDTO>> findListByType() {
        // Returned as is even when no station is found, so callers get a success result holding an
        // empty list.
        List<HydrologyStationWarningDTO> dtoPage = new ArrayList<>();

        List<HydrologyStation> stationList = hydrologyStationMapper.findList("雨量",null,null);
        if(!CollectionUtils.isEmpty(stationList)){
            stationList.forEach(s ->{
                HydrologyStationWarningDTO dto = new HydrologyStationWarningDTO();
                // Only properties with matching names and compatible types are copied; the later
                // id lookup and monitor type check depend on these.
                BeanUtils.copyProperties(s,dto);
                dtoPage.add(dto);
            });
        }

        if(!CollectionUtils.isEmpty(dtoPage)){
            // Every station id goes into one request, so the warning service is called once, not
            // once per station.
            List<Long> ids = dtoPage.stream().map(m->m.getId()).collect(Collectors.toList());
            Integer entityType = 1;
            DataWarningListRequest request = new DataWarningListRequest();
            request.setEntityIds(ids);
            request.setEntityType(entityType);
            // A null result or empty data skips all enrichment; stations then keep whatever
            // configs value the copy left.
            Result<List<DataWarningDTO>> warningList = dataWarningApi.list(request);
            if(warningList != null && !CollectionUtils.isEmpty(warningList.getData())){
                // Warnings with no entity id are dropped before indexing; two warnings sharing an
                // entity id make toMap throw IllegalStateException, failing the whole call.
                Map<Long, DataWarningDTO> warningDTOMap = warningList.getData().stream()
                        .filter(f->f.getEntityId()!=null).collect(Collectors.toMap(DataWarningDTO::getEntityId, Function.identity()));

                for(HydrologyStationWarningDTO d : dtoPage){
                    if(warningDTOMap.containsKey(d.getId())) {
                        DataWarningDTO dataWarningDTO = warningDTOMap.get(d.getId());
                        if(!CollectionUtils.isEmpty(dataWarningDTO.getParams())){
                            List<DataWarningParamDTO> params = dataWarningDTO.getParams();
                            List<RainFallWarningConfigDTO> rainFallWarningConfigs = new ArrayList<>();
                            // Attached before filling, so a station whose warning has parameters
                            // but none matching ends up with an empty list rather than an unset
                            // one.
                            d.setRainFallWarningConfigs(rainFallWarningConfigs);
                            for(DataWarningParamDTO p : params){
                                // Only stations of the "雨量" monitor type and parameters whose code
                                // begins with the RM prefix become configs; all other parameters
                                // are skipped.
                                if(d.getMonitorType().equals("雨量") && p.getParamCode()!=null
                                        && p.getParamCode().startsWith(HydWarningParamCodeEnum.RM_PREFIX.getCode())){
                                    RainFallWarningConfigDTO rainFallWarningConfigDTO = new RainFallWarningConfigDTO();
                                    // the part after the two-character prefix is the minute window
                                    rainFallWarningConfigDTO.setMinute(Integer.valueOf(p.getParamCode().substring(2)));
                                    // Example: a two-character prefix followed by 60, with upper
                                    // value 20, yields minute 60 and value 20; a non-numeric
                                    // suffix makes Integer.valueOf throw NumberFormatException.
                                    rainFallWarningConfigDTO.setValue(p.getUpperValue());
                                    rainFallWarningConfigs.add(rainFallWarningConfigDTO);
                                }
                            }
                        }
                    }
                }
            }
        }
        return Result.success(dtoPage);
    }
}
