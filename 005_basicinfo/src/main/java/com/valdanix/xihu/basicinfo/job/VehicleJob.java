/*
 * Marks vehicles offline when their GPS feed has gone quiet. execute loads the vehicles whose
 * online state is 1, checks each one's newest GPS record through DtsGpsDataService, and collects
 * the stale ones with their state set to 0. Those are saved in one batch, and the VehicleLayer row
 * linked to each one by vehicleLocationId also gets isOnline set to 0.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.DtsGpsData;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLayer;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dao.mapper.VehicleLayerMapper;
import com.valdanix.xihu.basicinfo.service.DtsGpsDataService;
import com.valdanix.xihu.basicinfo.service.VehicleLocationService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Slf4j
@Component("vehicleJob")
public class VehicleJob {

    @Resource
    private VehicleLocationService vehicleLocationService;

    @Resource
    private DtsGpsDataService gpsDataService;

    @Resource
    private VehicleLayerMapper vehicleLayerMapper;

    public VehicleJob() {
    }

    public void execute() {
        log.info("VehicleJob,start");
        // Despite its name, the cutoff is 30 minutes before now; a vehicle whose newest fix is at
        // 10:00 goes offline on any run after 10:30.
        LocalDateTime OneHourAgo = LocalDateTime.now().minusMinutes(30);
        List<VehicleLocation> updates = new ArrayList<>();
        List<VehicleLocation> vehicleLocationList =  vehicleLocationService.list(new LambdaQueryWrapper<VehicleLocation>().eq(VehicleLocation::getOnlineState,1));
        if(!CollectionUtils.isEmpty(vehicleLocationList)){
            vehicleLocationList.forEach(t -> {
                DtsGpsData dtsGpsData = gpsDataService.newest(t.getCode());
                // A vehicle with no GPS record goes offline, but one whose newest record has a
                // null time stays online.
                if(dtsGpsData == null || (dtsGpsData.getTime() != null && dtsGpsData.getTime().isBefore(OneHourAgo))){
                    t.setOnlineState(0);
                    updates.add(t);
                }
            });
        }
        if(!CollectionUtils.isEmpty(updates)){
            vehicleLocationService.updateBatchById(updates);
            updates.forEach(t -> {
                // selectOne expects at most one layer row per location; a location with no layer
                // is skipped.
                VehicleLayer vehicleLayer = vehicleLayerMapper.selectOne(new LambdaQueryWrapper<VehicleLayer>().eq(VehicleLayer::getVehicleLocationId, t.getId()));
                if(vehicleLayer != null){
                    vehicleLayer.setIsOnline(0);
                    vehicleLayerMapper.updateById(vehicleLayer);
                }
            });
        }
        log.info("VehicleJob,end");
    }


}
