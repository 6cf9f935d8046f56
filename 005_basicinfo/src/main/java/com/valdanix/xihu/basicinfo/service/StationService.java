/*
 * Declares the monitoring station service contract over the Station entity. Inherited IService
 * methods give generic CRUD and queries. The declared methods return DTOs: filtered and unbound
 * lists, a data-code bind, home page counts, details for one station or for one river, river and
 * grouped station trees, real-time readings and error status counts. One sync method takes no
 * input and returns nothing.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dto.request.station.AutoStationBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StationListRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverStationTreeDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.AutoStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.ErrorStatusNumDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationTreeDTO;

import java.util.List;

/**
 * The IService<Station> parent fixes the entity for every inherited save, update, remove and query
 * call. Among the declared methods, only bindDataCode takes a request and returns a Boolean. Every
 * other one returns a DTO or a list of DTOs, apart from synAllDataToEntity, which takes nothing
 * and returns void.
 */
public interface StationService extends IService<Station> {

    /**
     * 列表（湖泊、河流、控制建筑物的地面站点）
     *
     * @param requestDTO
     * @return
     */
    List<StationDTO> listAll(StationListRequest requestDTO);

    /**
     * 自动站列表
     * @param platform
     * @return
     */
    List<AutoStationDTO> listAuto(String platform);

    /**
     * 未绑定自动站列表（自动站：设备）
     * @return
     */
    List<StationDTO> listUnbind();

    /**
     * 绑定接口
     * @param request
     * @return
     */
    Boolean bindDataCode(AutoStationBindRequest request);

    /**
     * 首页-水位等统计信息
     * @return
     */
    StationCountInfoDTO countInfo();

    /**
     * 监测站详情
     * @param stationId
     * @return
     */
    StationDetailInfoDTO findOne(Long stationId);

    /**
     * 按河道查询监测站详情
     * @param riverId
     * @return
     */
    List<StationDetailInfoDTO> listByRiverId(Long riverId);

    /**
     * 河流-监测站树
     * @return
     */
    List<RiverStationTreeDTO> riverStationTree();

    /**
     * 水位实时数据
     * @param stationId
     * @return
     */
    StationRealDTO realData(Long stationId);

    /**
     * 异常站点数量统计
     * @return
     */
    ErrorStatusNumDTO errorStatusNum();

    /**
     * 同步Entity-监测站
     */
    void synAllDataToEntity();

    /**
     * 分组监测站二级级联菜单
     * @return
     */
    List<StationTreeDTO> stationTree();
}
