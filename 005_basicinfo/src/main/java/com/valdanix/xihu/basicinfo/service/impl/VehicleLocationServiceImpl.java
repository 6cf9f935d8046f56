/*
 * Serves paged and online queries over vehicle and vessel location records, counts online versus
 * offline records, and consumes real-time GPS messages. Each GPS message is matched to a location
 * record by code. The matching layer row is then inserted or updated with the online flag, and the
 * reported coordinates go to the vehicle map layer as a single point edit through GeoHelper. The
 * location table, reached through the inherited baseMapper, and the layer table are the two tables
 * written. The layer row's objectid becomes the OBJECTID attribute that picks which map feature is
 * edited.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dts.common.dto.GpsRealDataDTO;
import com.valdanix.dts.common.dto.MessageDataDTO;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLayer;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dao.mapper.VehicleLayerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.VehicleLocationMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.VehicleLocationDTO;
import com.valdanix.xihu.basicinfo.dto.request.VehicleLocationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.VehicleLocationService;
import com.valdanix.xihu.basicinfo.utils.CarUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 车船位置表 服务实现类
 * </p>
 *
 */
@Service
public class VehicleLocationServiceImpl extends ServiceImpl<VehicleLocationMapper, VehicleLocation> implements VehicleLocationService {

    private static Logger logger= LoggerFactory.getLogger(VehicleLocationServiceImpl.class);

    /**
     * Receives the edit array that updateGeo builds.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Reads and writes the per-vehicle layer rows that gpsConsumer keeps in step with location
     * records.
     */
    @Resource
    private VehicleLayerMapper vehicleLayerMapper;

    private static final String regEx = "[^0-9]";


    @Override
    public IPage<VehicleLocation> pageList(VehicleLocationRequestDTO requestDTO) {
        // Page number and size come straight from the request, and the custom mapper query
        // receives both the page and the whole request.
        Page<VehicleLocation> iPage= new Page<>();
        iPage.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize());
        return baseMapper.pageList(iPage,requestDTO);
    }

    @Override
    public List<VehicleLocationDTO> onlineList() {
        // Delegates entirely to the mapper's own online query, with no further filtering here.
        return baseMapper.getOnlineList();
    }

    @Override
    public StatisticOnlineDevicesDTO statistic() {

        // Counters start at zero so that an empty table still returns a complete DTO.
        StatisticOnlineDevicesDTO statisticOnlineDevicesDTO = new StatisticOnlineDevicesDTO();
        statisticOnlineDevicesDTO.setOffLineNum(0);
        statisticOnlineDevicesDTO.setOnLineNum(0);
        statisticOnlineDevicesDTO.setTotalStations(0);

        // An empty wrapper loads every location row, and all counting happens in memory.
        List<VehicleLocation> vehicleLocations = baseMapper.selectList(new LambdaQueryWrapper<VehicleLocation>());
        if(!CollectionUtils.isEmpty(vehicleLocations)){
            statisticOnlineDevicesDTO.setTotalStations(vehicleLocations.size());
            for(VehicleLocation t : vehicleLocations){
                // Only an onlineState of exactly 1 counts as online; null or any other value is
                // counted as offline.
                if(t.getOnlineState()!=null && t.getOnlineState().equals(1)){
                    statisticOnlineDevicesDTO.setOnLineNum(statisticOnlineDevicesDTO.getOnLineNum()+1);
                }else{
                    statisticOnlineDevicesDTO.setOffLineNum(statisticOnlineDevicesDTO.getOffLineNum()+1);
                }
            }
            // The rate is the offline count divided by the total at 6 decimals, times 100, rounded
            // to 3 decimals with HALF_DOWN, then suffixed with "%". For example, 1 offline of 3
            // gives 0.333333 × 100 = 33.333300, which becomes "33.333%". The total cannot be zero
            // here because the list is not empty.
            statisticOnlineDevicesDTO.setNetworkRate(
                    new BigDecimal(statisticOnlineDevicesDTO.getOffLineNum())
                            .divide(new BigDecimal(statisticOnlineDevicesDTO.getTotalStations()),6,RoundingMode.HALF_DOWN)
                            .multiply(new BigDecimal(100))
                            .setScale(3,RoundingMode.HALF_DOWN)
                    +
                            "%"
            );
        }else {
            // With no rows the division is skipped, so there is never a zero divisor.
            statisticOnlineDevicesDTO.setNetworkRate("0%");
        }
        return statisticOnlineDevicesDTO;
    }


    //接收gps消息
    @StreamListener(value = "xihuconsumer",condition = "headers['flag']=='gps_real_time'")
    public  void  gpsConsumer(@Payload MessageDataDTO message){
        // A null payload is logged and dropped without touching the database.
        if(message==null){
            logger.error("接受消息为空！");
            return;
        }
        logger.info("同步车船位置信息");
        // The payload carries JSON text mapped onto GpsRealDataDTO, from which the plate, state,
        // lng and lat are read below.
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        GpsRealDataDTO gpsRealDataDTO = jsonData.toJavaObject(GpsRealDataDTO.class);
        String vehicleCode=null;
        // A plate that CarUtils.judgeCarNumber rejects is reduced to its digits, so "boat-07"
        // becomes "07". An accepted plate is used unchanged as the code.
        if(!CarUtils.judgeCarNumber(gpsRealDataDTO.getCarPlate())){
        //过滤出数字部分作为车船编码
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(gpsRealDataDTO.getCarPlate());
          vehicleCode = m.replaceAll("").trim();
        }else {
            vehicleCode=gpsRealDataDTO.getCarPlate();
        }
        logger.info("车船编码："+vehicleCode);
        // selectOne expects at most one location with this code; when nothing matches, the message
        // is ignored.
        VehicleLocation vehicleLocation = baseMapper.selectOne(new LambdaQueryWrapper<VehicleLocation>().eq(VehicleLocation::getCode, vehicleCode));
        if(vehicleLocation!=null){
            //查询车船图层
            VehicleLayer vehicleLayer= vehicleLayerMapper.selectOne(new LambdaQueryWrapper<VehicleLayer>()
                                                                    .eq(VehicleLayer::getVehicleLocationId,vehicleLocation.getId()));
            // State is a numeric string, and values above 3 mean online, so "4" gives 1 and "3"
            // gives 0. A non-numeric state throws here, before any layer write.
            Integer state = Integer.parseInt(gpsRealDataDTO.getState());
            Integer isOnline = 0;
            if(state>3){
                isOnline=1;
            }
            // The first message for a vehicle creates its layer row. Later messages overwrite the
            // same fields by id, so the row mirrors the location record plus the latest online
            // flag.
            if(vehicleLayer==null){
                vehicleLayer= new VehicleLayer();
                vehicleLayer.setCode(vehicleLocation.getCode());
                vehicleLayer.setName(vehicleLocation.getName());
                vehicleLayer.setVehicleType(vehicleLocation.getVehicleType());
                vehicleLayer.setVehicleLocationId(vehicleLocation.getId());
                vehicleLayer.setIsOnline(isOnline);
                vehicleLayerMapper.insert(vehicleLayer);
            }else{
                vehicleLayer.setCode(vehicleLocation.getCode());
                vehicleLayer.setName(vehicleLocation.getName());
                vehicleLayer.setVehicleType(vehicleLocation.getVehicleType());
                vehicleLayer.setVehicleLocationId(vehicleLocation.getId());
                vehicleLayer.setIsOnline(isOnline);
                vehicleLayerMapper.updateById(vehicleLayer);
            }
           //图层地图更新位置
            GeoModel<GeoSinPoint> geoModel= new GeoModel<>();
            // The layer row's objectid identifies which map feature is moved.
            geoModel.setObjectId(vehicleLayer.getObjectid());
            GeoSinPoint point= new GeoSinPoint();
            // Coordinates are sent as WGS84 (wkid 4326), with x as longitude and y as latitude.
            point.setWkid(4326);
            // The lng and lat strings are parsed through BigDecimal, so a null or malformed value
            // throws before any map edit.
            point.setX(new BigDecimal(gpsRealDataDTO.getLng()).doubleValue());
            point.setY(new BigDecimal(gpsRealDataDTO.getLat()).doubleValue());
            geoModel.setGeometry(point);
            // An empty map is passed because updateGeo adds OBJECTID itself.
            Map<String, Object> params= new HashMap<>();
            updateGeo(geoModel,params);
        }
    }

    //更新arcgis车船图层中的位置
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> params) {
        // A null model sends no edit at all, while a model without geometry still sends an update
        // that carries only attributes.
        if (geoModel!=null ) {
            SinPointSpatial spatial=new SinPointSpatial();
            if(geoModel.getGeometry()!=null){
                spatial.setY(geoModel.getGeometry().getY());
                spatial.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                spatial.setSpatialReference(spatialReference);
            }
            // The caller's params map is modified in place and becomes the feature attributes, so
            // it must be mutable and non-null.
            params.put("OBJECTID",geoModel.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdit = new GeoEdits();
            // The single edit targets the vehicle layer through its index from
            // ArcgisLayerIndexEnum.
            geoEdit.setId(ArcgisLayerIndexEnum.VEHICLE_LAYER.getIndex().longValue());
            geoEdits[0]=geoEdit;
            // One feature is placed in the updates of one edit, so each call moves exactly one
            // point.
            GeoFeature[] features = new GeoFeature[1];
            GeoFeature<SinPointSpatial> feature = new GeoFeature<>();
            spatial.setSpatialReference(spatial.getSpatialReference());
            feature.setGeometry(spatial);
            feature.setAttributes(params);
            features[0]=feature;
            geoEdit.setUpdates(features);
            geoHelper.edit(geoEdits);
        }
    }
}
