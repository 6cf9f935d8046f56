/*
 * Declares the water quality monitoring station service: generic IService CRUD over
 * WaterQualityStation, plus paging, saving, geometry, binding, real-time data, statistics, file
 * import and alarm release. Stations are created and changed through
 * WaterQualityStationSaveRequest. Point location and polygon scope are written by separate
 * GeoModel methods, so a station row and its geometry change through different calls. Some
 * listings return raw entities and others return DTOs, so callers pick the method by the shape
 * they need.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAll;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAllDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.BindStationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationFactorValueDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationByDefenseDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationDetail;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityDataRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityMonitorAreaDTO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 水质监测站 服务类
 * </p>
 *
 */
public interface WaterQualityStationService extends IService<WaterQualityStation> {


    /**
     * 列表
     *
     * @param requestDTO 请求参数
     * @return
     */
    IPage<WaterQualityStationDTO> pageList(WaterQualityStationRequestDTO requestDTO);

    /**
     * Accepts the save request and returns a WaterQualityStation entity, not the request type.
     * update takes the same request type.
     */
    WaterQualityStation add(WaterQualityStationSaveRequest waterQualityStation);

    /**
     * Writes single-point coordinates from the GeoModel. The headers map travels with the call, as
     * in the gauge, urban station and vehicle services that declare the same parameters.
     */
    void updateGeo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> headers);

    /**
     * 添加默认的水质监测站矩形范围
     *
     * @param waterQualityStation
     * @param userId
     */
    void addDefaultScope(WaterQualityStation waterQualityStation, Long userId);

    /**
     * 删除水质监测站对应的范围
     *
     * @param id
     */
    void deleteDefaultScope(Long id);

    /**
     * 更新水质监测站范围
     *
     * @param geoModels
     * @return
     */
    boolean updateStationScope(List<GeoModel<GeoPolygon>> geoModels);

    /**
     * Shares its request type with add and also returns the entity. Because create and update are
     * separate methods, the request alone does not choose between them.
     */
    WaterQualityStation update(WaterQualityStationSaveRequest saveRequest);


    /**
     * Filters by river id and an Integer status and returns detail DTOs. listBindByRiverId is the
     * separate query for stations bound to a river.
     */
    List<WaterQualityStationDetail> list(Long riverId, Integer status);

    /**
     * GPS定位列表
     *
     * @return
     */
    List<WaterQualityStation> findStationList();

    /**
     * Returns the same StatisticOnlineDevicesDTO type as the vehicle location service's statistic
     * method, so both give one statistics shape.
     */
    StatisticOnlineDevicesDTO statistic();

    /**
     * 自动监测站
     *
     * @param requestDTO
     * @return
     */
    Page<AutoMonitorStationInfoDTO> stationPage(AutoMonitorStationRequestDTO requestDTO);

    /**
     * 通用自动监测站
     *
     * @param requestDTO
     * @return
     */
    Page<AutoMonitorStationInfoDTO> stationPageAll(AutoMonitorStationRequestAllDTO requestDTO);

    /**
     * 自动监测站
     *
     * @return
     */
    List<AutoMonitorStationInfoDTO> stationList();

    /**
     * Takes AutoMonitorStationRequestAll, not the AutoMonitorStationRequestAllDTO that
     * stationPageAll uses, and returns a list of factor value DTOs.
     */
    List<AutoMonitorStationFactorValueDTO> diagram(AutoMonitorStationRequestAll request);

    /**
     * 自动获取水质监测站列表
     *
     * @return
     */
    List<WaterQualityStation> listAll();

    /**
     * 自动获取水质监测站详情
     * @param id
     * @return
     */
    WaterQualityStationDTO detail(Long id);

    /**
     * 根据监测区域名称分组查询监测区域
     *
     * @return
     */
    List<WaterQualityMonitorAreaDTO> listMonitorArea();

    /**
     * 未绑定的河道的监测站列表
     *
     * @return
     */
    List<WaterQualityStation> unBindRiverList();

    /**
     * 未绑定的国考断面的监测站列表
     *
     * @return
     */
    List<WaterQualityStation> unBindFactorTypeList();

    /**
     * 未绑定的污水处理厂监测站列表
     *
     * @return
     */
    List<WaterQualityStation> unBindFunctionTypeList();

    /**
     * 绑定站点
     *
     * @param request
     * @return
     */
    Boolean bind(BindStationReqDTO request);

    /**
     * Returns DTOs for stations with no paging and no filter parameter, unlike findStationList and
     * listAll, which return entities.
     */
    List<WaterQualityStationDTO> findList();

    /**
     * 水质监测站实时数据
     *
     * @param id
     * @return
     */
    WaterQualityDataRealDTO realData(Long id);

    /**
     * 河道绑定的水质监测站列表
     *
     * @param riverId
     * @return
     */
    List<WaterQualityStationDetail> listBindByRiverId(Long riverId);

    /**
     * 取消隶属关系
     *
     * @param id 水质监测站id
     */
    Boolean relieveSubordinate(Long id);

    /**
     * Takes no input and returns nothing, so its effect shows only in stored data. StationService
     * and VideoService declare a method with the same name and signature.
     */
    void synAllDataToEntity();

    /**
     * 概览
     * @param startTime
     * @param endTime
     * @return
     */
    List<WaterQualityStationByDefenseDTO> listByDefense(LocalDateTime startTime, LocalDateTime endTime);

    /**
     * 批量导入水质监测站点
     *
     * @param file
     * @return
     */
    boolean importData(MultipartFile file);

    /**
     * 电导率报警解除
     *
     * @param id
     * @return
     */
    Boolean releaseSixLevelAlarm(Long id);
}
