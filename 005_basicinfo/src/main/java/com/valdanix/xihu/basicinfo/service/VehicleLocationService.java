package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.VehicleLocationDTO;
import com.valdanix.xihu.basicinfo.dto.request.VehicleLocationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 车辆位置上报记录表 服务类
 * </p>
 *
 */
public interface VehicleLocationService extends IService<VehicleLocation> {
    
    /**
    * 列表
    * @param requestDTO 请求参数
    * @return
    */
    IPage<VehicleLocation> pageList(VehicleLocationRequestDTO requestDTO);

    /**
     * 在线车辆列表
     *
     * @return
     */
    List<VehicleLocationDTO> onlineList();

    /**
     * 统计
     * @return
     */
    StatisticOnlineDevicesDTO statistic();

    /**
     * 车辆上图-轨迹数据
     * @param geoModel
     * @param headers
     */
    void updateGeo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> headers);
}
