package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningConfigSaveRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallStationInfoReqDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChartReqDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyIsOnlineStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyLineChartResDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologySituationDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationPositionDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationRealAndDetailDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigParamDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningParamDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningStaffDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @desc:  水文测站
 */
public interface HydrologyStationService extends IService<HydrologyStation> {

    /**
     * 根据类型查找列表
     *
     * @param type 类型
     * @return 测站列表
     */
    List<HydrologyStation> listAll(String type);

    /**
     * 模糊分页查询
     *
     * @param request
     * @return HydrologyStationWarningDTO
     */
    Page<HydrologyStationWarningDTO> page(HydrologyStationWarningRequestDTO request);

    /**
     * 修改超警超保级别
     *
     * @param requestDTO 修改超警超保级别对象
     * @return 是否成功
     */
    Boolean modify(HydrologyStationWarningDTO requestDTO);

    /**
     * 详情查询
     *
     * @param id   工程ID
     * @param type 工程类型
     * @return 根据工程id和对象类型查询该工程的详情
     */
    HydrologyStationWarningDTO detail(Long id, Integer type, Integer warnCode);

    /**
     * 基础信息
     *
     * @param id   工程ID
     * @param type 工程类型
     * @return 根据工程ID和 对象类型 查询 基础信息
     */
    HydrologyStationBasicDTO stationBasicInfo(Long id, Integer type);

    /**
     * 最新数据和详细数据 查询
     *
     * @param stationId 水文站id
     * @return 最新、详细数据
     */
    HydrologyStationRealAndDetailDTO fluxRealAndDetail(Long stationId);

    /**
     * 预警参数修改
     *
     * @param requestDTO 修改数据对象
     * @return 是否成功
     */
    Boolean modifyWarningParam(HydrologyStationWarningParamDTO requestDTO);

    /**
     * 预警人员修改
     *
     * @param requestDTO
     * @return 是否成功
     */
    Boolean modifyWarningStaff(HydrologyStationWarningStaffDTO requestDTO);

    /**
     * 查找预警配置
     *
     * @param id   工程ID
     * @param type 工程类型
     * @return 根据工程ID和 对象类型 查询预警配置
     */
    HydrologyStationWarningConfigDTO detailWarningConfig(Long id, Integer type, Integer warnCode);

    /**
     * 预警配置信息
     *
     * @param saveRequest
     * @return 是否成功
     */
    Boolean saveOrUpdateWarningConfig(HydrologyStationWarningConfigSaveRequest saveRequest);

    /**
     * 预警配置信息 根据 id 批量删除 信息
     *
     * @param request
     * @return 是否成功
     */
    Boolean batchDeleteWarningConfig(BatchDeleteRequest request);

    /**
     * 预警配置信息 根据 id 激活或禁用
     *
     * @param active 激活请求
     * @return 是否成功
     */
    Boolean activateWarningConfig(DataWarningConfigActivateRequest active);

    /**
     * 预警配置信息 新增
     *
     * @return 是否成功
     */
    Boolean addWarningConfig(HydrologyStationWarningConfigParamDTO dto);

    /**
     * 某个站点,某段时间的水位数据
     *
     * @param request 查询参数
     * @return List<WaterLevelLineChartResDTO>
     */
    List<WaterLevelLineChartResDTO> listLineChart(WaterLevelLineChartReqDTO request);

    /**
     * 水文站基础和实时
     *
     * @return HydrologyStationBasicAndRealDTO 基础和监测的数据
     */
    HydrologyStationBasicAndRealDTO getBasicAndMonitorByStationId(Long siteId, String type);

    /**
     * 根据测站ID和时间获取折线图
     *
     * @param siteId, type ,startTime,endTime
     * @return HydrologyLineChartResDTO 水位流量图
     */
    HydrologyLineChartResDTO listLineChartByStationIdAndTime(Long siteId, String type, LocalDateTime startTime, LocalDateTime endTime, Integer period);

    /**
     * 资产基础数据
     * @param useDivision 行政区划
     * @return
     */
    HydrologySituationDTO listHydrologyByDivision(String useDivision);

    /**
     * 获取雨量站的列表信息
     *
     * @param dto :
     * @return List<HydrologyStationPositionDTO>
     */
    List<HydrologyStationPositionDTO> listRainFall(RainFallStationInfoReqDTO dto);

    /**
     * 获取雨量站的统计数据
     *
     * @param dto :
     * @return RainFallStationInfoDTO
     */
    RainFallStationInfoDTO statisticRainFallInfo(RainFallStationInfoReqDTO dto);

    /**
     * 在线离线统计
     *
     * @param useDivision
     * @return
     */
    HydrologyIsOnlineStatisticDTO statisticOnOffLineWarning(String useDivision);
}
